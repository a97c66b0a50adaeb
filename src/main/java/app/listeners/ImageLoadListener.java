/*
 * Watches the Glide load of the background preview that ActivityHolder.onImageSelected starts.
 * When the image arrives, it closes the loading dialog that onImageSelected opened just before the
 * request.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * Gives access to the activity whose dialog must be closed.
     */
    public final ActivityHolder activityHolder;

    public ImageLoadListener(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // false lets Glide handle the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false still lets Glide put the drawable into the preview target. This callback
        // only adds the dialog dismissal.
        this.activityHolder.activity.dismissDialog();
        return false;
    }
}
