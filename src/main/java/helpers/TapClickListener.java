/*
 * Adapts a ViewClickCallback to Android's click listener, so one callback can serve many views and
 * tell them apart by the view it receives.
 */
package helpers;

import android.view.View;

import callbacks.ViewClickCallback;

/**
 * Hands every click on to the callback with the clicked view.
 */
public class TapClickListener implements View.OnClickListener {
    public final ViewClickCallback callback;

    public TapClickListener(ViewClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.handleView(v);
    }
}
