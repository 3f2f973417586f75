/*
 * Stand-in for the ad service's MobileAds (the real SDK is not to be had here).
 * It keeps no state and contacts nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
