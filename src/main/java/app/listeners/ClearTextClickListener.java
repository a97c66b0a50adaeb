/*
 * Empties the given edit field when the attached view is clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ClearTextClickListener implements View.OnClickListener {
    public final EditText textInput;

    /**
     * Only the edit field is stored, and the activity argument is not kept.
     */
    public ClearTextClickListener(quoteCreateActivity activity, EditText textInput) {
        this.textInput = textInput;
    }

    @Override
    public void onClick(View v) {
        textInput.setText("");
    }
}
