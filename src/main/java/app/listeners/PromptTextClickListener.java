/*
 * Opens the activity's saved-quotes popup, and a quote chosen there is written into this
 * listener's edit field.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class PromptTextClickListener implements View.OnClickListener {
    public final EditText textInput;
    public final quoteCreateActivity activity;

    public PromptTextClickListener(quoteCreateActivity activity, EditText textInput) {
        this.activity = activity;
        this.textInput = textInput;
    }

    @Override
    public void onClick(View v) {
        // Each click wraps this listener in a new TextCallbackAdapter, whose owner field leads
        // back to textInput.
        activity.showSavedQuotesPopup(new TextCallbackAdapter(this));
    }
}
