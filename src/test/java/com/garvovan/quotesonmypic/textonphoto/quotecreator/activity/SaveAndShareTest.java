/*
 * Robolectric tests walk the quote editor's save button through each outcome, then follow the
 * share screen that a good save opens. The first test goes through four cases in order. Empty text
 * gives a toast. A storage permission denied for good through Dexter gives a dialog. A folder that
 * can't be made gives a toast and no share. A real save writes a JPEG, which is decoded and
 * checked against the canvas size, and the test then follows the share intent to its close.
 * ShadowScanner replaces MediaScannerConnection.scanFile and keeps its path and listener in static
 * fields, so the test can fire the scan-completed callback itself. The second test plants a JPEG,
 * fakes installed apps and checks the intent each share button sends.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import static com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivityTest.awaitImage;
import static com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.MyApplication;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;
import com.karumi.dexter.DexterActivity;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SaveAndShareTest.ShadowScanner.class)
public class SaveAndShareTest {

    /** Robolectric's scanner drops the listener; this one keeps it so the scan can complete. */
    @Implements(MediaScannerConnection.class)
    public static class ShadowScanner {
        /**
         * Static, so the values outlive the save call: the test reads them after save returns, and
         * they stay until the next scan overwrites them.
         */
        static String path;
        static MediaScannerConnection.OnScanCompletedListener listener;

        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            // Only the first path is kept; the test compares it with the single file the save
            // wrote.
            path = paths[0];
            listener = l;
        }
    }

    /** Taps save and waits for the save to end. */
    private static void save(quoteCreateActivity editor) throws InterruptedException {
        editor.findViewById(R.id.iv_save).performClick();
        // The popup shows right after the tap only when a save really starts; empty text gives a
        // toast instead, which is why the test's first tap does not use this helper.
        assertTrue(editor.popups.isShowing());
        // Polls at most 300 times 10 ms, about 3 s, running the main looper each round so results
        // the save posts there are handled, and stops once the popup hides. If it is still showing
        // after that, the helper just returns and the asserts that follow fail.
        for (int i = 0; i < 300 && editor.popups.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void saveIconSavesTheCanvasAndSharesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        quoteCreateActivity editor = Robolectric.buildActivity(quoteCreateActivity.class).setup().get();
        idle();
        // The folder the save should write into; it does not exist yet, which lets dir.list() give
        // null below as proof that nothing was saved.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCreation");
        editor.quoteText.setText("");
        editor.findViewById(R.id.iv_save).performClick();
        assertEquals("Please create your quote by adding some text.", ShadowToast.getTextOfLatestToast());

        // Not yet granted: Dexter asks through its own (declared) activity; a permanent denial shows the dialog.
        shadowOf(app).checkActivities(true);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.quoteText.setText("Hello");
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(app).checkActivities(false);
        // The intent the click started is used to build the DexterActivity, so the permission
        // request runs inside it.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED, sent under the request code Dexter used so its
        // own result handling sees the denial.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        idle();
        assertEquals("Need Permissions", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        // File.list() gives null for a folder that does not exist, so nothing was written.
        assertNull(dir.list());

        // Granted, but the folder can't be made (a file holds its name): no share, the user is told.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pictures may not exist yet; a plain file then takes the folder's name, so making the
        // MyCreation folder fails.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        // Drops the Dexter intent and any earlier starts, so the null check below sees only what
        // this save started.
        shadowOf(editor).clearNextStartedActivities();
        save(editor);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());

        // Removing the blocking file lets the next save create the folder and succeed.
        assertTrue(dir.delete());
        save(editor);
        Intent share = shadowOf(editor).getNextStartedActivity();
        String path = share.getStringExtra("shareuri");
        // The name must be digits only plus .jpg, directly inside MyCreation, for example
        // MyCreation/123.jpg.
        assertTrue(path.matches(dir.getAbsolutePath() + "/\\d+\\.jpg"));
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Matching width and height show that the saved image is canvasContainer drawn at its own
        // size.
        assertEquals(editor.canvasContainer.getWidth(), saved.getWidth());
        assertEquals(editor.canvasContainer.getHeight(), saved.getHeight());
        assertEquals(path, ShadowScanner.path);
        // The callback is fired from another thread, then the main looper is idled so whatever the
        // listener posts to the main thread runs before the toast is read.
        Thread scan = new Thread(() -> ShadowScanner.listener.onScanCompleted(path, null));
        scan.start();
        scan.join();
        idle();
        assertEquals("Image Saved Successfully in Gallery", ShadowToast.getTextOfLatestToast());

        // The share screen previews the file; close returns OK and the editor finishes with OK.
        ShareActivity shareScreen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Moves the main looper clock 500 ms on, so delayed work of the share screen runs before
        // the preview is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitImage((ImageView) shareScreen.findViewById(R.id.imageView));
        shareScreen.findViewById(R.id.btn_close).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(shareScreen).getResultCode());
        assertTrue(shareScreen.isFinishing());
        // Hands the share screen's OK to the editor's result handling, which is what sets the
        // editor's own OK and finishes it.
        shadowOf(editor).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shareButtonsReachTheAppsAndMore() throws Exception {
        // Planted where a save writes, so the share screen gets a path like a real save's.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCreation/1.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The contents do not matter; any valid 10 x 10 JPEG will do.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only these two are installed; Facebook is left out so its button takes the not-installed
        // branch.
        for (String pkg : new String[] {"com.whatsapp", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // As on a phone, Pictures lies under external storage (FileProvider's "external_files" root),
        // which FileProvider reads once per process while Robolectric makes a new one per test.
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().getParentFile().toPath());
        // Clears FileProvider's private cache so the new storage root is read; getDeclaredField
        // throws NoSuchFieldException if the library has no field of that name.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // configBean is static, so it is set only while the screen is built and set back to null
        // in finally, leaving no config for later tests even if creation throws.
        StartActivity.configBean = new AppConfig();
        StartActivity.configBean.setFbNativeBanner("native-banner-id");
        ShareActivity share;
        try {
            share = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("shareuri", file.getAbsolutePath())).setup().get();
        } finally {
            StartActivity.configBean = null;
        }
        // The native banner made during creation used the config's id.
        assertEquals("native-banner-id", MyApplication.nativeBannerAd.placementId);
        idle();
        // Expected URI: the app's provider authority, the external_files root, then the path
        // relative to the external storage root set above.
        Uri content = Uri.parse("content://com.garvovan.quotesonmypic.textonphoto.quotecreator.provider/external_files/Pictures/MyCreation/1.jpg");

        share.findViewById(R.id.share_fb).performClick();
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        // Parallel arrays pair each button with the package its send intent must target; More
        // targets none, leaving the pick to the chooser.
        int[] buttons = {R.id.share_whatsapp, R.id.share_insta, R.id.ll_more};
        String[] packages = {"com.whatsapp", "com.instagram.android", null};
        Intent send = null;
        for (int i = 0; i < 3; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // send is kept past the loop, so the text check below looks at the More button's
            // intent.
            send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], send.getPackage());
            assertEquals("image/*", send.getType());
            assertEquals(content, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + share.getPackageName()));

        // Back gives OK, as close does.
        share.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }
}
