/*
 * Sends a click on to the editor's text input popup.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class TextInputClickListener implements View.OnClickListener {

    /**
     * The editor that owns the popup, set once in the constructor.
     */
    public final quoteCreateActivity activity;

    public TextInputClickListener(quoteCreateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the text input popup. The clicked view is not used.
        activity.showTextInputPopup();
    }
}
