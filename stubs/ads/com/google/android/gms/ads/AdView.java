/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves and which is an ad
 * service that is not rebuilt: only the members that the app calls, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** An empty grey slot where the banner would be. */
public class AdView extends View {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
