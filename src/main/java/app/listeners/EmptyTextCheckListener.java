/*
 * Guards the save action: empty quote text shows a toast, and any other text moves on to the
 * storage-permission request.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class EmptyTextCheckListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public EmptyTextCheckListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isEmpty does not trim, so text made only of spaces passes the check and continues to the
        // permission request.
        if (activity.quoteText.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please create your quote by adding some text.", Toast.LENGTH_LONG).show();
        } else {
            activity.requestWritePermission(false);
        }
    }
}
