/*
 * Drives MyCreationActivity against real image files in the public Pictures/MyCreation folder. The
 * first test writes two JPEGs, opens the activity, and walks the photo dialog through opening,
 * closing and the delete confirmation. After each deletion it checks the disk, the grid and the
 * static imagePaths list. The second test starts the activity with a stale path left in that list,
 * first without the folder and then with an empty one. idle pumps the main looper, and awaitImage
 * waits out Glide's decoding on other threads.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {

    /**
     * Runs every task queued on the main looper, so posted UI work takes effect before the
     * asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide decodes on its own threads: let them run until the view shows an image. */
    static void awaitImage(ImageView view) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds, before the assert fails.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void listsOpensAndDeletesSavedImages() throws Exception {
        // The activity is expected to list Pictures/MyCreation, and two files there make two grid
        // entries.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCreation");
        dir.mkdirs();
        File[] files = {new File(dir, "1.jpg"), new File(dir, "2.jpg")};
        for (File f : files) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A blank 40x40 bitmap saved as JPEG at quality 90 is enough to be a real,
                // decodable image.
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.mycreation_grid);
        idle();
        // Two files give two child views once the pending layout has run.
        assertEquals(2, grid.getChildCount());
        // Waiting for one thumbnail shows that Glide really decoded a file from the folder.
        awaitImage((ImageView) grid.getChildAt(1).findViewById(R.id.mycreation_item_image));

        // Tap opens the photo large; its close button dismisses it.
        grid.getChildAt(0).performClick();
        // getLatestDialog returns the most recently shown dialog, here the photo viewer.
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        awaitImage((ImageView) photo.findViewById(R.id.photo_dialog_image));
        photo.findViewById(R.id.photo_dialog_close).performClick();
        assertFalse(photo.isShowing());

        // Delete asks first; No keeps the file and the entry; a tap beside the photo closes it.
        grid.getChildAt(0).performClick();
        photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.photo_dialog_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // After No, the file still exists and the list still has two entries.
        assertTrue(files[0].exists());
        assertEquals(2, MyCreationActivity.imagePaths.size());
        // photo_dialog_root is the area around the photo, and a click on it must close the viewer.
        photo.findViewById(R.id.photo_dialog_root).performClick();
        assertFalse(photo.isShowing());

        // Yes removes file and entry, closes the photo and refreshes the grid.
        grid.getChildAt(0).performClick();
        photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.photo_dialog_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Yes removes files[0] from disk and drops its path, which leaves files[1] at index 0.
        assertFalse(files[0].exists());
        assertFalse(photo.isShowing());
        assertEquals(1, grid.getChildCount());
        assertEquals(files[1].getAbsolutePath(), MyCreationActivity.imagePaths.get(0));
        // No toast appears while one photo remains; the empty message comes only with the last
        // deletion.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Deleting the last one leaves an empty grid and says so.
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_dialog_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(files[1].exists());
        assertEquals(0, grid.getChildCount());
        // This is the exact toast text for an empty grid, with both dots.
        assertEquals("No Photo Found..", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.mycreation_close).performClick();
        // The close button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithMissingOrEmptyFolder() {
        // A stale entry is left in the static list; the zero count below shows that a fresh start
        // does not keep it.
        MyCreationActivity.imagePaths.add("stale");
        // The first start comes before this test creates the folder, so the folder may be missing.
        RecyclerView grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get().findViewById(R.id.mycreation_grid);
        idle();
        assertEquals(0, grid.getAdapter().getItemCount());
        // The second start finds the folder present but empty.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCreation").mkdirs();
        grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get().findViewById(R.id.mycreation_grid);
        idle();
        // Here the child views are checked, where above it was the adapter count; both are zero.
        assertEquals(0, grid.getChildCount());
    }
}
