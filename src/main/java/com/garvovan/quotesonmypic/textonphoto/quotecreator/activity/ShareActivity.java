/*
 * Shows a share screen for a saved file whose path arrives in the "shareuri" intent extra.
 * onCreate builds a File from that path, loads a native banner when start-up config exists, and
 * posts a ShareLaunchRunnable to run 500 ms later. onClick routes each button: close finishes with
 * RESULT_OK, "more" opens a general chooser with promotional text, and three buttons target one
 * app each through shareToApp. Every share rebuilds contentUri from videoFile, as a FileProvider
 * URI on API 23 and above or a plain file URI below.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import app.listeners.ShareLaunchRunnable;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.MyApplication;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;

import java.io.File;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public Uri contentUri;
    public String filePath;
    public ImageView backButton;
    public ImageView previewImage;
    public String shareUri;
    public File videoFile;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);
        // A null configBean means no config is available, so the banner is skipped.
        if (StartActivity.configBean != null) {
            MyApplication.loadNativeBanner(this, (FrameLayout) findViewById(R.id.fl_adplaceholder_banner), StartActivity.configBean.getFbNativeBanner());
        }
        // If the extra is missing, shareUri is null and the File constructor below throws
        // NullPointerException.
        this.shareUri = getIntent().getStringExtra("shareuri");
        Log.e("tag", "onCreate: " + this.shareUri);
        this.filePath = this.shareUri;
        this.backButton = (ImageView) findViewById(R.id.btn_close);
        this.backButton.setOnClickListener(this);
        this.previewImage = findViewById(R.id.imageView);
        this.filePath = this.shareUri;
        this.videoFile = new File(this.filePath);
        // The Handler is bound to the main thread, so the runnable runs there 500 ms later, after
        // the remaining listeners below are attached.
        new Handler().postDelayed(new ShareLaunchRunnable(this), 500);
        findViewById(R.id.share_fb).setOnClickListener(this);
        findViewById(R.id.share_whatsapp).setOnClickListener(this);
        findViewById(R.id.share_insta).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
    }

    /**
     * Returns the given activity's preview view, which is null until onCreate has assigned it.
     */
    public static ImageView getPreviewImage(ShareActivity activity) {
        return activity.previewImage;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                return;
            case R.id.ll_more:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // The authority is the package name plus ".provider" and must match a provider
                // declared for the app. getUriForFile throws IllegalArgumentException if the file
                // lies outside that provider's configured paths.
                if (Build.VERSION.SDK_INT >= 23) {
                    this.contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", this.videoFile);
                } else {
                    this.contentUri = Uri.fromFile(this.videoFile);
                }
                intent.putExtra("android.intent.extra.STREAM", this.contentUri);
                // The shared text is the app name followed by a Play Store link built from this
                // package name.
                intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share Video"));
                return;
            case R.id.share_fb:
                shareToApp("com.facebook.katana", "Facebook");
                return;
            case R.id.share_insta:
                shareToApp("com.instagram.android", "Instagram");
                return;
            case R.id.share_whatsapp:
                shareToApp("com.whatsapp", "Whatsapp");
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the close button and back return RESULT_OK to the caller before finishing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the send intent before the install check, so a FileProvider failure is raised even
     * when the target app is missing. For example, shareToApp("com.whatsapp", "Whatsapp") without
     * that app installed shows the toast "Please Install Whatsapp".
     */
    public void shareToApp(String packageName, String appName) {
        Intent intent = new Intent("android.intent.action.SEND");
        if (Build.VERSION.SDK_INT >= 23) {
            this.contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", this.videoFile);
        } else {
            this.contentUri = Uri.fromFile(this.videoFile);
        }
        intent.putExtra("android.intent.extra.STREAM", this.contentUri);
        intent.setType("image/*");
        boolean installedPackage = false;
        try {
            PackageManager packageManager = getPackageManager();
            // The returned info is discarded, because only the NameNotFoundException matters here:
            // it marks the package as not installed.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installedPackage = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (installedPackage) {
            // setPackage limits the chooser to activities in that one package.
            intent.setPackage(packageName);
            startActivity(Intent.createChooser(intent, "Share Video"));
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Install " + appName, Toast.LENGTH_SHORT).show();
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
