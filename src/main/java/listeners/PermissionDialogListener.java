/*
 * Handles the button clicks of a dialog for StartActivity. The positive button calls
 * requestStoragePermissions, and every other button, negative or neutral, dismisses the dialog.
 */
package listeners;

import android.content.DialogInterface;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

/**
 * The buttons of the "Permission required" dialog: OK asks for the storage permissions again,
 * Cancel closes the dialog.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public PermissionDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The dialog is not dismissed on this branch.
            activity.requestStoragePermissions();
        } else {
            dialog.dismiss();
        }
    }
}
