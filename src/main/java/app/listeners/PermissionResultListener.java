/*
 * Handles the outcome of a single Dexter permission request for the activity. A granted permission
 * goes straight to the activity's image picker. A permanent denial opens the activity's permission
 * dialog instead.
 */
package app.listeners;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class PermissionResultListener implements PermissionListener {
    public final quoteCreateActivity activity;

    public PermissionResultListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse p) {
        activity.pickImage();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse p) {
        // An ordinary denial does nothing, so the request can be made again later. A permanent one
        // calls showPermissionDialog, because the system prompt will no longer appear.
        if (p.isPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest p, PermissionToken token) {
        // No rationale is shown, and the request goes on so that the system prompt can appear
        // again.
        token.continuePermissionRequest();
    }
}
