/*
 * Handles interstitial events for StartActivity: an error marks the ad as shown, and a dismissal
 * requests the next ad, and both close the activity's loading dialog. Load, display, click and
 * impression events do nothing here.
 */
package listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final StartActivity activity;

    public FacebookInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Loading alone shows nothing and changes no state.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed ad counts as shown, and the loading dialog waiting for it is closed.
        activity.fbAdShown = true;
        // Both checks guard the dismiss, because the dialog may never have been created or may
        // already be closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The next ad is requested before the loading dialog is closed.
        StartActivity.loadFacebookInterstitialIfNeeded(activity);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
