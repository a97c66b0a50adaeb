// Stand-in for Facebook Audience Network's com.facebook.ads.AdOptionsView: the "AdChoices" badge of a native ad (stays empty, as no ad ever loads).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public final NativeAd nativeAd;
    public final NativeAdLayout nativeAdLayout;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
        this.nativeAdLayout = nativeAdLayout;
    }
}
