/*
 * Clears the edit field of the prompt listener that opened a popup, then dismisses that popup.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import callbacks.TextCallback;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ClearPopupClickListener implements View.OnClickListener {
    public final TextCallback callback;
    public final PopupWindow popupWindow;

    /**
     * Only the callback and the popup are stored, and the activity argument is not kept.
     */
    public ClearPopupClickListener(quoteCreateActivity activity, TextCallback callback, PopupWindow popupWindow) {
        this.callback = callback;
        this.popupWindow = popupWindow;
    }

    /**
     * The cast requires the callback to be a TextCallbackAdapter, and any other TextCallback
     * throws ClassCastException before the popup is dismissed.
     */
    @Override
    public void onClick(View v) {
        ((TextCallbackAdapter) callback).owner.textInput.setText("");
        popupWindow.dismiss();
    }
}
