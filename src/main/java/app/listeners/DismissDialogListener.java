/*
 * Closes the dialog that MyCreationActivity currently holds.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public DismissDialogListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is fetched through the static accessor on each click, so whichever dialog the
        // activity holds at that moment is closed.
        MyCreationActivity.getDialog(this.activity).dismiss();
    }
}
