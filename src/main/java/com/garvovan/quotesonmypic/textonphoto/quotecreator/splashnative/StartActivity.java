/*
 * Home screen linking to quote creation, saved creations, rating, more apps, the policy page and
 * sharing, with interstitial ads placed around the first two. onCreate starts push and analytics,
 * registers a value listener on the database "user" node, asks for storage permissions, and
 * prepares the Facebook interstitial and a full-screen loading dialog. onClick opens the target
 * screen first, then picks an ad network from the shared configBean switches. The loading dialog
 * covers the gap until showInterstitial displays a loaded ad or dismisses the dialog. Back opens
 * ExitActivity, and its result under code 102 finishes this screen; onDestroy releases the
 * listener and the ads.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative;

import listeners.AdMobInterstitialListener;
import listeners.FacebookInterstitialListener;
import listeners.NativeAdLoadListener;
import listeners.PermissionDialogListener;
import listeners.UserDataListener;

import admob.FullScreenAd;
import admob.LoadRequest;

import database.AddListenerTask;
import database.DatabaseInstance;
import database.DatabaseQuery;
import database.DatabaseRef;
import database.DatabaseSetupException;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import appcore.AppInstance;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivity;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import config.AppConfig;

import androidx.core.content.ContextCompat;

import databasecore.DatabasePath;
import databasecore.ListenerTracker;
import databasecore.ValueListenerRegistration;

import databaseview.QueryDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pushsdk.PushClient;

import androidx.core.app.ActivityCompat;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Every row uses this activity as its click listener, so onClick tells them apart by view id.
     */
    public LinearLayout createQuoteLayout, myCreationLayout, rateLayout,
            moreAppsLayout, shareLayout, policyLayout;
    /**
     * Both start false and are only read in this class, to decide whether onClick and
     * openQuoteCreator still try that network's interstitial.
     */
    public boolean fbAdShown = false, AdMobAdShown = false;
    public InterstitialAd interstitialAd;
    public FullScreenAd mInterstitialAd;

    /**
     * Static and created once per process, so every StartActivity instance reads the same network
     * switches and ad unit ids.
     */
    public static AppConfig configBean = new AppConfig();

    /**
     * Built by initLoadingDialog and shown just before a Facebook interstitial is attempted.
     */
    public Dialog loadingDialog;
    public NativeAd nativeAd;
    public DatabaseInstance firebaseDatabase;
    public DatabaseRef rootRef;
    /**
     * Kept so onDestroy can remove the same registration that onCreate recorded.
     */
    public ValueListenerRegistration googleEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        String appKey = getResources().getString(R.string.push_ID);
        PushClient.getInstance().init(this, appKey, null, null);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppInstance firebaseApp = AppInstance.getInstance();
        // Database setup cannot go on without the shared app instance, so its absence fails the
        // screen at once with an exception.
        if (firebaseApp == null) {
            throw new DatabaseSetupException("You must call FirebaseApp.initialize() first.");
        }
        firebaseApp.ensureActive();
        firebaseDatabase = DatabaseInstance.getInstance(firebaseApp, firebaseApp.options.databaseUrl);

        // ensureRepo runs before repo is read to build the root reference on the next line.
        firebaseDatabase.ensureRepo();
        // The root sits at the empty path; child("user") then narrows it to the node the listener
        // watches.
        rootRef = new DatabaseRef(firebaseDatabase.repo, DatabasePath.EMPTY);
        FirebaseAnalytics.getInstance(this);
        DatabaseQuery databaseReference = rootRef.child("user");

        // Registers a value listener on the "user" node
        UserDataListener googleListener = new UserDataListener(this);
        googleEventListener = new ValueListenerRegistration(databaseReference.repo, googleListener, new QueryDescriptor(databaseReference.path, databaseReference.params));

        // The registration is recorded in the tracker before the add task is scheduled; onDestroy
        // removes it from the same tracker.
        ListenerTracker.INSTANCE.record(googleEventListener);
        databaseReference.repo.scheduleNow(new AddListenerTask(databaseReference, googleEventListener));
        initLoadingDialog();
        // Runtime permission checks exist only from API 23. If either read or write is missing,
        // both are requested together under code 10.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(StartActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

        initLoadingDialog();
        // loadFacebookInterstitialAd only builds the ad and its listener, so the load is started
        // here. An ad that is already loaded is left as it is.
        loadFacebookInterstitialAd();
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }

        createQuoteLayout = findViewById(R.id.create_quote_layout);
        createQuoteLayout.setOnClickListener(this);

        myCreationLayout = findViewById(R.id.my_creation_layout);
        myCreationLayout.setOnClickListener(this);

        rateLayout = findViewById(R.id.rate_layout);
        rateLayout.setOnClickListener(this);

        moreAppsLayout = findViewById(R.id.more_apps_layout);
        moreAppsLayout.setOnClickListener(this);

        policyLayout = findViewById(R.id.policy_layout);
        policyLayout.setOnClickListener(this);

        shareLayout = findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(this);

    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
                break;
            case 2000: {
                // Both entries start at 0, which equals PERMISSION_GRANTED, so a permission left
                // out of this result counts as granted. For example, if only READ was requested
                // because WRITE was already held, WRITE keeps 0 and the check below can pass.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                // An empty result means the request was interrupted, so nothing is shown.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Granting both does nothing here; the creator opens on the next tap, when
                    // requestStoragePermissions returns true.
                    if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Rationale is true when the user denied without choosing never to be
                        // asked again, so a dialog explains the need before the next attempt.
                        PermissionDialogListener listener = new PermissionDialogListener(this);
                        new AlertDialog.Builder(this)
                                .setMessage("Permission required for this app")
                                .setPositiveButton("OK", listener)
                                .setNegativeButton("Cancel", listener)
                                .create()
                                .show();
                    } else {
                        // With no rationale allowed, the system settings are the only place left
                        // to grant access.
                        Toast.makeText(StartActivity.this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            // The creations screen is started first, so navigation happens whatever the ad outcome
            // below.
            case R.id.my_creation_layout:
                intent = new Intent(StartActivity.this, MyCreationActivity.class);
                startActivityForResult(intent, 101);
                if (configBean != null) {
                    // With AdMob off (0), only a pending Facebook ad is tried. With AdMob on (1),
                    // an unshown AdMob ad comes first and Facebook only after it. Any other value
                    // shows nothing. Example: AdMob 1 with AdMobAdShown false calls
                    // showAdMobInterstitial and returns, even if no AdMob ad is loaded.
                    switch (configBean.getIsAdmobEnable()) {
                        case 0:
                            if (configBean.getIsfbEnable() == 1 && !fbAdShown) {
                                // The dialog appears only on the Facebook path, and
                                // showInterstitial then either shows the ad or dismisses the
                                // dialog.
                                if (loadingDialog != null && !loadingDialog.isShowing())
                                    loadingDialog.show();
                            } else return;
                            break;
                        case 1:
                            if (!AdMobAdShown) {
                                showAdMobInterstitial();
                                return;
                            }

                            if (configBean.getIsfbEnable() == 1 && !fbAdShown) {
                                if (loadingDialog != null && !loadingDialog.isShowing())
                                    loadingDialog.show();
                            } else return;
                            break;
                        default:
                            return;
                    }

                    showInterstitial();
                }
                break;

            case R.id.create_quote_layout:
                // Below API 23 storage is granted at install time, so the creator opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openQuoteCreator();

                    return;
                }
                // A false return means a request under code 2000 went out, and the creator does
                // not open on this tap.
                if (requestStoragePermissions()) {
                    openQuoteCreator();

                    return;
                }
                break;

            case R.id.policy_layout:
                startActivityForResult(new Intent(this, PolicyActivity.class), 1);
                break;

            case R.id.more_apps_layout:
                if (configBean != null) {
                    // An empty link shows the no-connection toast instead of opening anything.
                    if (!configBean.getMoreapps().isEmpty()) {
                        Uri uri = Uri.parse(configBean.getMoreapps());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            // ActivityNotFoundException means no app on the device handles the
                            // link.
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.rate_layout:
                // The store page is built from this app's own package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.share_layout:
                // The logo is written into the external cache so it can be attached; each share
                // overwrites the same image.png.
                Bitmap image = BitmapFactory.decodeResource(getResources(),R.drawable.app_logo);
                File f = new File(getExternalCacheDir() + "/" + "image.png");
                try {
                    FileOutputStream f1 = new FileOutputStream(f);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    image.compress(Bitmap.CompressFormat.PNG, 100, f1);
                    f1.flush();
                    f1.close();
                } catch (Exception e) {
                    // Any write failure stops the share, which the user is told.
                    Toast.makeText(this, "Unable to share", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                Uri photoURI;
                // From API 23 the file is exposed through the FileProvider whose authority is the
                // package name plus ".provider", which must match the provider declared for the
                // app. Older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", f);
                } else {
                    photoURI = Uri.fromFile(f);
                }

                // The stream carries the image and EXTRA_TEXT the store link; the chooser lets the
                // user pick the target app.
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
        }
    }


    /**
     * Opens the creator, then tries an interstitial with Facebook first. If Facebook is on (1) and
     * not yet shown, the loading dialog appears and showInterstitial follows. If Facebook was
     * already shown, or is off (0), an unshown AdMob ad is tried when AdMob is on. Any other
     * Facebook value shows nothing.
     */
    public final void openQuoteCreator() {
            Intent intent = new Intent(StartActivity.this, quoteCreateActivity.class);
            startActivityForResult(intent, 101);
        if (configBean != null) {
            switch (configBean.getIsfbEnable()) {
                case 0:
                    if (configBean.getIsAdmobEnable() == 1 && !AdMobAdShown) {
                        showAdMobInterstitial();
                        return;
                    } else return;
                case 1:
                    if (!fbAdShown) {
                        if (loadingDialog != null && !loadingDialog.isShowing())
                            loadingDialog.show();
                    } else {
                        if (configBean.getIsAdmobEnable() != 1 || AdMobAdShown)
                            return;
                        showAdMobInterstitial();
                        return;
                    }
                    break;
                default:
                    return;
            }

            showInterstitial();
        }
    }
    /**
     * Does nothing when no AdMob ad is built or loaded, so callers that return right after it show
     * no ad in that case.
     */
    public final void showAdMobInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.delegate.isLoaded()) {
            mInterstitialAd.delegate.show();
        }
    }
    /**
     * Only builds the ad with the configured unit id and listener. requestAdMobInterstitial starts
     * the load and skips if this has not run.
     */
    public final void initAdMobInterstitial(Context context) {
        mInterstitialAd = new FullScreenAd(context);
        mInterstitialAd.setAdUnitId(configBean.getAdMobInter());
        mInterstitialAd.setAdListener(new AdMobInterstitialListener(this));
    }
    /**
     * Static and taking the activity, so code that holds only the activity can start a load;
     * without a built ad it does nothing.
     */
    public static void requestAdMobInterstitial(StartActivity activity) {
        if (activity.mInterstitialAd != null) {
            LoadRequest adRequest = new LoadRequest.Builder().build();
            activity.mInterstitialAd.delegate.loadAd(adRequest.payload);
        }
    }

    /**
     * Same reload as in onCreate, reachable from code that holds only the activity; an already
     * loaded ad is kept.
     */
    public static void loadFacebookInterstitialIfNeeded(StartActivity activity) {
        if (activity.interstitialAd != null && !activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.loadAd();
        }
    }


    /**
     * An already loaded ad is kept. Otherwise a new ad with configBean's current id replaces the
     * field, and loading it is left to the caller.
     */
    public final void loadFacebookInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            return;

        interstitialAd = new InterstitialAd(this, configBean.getFbInter());
        InterstitialAdListener interstitialAdListener = new FacebookInterstitialListener(this);
        interstitialAd.setAdListener(interstitialAdListener);
    }

    /**
     * Full screen and not cancelable: neither back nor an outside touch closes it. It stays until
     * code dismisses it, as showInterstitial does when no ad is ready.
     */
    public final void initLoadingDialog() {
        loadingDialog = new Dialog(StartActivity.this, R.style.AppTheme_Dark_Dialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading_interstitial_ad);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * When no ad is loaded, dismissing the dialog keeps the user from being stuck behind it.
     */
    public final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }


    /**
     * Returns true only when both storage permissions are held. Otherwise it requests just the
     * missing ones under code 2000 and returns false; for example, write held and read missing
     * sends a one-item request for read.
     */
    public boolean requestStoragePermissions() {
        int WriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ReadExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (WriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (listPermissionsNeeded.isEmpty())
            return true;
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2000);
        return false;
    }

    @Override
    @SuppressLint("ShowToast")
    public void onBackPressed() {
        // Back does not leave directly; the exit prompt answers under code 102, which
        // onActivityResult handles.
        Intent intent = new Intent(this, ExitActivity.class);
        startActivityForResult(intent,102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is acted on; No on the exit prompt returns without it, and this screen
        // stays.
        if (resultCode == RESULT_OK) {
            // Yes on the exit screen (code 102) leaves the app.
            if (requestCode == 102) finish();
            // Code 2 shows the loading dialog, then showInterstitial either displays the ad or
            // dismisses the dialog.
            if (requestCode == 2) {
                data.getData();
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                showInterstitial();
            }
        }
    }

    /**
     * Both are filled by populateNativeAd.
     */
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;

    /**
     * Each call creates a new native ad with the configured id, replacing the field, and starts
     * its load with a listener given this activity.
     */
    public void loadFacebookNative() {

        nativeAd = new NativeAd(this, configBean.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdLoadListener(this);

        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

    }


    public final void populateNativeAd(NativeAd nativeAd) {
        // Unregistering first frees the ad from any earlier views before it is bound to the new
        // layout.
        nativeAd.unregisterView();

        nativeAdContainer =  findViewById(R.id.native_ad_container);
        // Inflated without attaching so it can be added on the next line; each call adds another
        // copy to the container.
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer =  findViewById(R.id.ad_choices_container);
        // The options view replaces whatever the choices container held and is placed first.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon =  nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button respond to clicks; media and icon are passed to the ad
        // separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The config listener and the ads hold this screen; they are let go with it.
        ListenerTracker.INSTANCE.remove(googleEventListener);
        // Each ad is destroyed only if it was created; nativeAd exists only after
        // loadFacebookNative ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
