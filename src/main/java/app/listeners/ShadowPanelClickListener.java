/*
 * Opens the shadow dialog from a panel button and counts the click toward the shared ad-policy
 * cycle.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ShadowPanelClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public ShadowPanelClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before counting, so it opens even on the click that runs the policy
        // and resets the counter.
        this.activity.showShadowDialog();
        // This shares the counter with the other dialog buttons. From 0, every third click runs
        // the ad policy and resets the counter to 0.
        if (quoteCreateActivity.getCounter(activity) == 2) {
            quoteCreateActivity.applyAdmobPolicy(activity);
            quoteCreateActivity.setCounter(activity, 0);
            return;
        }
        quoteCreateActivity.incrementCounter(activity);
    }
}
