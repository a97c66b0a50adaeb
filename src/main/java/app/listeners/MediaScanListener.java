/*
 * Receives the media scanner's completion for a saved image and hands the user notice to the save
 * task's handler.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final quoteCreateActivity.SaveAndShareTask task;

    public MediaScanListener(quoteCreateActivity.SaveAndShareTask saveAndShareTask) {
        this.task = saveAndShareTask;
    }

    public void onScanCompleted(String path, Uri uri) {
        // Posting through the task's handler runs the toast on that handler's looper thread
        // instead of the thread that delivers this callback.
        this.task.handler.post(new ScanToastRunnable(this));
    }
}
