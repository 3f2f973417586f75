/*
 * Stand-in for the ad service's banner view (the real SDK is not to be had here).
 * A plain View that layouts declare: it shows no ad and sends nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
