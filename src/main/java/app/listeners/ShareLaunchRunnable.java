/*
 * Shows the shared image in ShareActivity's preview, loading it from the activity's shareUri with
 * Glide.
 */
package app.listeners;

import com.bumptech.glide.Glide;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.ShareActivity;

public class ShareLaunchRunnable implements Runnable {
    public final ShareActivity activity;

    public ShareLaunchRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Glide is given the application context, so this request is tied to the app's lifecycle
        // rather than to the activity's.
        Glide.with(activity.getApplicationContext())
                .load(activity.shareUri)
                .into(ShareActivity.getPreviewImage(activity));
    }
}
