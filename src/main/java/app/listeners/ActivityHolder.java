package app.listeners;

import app.adapters.ImageAdapter;

import com.bumptech.glide.Glide;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

/**
 * Loads the chosen background into the preview; ImageLoadListener reaches the activity as
 * activityHolder.activity to dismiss the loading dialog.
 */
public class ActivityHolder implements ImageAdapter.ActivityCallback {
    public final quoteCreateActivity activity;

    public ActivityHolder(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(int resId) {
        activity.showLoadingDialog();
        Glide.with(activity).load(resId).listener(new ImageLoadListener(this)).into(activity.previewImage);
    }
}
