/*
 * Cancels whichever dialog delivered the button click, without touching any activity state.
 */
package app.listeners;

import android.content.DialogInterface;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.BaseActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {


    public DialogCancelListener(BaseActivity baseActivity) {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // cancel() goes through the dialog's cancel path, which is not the same as a plain
        // dismiss.
        dialogInterface.cancel();
    }
}
