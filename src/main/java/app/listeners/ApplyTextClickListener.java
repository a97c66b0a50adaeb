/*
 * Applies the text typed in a popup to the activity's quote text and then closes that popup. After
 * closing it, the handler calls the activity's static applyAdmobPolicy with the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ApplyTextClickListener implements View.OnClickListener {
    public final EditText textInput;
    public final quoteCreateActivity activity;
    public final PopupWindow popupWindow;

    public ApplyTextClickListener(quoteCreateActivity activity, EditText textInput, PopupWindow popupWindow) {
        this.activity = activity;
        this.textInput = textInput;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // An empty field keeps the current quote, but text made only of spaces is not empty, so it
        // replaces the quote.
        if (!textInput.getText().toString().equals("")) {
            activity.quoteText.setText(textInput.getText().toString());
        }
        // The popup closes whether or not any text was copied, and the policy call always runs
        // after that.
        popupWindow.dismiss();
        quoteCreateActivity.applyAdmobPolicy(activity);
    }
}
