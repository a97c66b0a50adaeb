/*
 * Runs StartActivity through create, start and resume under Robolectric with native graphics,
 * drains the main looper, and draws the window's decor view into a PNG file. The path of the file
 * is printed, so the image can be found after the run.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone would (MyApplication, then the launcher StartActivity) and writes a PNG
 * of the screen it shows. Not part of the test run: README's start command runs it with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs the work posted during setup, so it has taken effect before the screen is drawn.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size of the decor view after layout. A width or height of zero
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screenshot.dir system property picks the folder, and without it target/screens is
        // used, relative to the working directory.
        File png = new File(System.getProperty("screenshot.dir", "target/screens"), "start.png");
        // The folder is made first, because FileOutputStream does not create missing folders.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
