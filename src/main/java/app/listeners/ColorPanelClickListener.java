/*
 * Opens the editor's colour dialog from a panel button and advances the activity's shared click
 * counter.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ColorPanelClickListener implements View.OnClickListener {
    /**
     * The activity that owns both the dialog and the counter.
     */
    public final quoteCreateActivity activity;

    public ColorPanelClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens before the count is checked, so it appears on every click, including
        // the one that runs the policy.
        this.activity.showColorDialog();
        // This shares the counter with the other dialog buttons. From 0, every third click runs
        // the ad policy and resets the counter to 0.
        if (quoteCreateActivity.getCounter(this.activity) == 2) {
            quoteCreateActivity.applyAdmobPolicy(this.activity);
            quoteCreateActivity.setCounter(this.activity, 0);
            return;
        }
        quoteCreateActivity.incrementCounter(this.activity);
    }
}
