/*
 * Stand-in for the ad service's AdRequest (the real SDK is not to be had here).
 * It carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
