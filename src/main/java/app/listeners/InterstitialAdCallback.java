/*
 * Reacts to Facebook interstitial events for quoteCreateActivity. On an error it marks the ad as
 * shown, and on dismissal it requests the next interstitial. In both cases it closes the loading
 * dialog if one is showing. The clicked, loaded, displayed and impression events are ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class InterstitialAdCallback implements InterstitialAdListener {
    public final quoteCreateActivity activity;

    public InterstitialAdCallback(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        quoteCreateActivity.setFbShown(activity, true);
        // The null check covers the case where no loading dialog was ever created, and isShowing
        // avoids dismissing one that is already closed.
        if (quoteCreateActivity.getLoadingDialog(activity) != null &&
                quoteCreateActivity.getLoadingDialog(activity).isShowing()) {
            quoteCreateActivity.getLoadingDialog(activity).dismiss();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The replacement ad is requested before the dialog is closed, so a new interstitial
        // starts loading as soon as the current one goes away.
        quoteCreateActivity.loadFbInterstitial(activity);
        if (quoteCreateActivity.getLoadingDialog(activity) != null &&
                quoteCreateActivity.getLoadingDialog(activity).isShowing()) {
            quoteCreateActivity.getLoadingDialog(activity).dismiss();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
