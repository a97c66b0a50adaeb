/*
 * Opens the text style dialog from a panel button and advances the counter shared by all the panel
 * buttons.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class TextStylePanelClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public TextStylePanelClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens before the counter test, so the third click both shows it and runs the
        // policy.
        this.activity.showTextStyleDialog();
        // The counter is shared with the other dialog buttons. Starting from 0, every third click
        // runs the ad policy and resets it.
        if (quoteCreateActivity.getCounter(this.activity) == 2) {
            quoteCreateActivity.applyAdmobPolicy(this.activity);
            quoteCreateActivity.setCounter(this.activity, 0);
            return;
        }
        quoteCreateActivity.incrementCounter(this.activity);
    }
}
