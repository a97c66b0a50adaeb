/*
 * Drives the storage permission request for saving a quote. A permanent denial opens the
 * permission dialog, a grant starts SaveAndShareTask, and the rationale step lets the request
 * continue at once.
 */
package app.listeners;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class StoragePermissionListener implements PermissionListener {
    public final quoteCreateActivity activity;

    public StoragePermissionListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // An ordinary denial does nothing, so the user can simply try saving again.
        if (response.isPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // SaveAndShareTask is an inner class and needs an enclosing activity instance. The file
        // name is the current epoch milliseconds plus ".jpg", so each save gets a fresh name.
        activity.new SaveAndShareTask(
                activity,
                activity.getResources().getString(R.string.mycreation),
                System.currentTimeMillis() + ".jpg",
                null
        ).execute();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing straight away skips any custom explanation and goes back to the system
        // prompt.
        token.continuePermissionRequest();
    }
}
