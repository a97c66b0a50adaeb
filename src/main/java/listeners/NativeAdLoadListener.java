/*
 * Passes the load event of a native ad on to StartActivity, which fills the ad view, and ignores
 * every other ad event. onAdLoaded passes the activity's own nativeAd field to populateNativeAd,
 * not the Ad it is handed.
 */
package listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

/**
 * Shows the home screen's native ad once it has loaded.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final StartActivity activity;

    public NativeAdLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * A failed load ends here, so populateNativeAd never runs for it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.populateNativeAd(activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
