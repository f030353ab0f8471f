/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves and which is an ad
 * service that is not rebuilt: only the members that the app calls, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** Always false: the stand-in loads nothing. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
