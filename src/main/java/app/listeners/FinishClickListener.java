/*
 * Ends the quote editor when the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class FinishClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public FinishClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() takes this activity off the back stack, returning to whatever launched it.
        activity.finish();
    }
}
