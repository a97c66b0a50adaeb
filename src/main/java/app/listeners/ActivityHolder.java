package app.listeners;

import app.adapters.ImageAdapter;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

/**
 * Only carries the activity reference, which ImageLoadListener reaches as activityHolder.activity.
 */
public class ActivityHolder implements ImageAdapter.ActivityCallback {
    public final quoteCreateActivity activity;

    public ActivityHolder(quoteCreateActivity activity) {
        this.activity = activity;
    }
}
