package app.listeners;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import components.ActivityListeners;

/**
 * Holds the activity reference for the listener
 */
public class ActivityHolder2 implements ActivityListeners.ActivityListener {
    /**
     * Only stores the activity. This class overrides no listener methods.
     */
    public final quoteCreateActivity activity;

    public ActivityHolder2(quoteCreateActivity activity) {
        this.activity = activity;
    }
}
