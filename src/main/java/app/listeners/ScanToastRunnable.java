/*
 * Shows the saved-image notice once a scan finishes. It reaches the activity through the
 * listener's task.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

public class ScanToastRunnable implements Runnable {
    public final MediaScanListener scanner;

    public ScanToastRunnable(MediaScanListener scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        Log.d("tag", "Image Saved Successfully");
        // The toast uses the task's activity as its context, so that activity must still be usable
        // when the handler runs this.
        Toast.makeText(scanner.task.activity, "Image Saved Successfully in Gallery", Toast.LENGTH_SHORT).show();
    }
}
