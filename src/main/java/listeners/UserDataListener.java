/*
 * Applies the configuration read from the database to StartActivity, then starts every ad load in
 * a fixed order. If the read is cancelled, only a warning is logged.
 */
package listeners;

import android.util.Log;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

import config.AppConfig;

import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;

/**
 * Hears the "user" node of the database: its value becomes StartActivity.configBean, and the ads
 * are then set up with the ids it holds.
 */
public class UserDataListener implements ValueEventListener {
    public final StartActivity activity;

    public UserDataListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // getValue maps the snapshot onto AppConfig. The static field is replaced whole, so every
        // StartActivity sees the new config, and it is set before any ad call below runs.
        StartActivity.configBean = snapshot.getValue(AppConfig.class);
        // Order: the AdMob interstitial is set up and then requested, the Facebook interstitial is
        // loaded and then loaded again if needed, and the native ad comes last.
        activity.initAdMobInterstitial(activity);
        StartActivity.requestAdMobInterstitial(activity);
        activity.loadFacebookInterstitialAd();
        StartActivity.loadFacebookInterstitialIfNeeded(activity);
        activity.loadFacebookNative();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The config keeps its defaults (no ads, no "more apps" link).
        Log.w("UserDataListener", "Config not read: " + error.getMessage());
    }
}
