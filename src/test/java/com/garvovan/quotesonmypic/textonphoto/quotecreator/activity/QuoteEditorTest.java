/*
 * Tests quoteCreateActivity end to end under Robolectric. It covers the starting layout, the text
 * popup and its saved-quotes list, the ways to close the editor and the counter of panel clicks.
 * It also covers the background strip and the gallery path through Dexter's permission screen, the
 * chooser and the crop screen. The shared helpers are static so that QuoteEditorPanelsTest can use
 * them. Static state that outlives an activity, namely StartActivity.configBean,
 * QuoteDatabase.instance and Glide's singleton, is cleared before and after every test. Results of
 * the screens an activity starts are handed back through the shadow's receiveResult, in the order
 * a phone would deliver them.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;
import com.karumi.dexter.DexterActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import admob.BannerView;
import config.AppConfig;
import database.DataSnapshot;
import database.QuoteDatabase;

/** The quote editor as a user meets it: opening, the text popup, closing, the background strip and a gallery photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteEditorTest {
    /**
     * The only permission the gallery flow is expected to request.
     */
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    @Before
    @After
    public void reset() {
        // Cleared so that a config set by one test is not seen by the next.
        StartActivity.configBean = null;
        QuoteDatabase.instance = null;
        // tearDown drops Glide's singleton, so its loads and caches do not carry into the next
        // test.
        Glide.tearDown();
    }

    static quoteCreateActivity open() {
        // setup runs create, start, resume and a visible layout, and idle then runs whatever they
        // posted.
        quoteCreateActivity activity = Robolectric.buildActivity(quoteCreateActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide decodes on its own threads and answers on the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger drag along a view, from x to x, at half its height. */
    static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // y is half the height, so all three events land on the middle of the view; the times are
        // 20 ms apart.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    static Bitmap bitmapOf(ImageView view) {
        // The cast fails at once if the view shows anything other than a bitmap.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static PopupWindow latestPopup(Activity activity) {
        // Popups are tracked on the application, so the newest one is found whatever opened it.
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void opensWithTitleFontsQuotesSquareCanvasCentredQuote() {
        quoteCreateActivity activity = open();
        assertEquals("Create Quote", ((TextView) activity.findViewById(R.id.txt_hearder_title)).getText().toString());
        // 33 fonts and 6 stock quotes are loaded on opening, and the first quote is the one
        // asserted below.
        assertEquals(33, activity.fontList.size());
        assertEquals(6, activity.savedQuotes.size());
        assertEquals("Actions speak louder than words.", activity.savedQuotes.get(0));
        // The canvas is a square as wide as the screen.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, activity.canvasContainer.getWidth());
        assertEquals(width, activity.canvasContainer.getHeight());
        Bitmap first = ((BitmapDrawable) activity.getDrawable(R.drawable.bg_1)).getBitmap();
        // bg_1 is the starting background, compared pixel by pixel with sameAs.
        assertTrue(bitmapOf(activity.previewImage).sameAs(first));
        assertSame(activity.canvasContainer, activity.quoteText.getParent());
        // Centred: the text's edges add up to the canvas size (less one for an odd size).
        assertEquals(width, activity.quoteText.getLeft() + activity.quoteText.getRight(), 1);
        assertEquals(width, activity.quoteText.getTop() + activity.quoteText.getBottom(), 1);
        // The font at index 1 is the starting typeface.
        assertSame(activity.fontList.get(1), activity.quoteText.getTypeface());
    }

    static PopupWindow openTextPopup(quoteCreateActivity activity) {
        activity.btnText.performClick();
        idle();
        return latestPopup(activity);
    }

    static void click(PopupWindow popup, int id) {
        // No idle here, so the asserts that follow see only the effects the click has at once.
        popup.getContentView().findViewById(id).performClick();
    }

    static EditText field(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.new_text_input);
    }

    @Test
    public void textPopupPrefillsClearsStepsAndAppliesNonEmptyText() {
        quoteCreateActivity activity = open();
        PopupWindow popup = openTextPopup(activity);
        // The field is empty on the first opening.
        assertEquals("", field(popup).getText().toString());
        click(popup, R.id.btn_next_quote);
        // Next, with nothing chosen yet, steps to savedQuotes[1].
        assertEquals(activity.savedQuotes.get(1), field(popup).getText().toString());
        click(popup, R.id.btn_clear_text);
        assertEquals("", field(popup).getText().toString());
        // Done with an empty field closes the popup and leaves the quote empty.
        click(popup, R.id.iv_done);
        assertFalse(popup.isShowing());
        assertEquals("", activity.quoteText.getText().toString());

        popup = openTextPopup(activity);
        field(popup).setText("Carpe diem");
        click(popup, R.id.iv_done);
        assertEquals("Carpe diem", activity.quoteText.getText().toString());

        popup = openTextPopup(activity);
        // Opening the popup again fills the field with the present quote.
        assertEquals("Carpe diem", field(popup).getText().toString());
        // From the second quote, five steps pass the last one and wrap to the first.
        for (int i = 0; i < 5; i++) {
            click(popup, R.id.btn_next_quote);
        }
        assertEquals(activity.savedQuotes.get(0), field(popup).getText().toString());
        // Cancel only closes the popup.
        click(popup, R.id.btn_cancel);
        assertFalse(popup.isShowing());
    }

    @Test
    public void savedQuotesListFillsTheFieldAndBackClearsIt() {
        quoteCreateActivity activity = open();
        PopupWindow textPopup = openTextPopup(activity);
        // The saved-quotes list opens as a second popup over the text popup.
        click(textPopup, R.id.btn_saved_quotes);
        idle();
        PopupWindow list = latestPopup(activity);
        assertNotSame(textPopup, list);
        TextView row = (TextView) ((RecyclerView) list.getContentView().findViewById(R.id.quotes_list)).getChildAt(2);
        assertEquals(activity.savedQuotes.get(2), row.getText().toString());
        assertEquals(activity.getColor(R.color.panel_text), row.getCurrentTextColor());
        // Tapping a row fills the field and closes only the list.
        row.performClick();
        assertEquals(activity.savedQuotes.get(2), field(textPopup).getText().toString());
        assertFalse(list.isShowing());
        assertTrue(textPopup.isShowing());

        click(textPopup, R.id.btn_saved_quotes);
        list = latestPopup(activity);
        // Back empties the field and returns to the text popup.
        click(list, R.id.btn_back);
        assertEquals("", field(textPopup).getText().toString());
        assertFalse(list.isShowing());
        assertTrue(textPopup.isShowing());
    }

    @Test
    public void textPopupBackdropGetsAdMobBannerNotAnUnfilledFacebookOne() throws Exception {
        // The shipped config: AdMob and Facebook both on.
        String shipped = Files.readString(Path.of("stubs/database/user.json"));
        // Parsed the way UserDataListener does it, through DataSnapshot.getValue.
        StartActivity.configBean = new DataSnapshot(new JSONObject(shipped)).getValue(AppConfig.class);
        quoteCreateActivity activity = open();
        PopupWindow popup = openTextPopup(activity);
        FrameLayout backdrop = popup.getContentView().findViewById(R.id.backdrop);
        // With AdMob on, the backdrop holds exactly one child, the AdMob BannerView.
        assertEquals(1, backdrop.getChildCount());
        assertTrue(backdrop.getChildAt(0) instanceof BannerView);
        // The banner keeps its 50 dp, and the field is left the room above the buttons.
        int bannerHeight = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(bannerHeight, backdrop.getChildAt(0).getHeight());
        assertEquals(bannerHeight, backdrop.getHeight());
        // A height above zero shows that the banner did not squeeze out the field.
        assertTrue(field(popup).getHeight() > 0);

        // With only Facebook on, nothing is added to the backdrop.
        StartActivity.configBean.setIsAdmobEnable(0);
        StartActivity.configBean.setIsfbEnable(1);
        backdrop = openTextPopup(activity).getContentView().findViewById(R.id.backdrop);
        assertEquals(0, backdrop.getChildCount());
    }

    @Test
    public void backHomeAndCloseButtonCloseTheEditor() {
        quoteCreateActivity activity = open();
        // Back, the home menu item and the close button must each finish the editor, so a fresh
        // activity is opened for each.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = open();
        // The true result shows that home was handled.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        activity = open();
        activity.btnClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyThirdPanelClickRunsTheAdPolicyAndResetsTheCounter() {
        // A fresh AppConfig with both networks on, so the ad path is taken.
        StartActivity.configBean = new AppConfig();
        StartActivity.configBean.setIsAdmobEnable(1);
        StartActivity.configBean.setIsfbEnable(1);
        quoteCreateActivity activity = open();
        View[] buttons = {activity.btnStyle, activity.btnColor, activity.btnShadow, activity.btnOpacity};
        // The counter after each click is 1, 2, then 0 on the third as it resets, then 1 again.
        int[] counters = {1, 2, 0, 1};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            idle();
            // Dismissed so that the next button's dialog becomes the latest one.
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(counters[i], activity.counter);
        }
    }

    @Test
    public void backgroundStripLoadsTheTappedBackgroundBehindTheLoadingDialog() throws Exception {
        quoteCreateActivity activity = open();
        // The strip holds six backgrounds, and its second cell shows bg_2.
        assertEquals(6, activity.toolList.getAdapter().getItemCount());
        Bitmap second = ((BitmapDrawable) activity.getDrawable(R.drawable.bg_2)).getBitmap();
        assertTrue(bitmapOf(activity.toolList.getChildAt(1).findViewById(R.id.item_background_image)).sameAs(second));
        activity.toolList.getChildAt(1).performClick();
        // The loading dialog, popups, shows at once and hides once the image has loaded.
        assertTrue(activity.popups.isShowing());
        waitFor(() -> !activity.popups.isShowing());
        Bitmap shown = bitmapOf(activity.previewImage);
        // One pixel is compared, not sameAs, because the bitmap shown need not match bg_2 in size.
        assertEquals(second.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** Dexter's own screen asks the system; the answer is given to it as the system would. */
    static void answerDexter(quoteCreateActivity activity, int grantResult) {
        // The activity starts Dexter's screen instead of asking the system itself.
        Intent dexterIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        // That screen is run as its own activity so that its request can be answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(READ, request.requestedPermissions[0]);
        // Cleared so that the checks that follow see only what the answer starts.
        shadowOf(dexter).clearNextStartedActivities();
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
        idle();
    }

    @Test
    public void galleryAsksReadPermissionPicksCropsSquareAndShowsTheCrop() throws Exception {
        quoteCreateActivity activity = open();
        Bitmap before = bitmapOf(activity.previewImage);
        activity.btnGallery.performClick();
        idle();
        answerDexter(activity, 0);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser uses request code 2, and its inner intent accepts any image type.
        assertEquals(2, chooser.requestCode);
        assertEquals("Select File", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Cleared so that the next check sees only the crop screen.
        shadowOf(activity).clearNextStartedActivities();

        // A cancelled pick starts nothing.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop uses request code 6709, a 1:1 aspect, and an output file in the cache folder.
        assertEquals(6709, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getData());
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));
        File output = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        assertEquals(activity.getCacheDir(), output.getParentFile());

        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        // A cancelled crop keeps the very same bitmap on screen.
        assertSame(before, bitmapOf(activity.previewImage));
        // An 8x8 red PNG is written to the output path the crop intent named, as the crop screen
        // would write it.
        Bitmap cropped = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("output", Uri.fromFile(output)));
        // Red at pixel 0,0 shows that the cropped file, not the old background, was loaded.
        waitFor(() -> activity.previewImage.getDrawable() instanceof BitmapDrawable && bitmapOf(activity.previewImage).getPixel(0, 0) == Color.RED);
    }

    @Test
    public void readPermissionDeniedForGoodOffersSettingsPlainDenialNothing() {
        quoteCreateActivity activity = open();
        activity.btnGallery.performClick();
        // Denied while the rationale flag is off: the "Need Permissions" dialog appears.
        answerDexter(activity, -1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Need Permissions", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The negative button closes it and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.btnGallery.performClick();
        answerDexter(activity, -1);
        dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The positive button opens this app's details page in the system settings.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());

        // With the rationale flag set, the denial is a plain one, and nothing new is shown or
        // started.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        activity.btnGallery.performClick();
        answerDexter(activity, -1);
        // The latest dialog is still the old one, so no new dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
