/*
 * Handles the positive button of a permission dialog: it closes the dialog and sends the user to
 * the app's settings screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.BaseActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public ExitDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is cancelled first so it is gone when the settings screen opens.
        dialogInterface.cancel();
        activity.openAppSettings();
    }
}
