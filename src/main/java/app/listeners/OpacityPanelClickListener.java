/*
 * Opens the opacity dialog from a panel button and steps the counter shared with the other panel
 * buttons.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class OpacityPanelClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public OpacityPanelClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the counter check, so every click opens it whatever the count
        // is.
        this.activity.showOpacityDialog();
        // This uses the same shared counter as the other buttons, with else in place of an early
        // return. From 0, every third click runs the policy.
        if (quoteCreateActivity.getCounter(activity) == 2) {
            quoteCreateActivity.applyAdmobPolicy(activity);
            quoteCreateActivity.setCounter(activity, 0);
        } else {
            quoteCreateActivity.incrementCounter(activity);
        }
    }
}
