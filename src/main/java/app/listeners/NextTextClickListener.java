/*
 * Steps the edit field through the activity's saved quotes, one per click, and goes back to the
 * first quote after the last one.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class NextTextClickListener implements View.OnClickListener {
    public final EditText textInput;
    public final quoteCreateActivity activity;

    public NextTextClickListener(quoteCreateActivity activity, EditText textInput) {
        this.activity = activity;
        this.textInput = textInput;
    }

    @Override
    public void onClick(View v) {
        // The index wraps around, so with 3 saved quotes the steps go 0, 1, 2, then 3 is reset to
        // 0.
        activity.selectedQuoteIndex++;
        if (activity.selectedQuoteIndex >= activity.savedQuotes.size()) {
            activity.selectedQuoteIndex = 0;
        }
        // savedQuotes needs at least one entry, because with an empty list the index becomes 0 and
        // get(0) throws IndexOutOfBoundsException.
        textInput.setText(activity.savedQuotes.get(activity.selectedQuoteIndex));
    }
}
