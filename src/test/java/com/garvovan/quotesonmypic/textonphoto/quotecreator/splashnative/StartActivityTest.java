/*
 * Robolectric tests drive the home screen as a user would: the start-up storage request, the
 * config and ads it sets up, the tiles, the permission flow before the editor opens, and the exit
 * screen. Before each test a user.json is written to a temp folder. AppInstance is then
 * re-initialized with a "file:" URL to that folder, so the config the screen reads comes from this
 * file. start() opens the screen, dismisses any start-up request and clears recorded starts, so
 * click() and answer() see only what each tap started. Tap-time permission requests are read and
 * answered through the request intent's NAMES and RESULTS extras.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import appcore.AppInstance;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivity;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import config.AppConfig;

import databasecore.ListenerTracker;
import databasecore.ValueListenerRegistration;

import listeners.UserDataListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/** The home screen's jobs, tried as a user would, with the config read from a JSON file in a temp folder. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * The order the tap-time request asks in: write then read, while the start-up request asks
     * read then write.
     */
    private static final String[] BOTH = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * Keys on the permission request intent: the first lists the names asked, the second carries
     * the results in the answer.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * A new folder for each test, removed after it, so one test's files never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * AppInstance's URL as it stood before this setup re-points it.
     */
    private String setUpDatabaseUrl;

    @Before
    public void pointDatabaseAtTempFolder() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // configBean is static; a fresh AppConfig keeps values an earlier test left from leaking
        // in.
        StartActivity.configBean = new AppConfig();
        setUpDatabaseUrl = AppInstance.getInstance().options.databaseUrl;
        // There is no fbBanner key, so that field keeps its default, which the first test checks
        // is "".
        Files.writeString(new File(folder.getRoot(), "user.json").toPath(), "{\"isAdmobEnable\": 1, \"isfbEnable\": 1,"
                + " \"adMobInter\": \"am-inter\", \"fbInter\": \"fb-inter\", \"fbNative\": \"fb-native\","
                + " \"moreapps\": \"https://example.com/more\"}");
        // From here the database reads the temp folder, so the user.json above becomes the config.
        AppInstance.initialize(new AppInstance.Options("file:" + folder.getRoot()));
    }

    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs posted work, such as the config delivery and the ad load failures, before anything
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The user dismisses the start-up storage request, if one was made.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked != null) {
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        }
        // Clears recorded starts, the request intent included, so a later click returns only what
        // it started, or null.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private Intent click(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startAsksForStorageAndConfigSetsUpAdsThatAllFail() {
        assertTrue(app instanceof MyApplication);
        assertEquals(app.getString(R.string.database_url), setUpDatabaseUrl);
        StartActivity activity = start();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The start-up request uses code 10 and asks read before write.
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        AppConfig config = StartActivity.configBean;
        assertEquals(1, config.getIsAdmobEnable());
        assertEquals(1, config.getIsfbEnable());
        assertEquals("am-inter", config.getAdMobInter());
        assertEquals("https://example.com/more", config.getMoreapps());
        // A key missing from the JSON gives "" rather than null.
        assertEquals("", config.getFbBanner());
        // Each ad is made with the config's id and its load has failed.
        assertTrue(activity.mInterstitialAd != null && activity.AdMobAdShown);
        assertEquals("fb-inter", activity.interstitialAd.placementId);
        assertTrue(activity.fbAdShown);
        assertEquals("fb-native", activity.nativeAd.placementId);
        // The native ad failed, so nothing was added to its container.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());

        // Recreated, as on rotation: the old screen's config listener is let go.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity old = controller.get();
        controller.recreate();
        // Every registration still tracked must belong to another screen; one pointing at the old
        // screen would mean its listener outlived it.
        for (ValueListenerRegistration registration : ListenerTracker.INSTANCE.registrations) {
            assertNotSame(old, ((UserDataListener) registration.listener).activity);
        }
    }

    @Test
    public void missingConfigReachesCancelAndKeepsDefaults() throws Exception {
        // An empty folder holds no user.json, so there is no config to read.
        AppInstance.initialize(new AppInstance.Options("file:" + folder.newFolder("empty")));
        StartActivity activity = start();

        // The missing config leaves exactly one log line under the UserDataListener tag.
        assertEquals(1, ShadowLog.getLogsForTag("UserDataListener").size());
        assertEquals("", StartActivity.configBean.getMoreapps());
        // No ids came, so no interstitial is made.
        assertNull(activity.mInterstitialAd);
        click(activity, R.id.more_apps_layout);
        // The more-apps URL stayed "", so the tile shows this toast instead of opening a link.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    /** The user answers the pending storage request (code 2000) with the given results. */
    private void answer(StartActivity activity, int result) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // 2000 is the tap-time request code, unlike the 10 used at start-up.
        assertEquals(2000, asked.requestCode);
        // The same intent is also recorded as a plain start; taking it here keeps later
        // getNextStartedActivity checks from seeing it.
        assertEquals(asked.intent, shadowOf(activity).getNextStartedActivity());
        assertArrayEquals(BOTH, asked.intent.getStringArrayExtra(NAMES));
        // Both permissions get the same result, so the flow sees all granted or all denied.
        Intent data = new Intent().putExtra(NAMES, BOTH).putExtra(RESULTS, new int[]{result, result});
        // RESULT_OK only says the user answered; the grant or denial is in RESULTS.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void createQuoteOpensEditorOnlyWithBothStoragePermissions() {
        StartActivity activity = start();
        // Without the permissions they are asked for and nothing opens; granted, nothing more.
        activity.findViewById(R.id.create_quote_layout).performClick();
        // A grant in the answer opens nothing and shows no dialog or toast; the editor opens only
        // on a tap made while both permissions are held, as the end of the test shows.
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Denied for good: the settings toast.
        activity.findViewById(R.id.create_quote_layout).performClick();
        // A denial with no rationale to show counts as denied for good and points to settings.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Denied with rationale: the dialog; OK asks again, Cancel closes it.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.create_quote_layout).performClick();
        answer(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        // OK asks again, which answer checks as a new code 2000 request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(activity, PackageManager.PERMISSION_DENIED);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // One of the two is not enough: only the missing one is asked for.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // click returns the request intent itself, whose names show which permission is still
        // missing.
        Intent asked = click(activity, R.id.create_quote_layout);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, asked.getStringArrayExtra(NAMES));

        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        Intent editor = click(activity, R.id.create_quote_layout);
        assertEquals(quoteCreateActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreensAndLinks() throws Exception {
        StartActivity activity = start();
        assertEquals(MyCreationActivity.class.getName(),
                click(activity, R.id.my_creation_layout).getComponent().getClassName());

        Intent rate = click(activity, R.id.rate_layout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE + app.getPackageName()), rate.getData());

        assertEquals(Uri.parse("https://example.com/more"), click(activity, R.id.more_apps_layout).getData());

        Intent chooser = click(activity, R.id.share_layout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        // The image is shared as a content URI from the app's own provider.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Reads the first 4 bytes of image.png in the external cache folder; 0x89 'P' 'N' 'G'
        // begins every PNG file, so the share wrote a PNG there.
        byte[] png = new byte[4];
        try (FileInputStream in = new FileInputStream(new File(activity.getExternalCacheDir(), "image.png"))) {
            assertEquals(4, in.read(png));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, png);

        Intent policyIntent = click(activity, R.id.policy_layout);
        // The policy intent is used to build PolicyActivity, which is then checked for its text
        // and its close button.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, policyIntent).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.policy_text)).getText().toString().startsWith("Privacy Policy"));
        policy.findViewById(R.id.policy_close).performClick();
        assertTrue(policy.isFinishing());

        // Nothing can open a link: the rate tile says so.
        shadowOf(app).checkActivities(true);
        assertNull(click(activity, R.id.rate_layout));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeavingAndOnlyYesLeaves() {
        StartActivity activity = start();
        shadowOf(app).grantPermissions(BOTH);
        Intent editor = click(activity, R.id.create_quote_layout);
        // OK results from the editor and the creation screen must not end the home screen.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null);
        Intent myCreation = click(activity, R.id.my_creation_layout);
        shadowOf(activity).receiveResult(myCreation, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());

        // No goes first, because Yes finishes the home screen and nothing could be checked after
        // it.
        assertFalse(exit(activity, R.id.no));
        assertTrue(exit(activity, R.id.yes));
    }

    /**
     * A down then an up: Activity handles back on the key up that follows a tracked key down, so
     * both events are sent.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Back on the home screen, then back (ignored) and the given button on the exit screen; whether home finished. */
    private boolean exit(StartActivity activity, int button) {
        pressBack(activity);
        // Back on the home screen starts ExitActivity rather than finishing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        // Back on the exit screen does nothing; only a button closes it.
        pressBack(exit);
        assertFalse(exit.isFinishing());
        exit.findViewById(button).performClick();
        assertTrue(exit.isFinishing());
        // The exit screen's result goes back to the home screen, whose handling of it decides
        // whether the home screen finishes.
        shadowOf(activity).receiveResult(intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
        return activity.isFinishing();
    }
}
