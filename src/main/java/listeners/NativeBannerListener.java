/*
 * Implements every NativeAdListener event as an empty method. It only holds the context and
 * container passed at construction, and nothing in the class reads them.
 */
package listeners;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * The listener of MyApplication.nativeBannerAd. It keeps the context and the container it was
 * given; no event changes anything.
 */
public class NativeBannerListener implements NativeAdListener {
    public final Context context;
    public final FrameLayout adContainer;

    public NativeBannerListener(Context context, FrameLayout adContainer) {
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * A finished load has no effect on adContainer here.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
