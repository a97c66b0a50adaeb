// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd: a native ad that never loads (its load reports no fill), so it has no content to bind.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public final Context context;
    public final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdError.postNoFill(this, adListener);
    }

    // Without a loaded ad there is no content: the texts are null and there is no call to action.
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** Binds nothing: there is no loaded ad to bind to the views. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    /** Lets go of the listener: a destroyed ad reports nothing more. */
    public void destroy() {
        adListener = null;
    }
}
