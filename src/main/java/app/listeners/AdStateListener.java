/*
 * Passes AdMob ad events to quoteCreateActivity through its static helpers. A closed ad loads the
 * next interstitial, and a failed load marks the ad as shown.
 */
package app.listeners;

import admob.AdEventListener;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class AdStateListener extends AdEventListener {
    public final quoteCreateActivity activity;

    public AdStateListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Closing the ad loads the next interstitial through the activity.
        quoteCreateActivity.loadInterstitial(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only the failure path sets the shown flag. The opened, loaded and left-application
        // events do nothing here.
        quoteCreateActivity.setAdmobShown(activity, true);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
