// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd: a full-screen ad that never loads (its load reports no fill).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdError.postNoFill(this, adListener);
    }

    /** No load ever fills, so no ad is ever loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing: an ad that is not loaded is not shown. */
    public void show() {
    }

    /** Lets go of the listener: a destroyed ad reports nothing more. */
    public void destroy() {
        adListener = null;
    }
}
