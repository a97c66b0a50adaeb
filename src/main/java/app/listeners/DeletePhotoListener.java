/*
 * Deletes one saved creation when its confirm button is clicked. It removes the file and its entry
 * in MyCreationActivity's shared static path list, refreshes the list view and closes the confirm
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivity;

import java.io.File;

public class DeletePhotoListener implements View.OnClickListener {
    public final MyCreationActivity activity;
    public final int position;
    public final Dialog dialog;

    public DeletePhotoListener(MyCreationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path is read before the list entry is removed, because remove(position) shifts later
        // entries down.
        File file = new File(MyCreationActivity.imagePaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        // The entry is removed whether or not a file existed at that path. remove(int) drops by
        // index, not by value.
        MyCreationActivity.imagePaths.remove(position);
        // refresh the shown list
        activity.adapter.notifyDataSetChanged();
        // Removing the last photo leaves an empty list, so a toast tells the user nothing remains.
        if (MyCreationActivity.imagePaths.size() == 0) {
            Toast.makeText(activity, "No Photo Found..", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
