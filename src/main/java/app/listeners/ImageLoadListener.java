package app.listeners;

import android.graphics.drawable.Drawable;

public class ImageLoadListener implements Da.e_2<Drawable> {
    public final ActivityHolder activityHolder;

    public ImageLoadListener(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public boolean a(Drawable resource, Object model, Ea.h_2<Drawable> target, ka.a_2 dataSource, boolean isFirstResource) {
        // The arguments are unused. The holder only supplies the activity whose dialog is
        // dismissed, and false is always returned.
        this.activityHolder.activity.dismissDialog();
        return false;
    }
}
