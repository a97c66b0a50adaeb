/*
 * Holds the quote-creation activity as a ViewClickCallback, and its handleView receives a clicked
 * view without reading or changing the view or the activity.
 */
package app.listeners;

import android.view.View;

import callbacks.ViewClickCallback;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ActivityViewCallback implements ViewClickCallback {
    public final quoteCreateActivity activity;

    public ActivityViewCallback(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleView(View view) {
    }
}
