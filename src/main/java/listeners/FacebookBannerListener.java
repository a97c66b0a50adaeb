/*
 * Adds the banner view to its placeholder only when loading succeeds. Errors, clicks and
 * impressions do nothing, so a failed banner leaves the placeholder empty.
 */
package listeners;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Puts the Facebook banner into its placeholder once it has loaded.
 */
public class FacebookBannerListener implements AdListener {
    public final FrameLayout adPlaceholder;
    public final AdView adView;

    public FacebookBannerListener(FrameLayout adPlaceholder, AdView adView) {
        this.adPlaceholder = adPlaceholder;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Done on load rather than up front, so no empty banner takes up space before an ad
        // arrives.
        adPlaceholder.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
