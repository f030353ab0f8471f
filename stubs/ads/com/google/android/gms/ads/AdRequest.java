/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves and which is an ad
 * service that is not rebuilt: only the members that the app calls, and no ad ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
