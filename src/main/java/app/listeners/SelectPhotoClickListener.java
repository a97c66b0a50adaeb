/*
 * Passes a click on the photo button to the editor activity's selectPhoto.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class SelectPhotoClickListener implements View.OnClickListener {
    /**
     * Held so the click can reach the editor; the clicked view itself is ignored.
     */
    public final quoteCreateActivity activity;

    public SelectPhotoClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calls selectPhoto on every click; the storage permission is asked for there.
        activity.selectPhoto();
    }
}
