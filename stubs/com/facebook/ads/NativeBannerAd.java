// Stand-in for Facebook Audience Network's com.facebook.ads.NativeBannerAd: a native banner ad that never loads (its load reports no fill).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    public final Context context;
    public final String placementId;
    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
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
}
