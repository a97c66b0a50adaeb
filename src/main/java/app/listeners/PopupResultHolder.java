package app.listeners;

import android.widget.PopupWindow;

import callbacks.TextCallback;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import components.PopupListeners;

/**
 * Holds the popup window, listener, and activity reference for the result callback
 */
public class PopupResultHolder implements PopupListeners.PopupResultListener {
    public final quoteCreateActivity activity;
    public final TextCallback callback;
    public final PopupWindow popupWindow;

    public PopupResultHolder(quoteCreateActivity activity, TextCallback callback, PopupWindow popupWindow) {
        this.activity = activity;
        this.callback = callback;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onQuoteSelected(String quote) {
        // The chosen quote goes to the callback, then the popup closes.
        callback.applyText(quote);
        popupWindow.dismiss();
    }
}
