package app.listeners;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.ShareActivity;

public class ShareLaunchRunnable implements Runnable {
    public final ShareActivity activity;

    public ShareLaunchRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the application context, not the activity, and reads shareUri when run rather than
        // when built.
        ha.c_2.c(activity.getApplicationContext())
                .a(activity.shareUri)
                .a(ShareActivity.getPreviewImage(activity));
    }
}
