/*
 * Connects interstitial events to StartActivity: closing an ad requests another one, and a load
 * failure sets the activity's AdMobAdShown flag.
 */
package listeners;

import admob.AdEventListener;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

public class AdMobInterstitialListener extends AdEventListener {
    /**
     * The activity whose static request method and flag these events use.
     */
    public final StartActivity activity;

    public AdMobInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Closing the ad loads the next interstitial through the activity.
        StartActivity.requestAdMobInterstitial(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not inspected; any failure counts as shown, so the Facebook ad is tried.
        activity.AdMobAdShown = true;
    }
}
