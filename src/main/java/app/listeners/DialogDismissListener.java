/*
 * Closes one specific dialog when the bound view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(MyCreationActivity activity, Dialog dialog) {
        // Only the dialog is kept, because the click needs nothing else.
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog captured at construction, even if the activity has since shown another
     * one.
     */
    public void onClick(View view) {
        dialog.dismiss();
    }
}
