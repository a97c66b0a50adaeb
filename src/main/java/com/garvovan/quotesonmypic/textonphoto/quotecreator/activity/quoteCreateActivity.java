package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import app.listeners.TextGravityClickListener;
import app.listeners.TextRotationSeekListener;
import app.listeners.LineSpacingDecreaseListener;
import app.listeners.ToggleMenuClickListener;
import app.listeners.LineSpacingIncreaseListener;
import app.listeners.TextWidthDecreaseListener;
import app.listeners.TextWidthIncreaseListener;
import app.listeners.ColorSelectionListener;
import app.listeners.TextColorChangeListener;
import app.listeners.FirstTabSwitchListener;
import app.listeners.SecondTabSwitchListener;
import app.listeners.ThirdTabSwitchListener;
import app.listeners.FourthTabSwitchListener;
import app.listeners.ShadowColorSeekListener;
import app.listeners.ApplyClickListener;
import app.listeners.ShadowOffsetYSeekListener;
import app.listeners.ShadowOffsetXSeekListener;
import app.listeners.ShadowColorPickListener;
import app.listeners.TextAlphaSeekListener;
import app.listeners.StoragePermissionListener;
import app.listeners.AdStateListener;
import app.listeners.InterstitialAdCallback;
import app.listeners.ShareClickListener;
import app.listeners.SaveClickListener;
import app.listeners.DownloadClickListener;
import app.listeners.FinishClickListener;
import app.listeners.ActivityHolder;
import app.listeners.EmptyTextCheckListener;
import app.listeners.MediaScanListener;
import app.listeners.ActivityViewCallback;
import app.listeners.ApplyTextClickListener;
import app.listeners.ClearTextClickListener;
import app.listeners.NextTextClickListener;
import app.listeners.PromptTextClickListener;
import app.listeners.DismissPopupClickListener;
import app.listeners.PopupResultHolder;
import app.listeners.ClearPopupClickListener;
import app.listeners.PermissionResultListener;
import app.listeners.TabOneClickListener;
import app.listeners.OpenPanelClickListener;
import app.listeners.TabTwoClickListener;
import app.listeners.TabThreeClickListener;
import app.listeners.ActivityHolder2;
import app.listeners.DecreaseTextSizeClickListener;
import app.listeners.IncreaseTextSizeClickListener;
import app.listeners.AlignLeftClickListener;
import app.listeners.AlignCenterClickListener;

import app.adapters.ImageAdapter;
import app.adapters.ColorAdapter;
import components.ActivityListeners;
import components.PopupListeners;

import helpers.TapClickListener;
import helpers.PrefKeys;
import callbacks.TextCallback;

import dialogs.BottomPanelDialog;

import com.bumptech.glide.Glide;

import admob.LoadRequest;
import admob.FullScreenAd;

import anim.ListItemAnimator;

import database.QuoteDatabase;

import config.AppConfig;

import util.AppUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.agilie.RotatableTextView;
import com.facebook.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.MyApplication;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class quoteCreateActivity extends BaseActivity {
    public Dialog loadingDialog;
    public ImageView btnSave;
    public QuoteDatabase dbHelper;
    public List<String> savedQuotes;
    public LinearLayout btnTextStyle;
    public LinearLayout btnOpacity;
    public LinearLayout btnBackground;
    public LinearLayout btnShadow;
    public LinearLayout btnRotate;
    public RotatableTextView quoteText;
    public List<Typeface> fontList;
    public int selectedFontIndex = 0;
    public RelativeLayout canvasContainer;
    public ImageView previewImage;
    public RecyclerView toolList;
    public ImageAdapter toolAdapter;
    public FullScreenAd admobInterstitial;
    public InterstitialAd fbInterstitial;
    public boolean fbShown = false;
    public boolean admobShown = false;
    public int counter = 0;
    public LinearLayout btnEffects;
    public File outputFile;

    public static void loadInterstitial(quoteCreateActivity quoteCreateActivity) {
        FullScreenAd interstitialAd = quoteCreateActivity.admobInterstitial;
        if (interstitialAd != null) {
            LoadRequest adRequest = new LoadRequest.Builder().build();
            interstitialAd.delegate.loadAd(adRequest.payload);
        }
    }

    public static void loadFbInterstitial(quoteCreateActivity quoteCreateActivity) {
        InterstitialAd interstitialAd = quoteCreateActivity.fbInterstitial;
        // Only an ad that is not yet loaded is requested again.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            quoteCreateActivity.fbInterstitial.loadAd();
        }
    }

    /**
     * These static accessors return the value they store, so a caller can use the assignment as an
     * expression.
     */
    public static int setCounter(quoteCreateActivity quoteCreateActivity, int value) {
        quoteCreateActivity.counter = value;
        return value;
    }

    public static File getOutputFile(quoteCreateActivity quoteCreateActivity) {
        return quoteCreateActivity.outputFile;
    }

    public static File setOutputFile(quoteCreateActivity quoteCreateActivity, File file) {
        quoteCreateActivity.outputFile = file;
        return file;
    }

    public static boolean setAdmobShown(quoteCreateActivity quoteCreateActivity, boolean value) {
        quoteCreateActivity.admobShown = value;
        return value;
    }

    public static void applyFbPolicy(quoteCreateActivity quoteCreateActivity) {
        quoteCreateActivity.applyFbAdFlow();
    }

    public static boolean setFbShown(quoteCreateActivity quoteCreateActivity, boolean value) {
        quoteCreateActivity.fbShown = value;
        return value;
    }

    public static int getCounter(quoteCreateActivity quoteCreateActivity) {
        return quoteCreateActivity.counter;
    }

    /**
     * Post-increment returns the value before the increment, so a counter of 3 returns 3 and is
     * left at 4.
     */
    public static int incrementCounter(quoteCreateActivity activity) {
        return activity.counter++;
    }

    public static void applyAdmobPolicy(quoteCreateActivity quoteCreateActivity) {
        quoteCreateActivity.applyAdmobAdFlow();
    }

    public static Dialog getLoadingDialog(quoteCreateActivity quoteCreateActivity) {
        return quoteCreateActivity.loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        loadingDialog = new Dialog(this, 2131755523);
        // Feature 1 is Window.FEATURE_NO_TITLE, and -1 is MATCH_PARENT, so the dialog fills the
        // window. It cannot be cancelled by back or outside touches, so only code dismisses it.
        loadingDialog.requestWindowFeature(1);
        loadingDialog.getWindow().setLayout(-1, -1);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(2131492898);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Ads are set up only when a config has been loaded. Without one, no interstitial objects
        // exist and every show path does nothing.
        if (StartActivity.configBean != null) {
            admobInterstitial = new FullScreenAd(this);
            admobInterstitial.setAdUnitId(StartActivity.configBean.getAdMobInter());
            admobInterstitial.setAdListener(new AdStateListener(this));
            loadInterstitial(this);
            // The field is null on a fresh instance, so this branch runs on every onCreate.
            if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                fbInterstitial = new InterstitialAd(this, StartActivity.configBean.getFbInter());
                fbInterstitial.setAdListener(new InterstitialAdCallback(this));
            }
            loadFbInterstitial(this);
        }
        setToolbarTitle(true, getResources().getString(2131689548));
        btnSave = (ImageView) findViewById(2131296326);
        // The order of these calls fixes each font's index in fontList. The quote text starts with
        // index 1, and the font adapter in showRotationDialog is built from this same list.
        fontList = new ArrayList<>();
        AppUtils.addTypeface(this, "fonts/font1.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font2.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font3.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font4.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font5.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font6.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font7.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font8.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font9.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font10.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font11.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font12.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font13.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font14.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font15.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font16.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font17.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font18.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font19.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font20.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font21.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font22.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font23.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font24.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font25.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font26.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font27.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font28.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font29.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font30.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font31.otf", fontList);
        AppUtils.addTypeface(this, "fonts/font32.ttf", fontList);
        AppUtils.addTypeface(this, "fonts/font33.otf", fontList);
        // One shared database object is created lazily and reused. The writable database is opened
        // again on each onCreate.
        if (QuoteDatabase.instance == null) {
            QuoteDatabase.instance = new QuoteDatabase(this);
        }
        dbHelper = QuoteDatabase.instance;
        this.dbHelper.database = this.dbHelper.openHelper.getWritableDatabase();
        // Quotes for the category stored in preferences; category 0 when none is stored.
        savedQuotes = dbHelper.getQuotes(mAdHelper.preferences.getInt(PrefKeys.QUOTE_CATEGORY, 0));
        previewImage = (ImageView) findViewById(2131296350);
        canvasContainer = (RelativeLayout) findViewById(2131296352);
        toolList = (RecyclerView) findViewById(2131296331);
        btnBackground = (LinearLayout) findViewById(2131296518);
        btnEffects = (LinearLayout) findViewById(2131296327);
        btnRotate = (LinearLayout) findViewById(2131296575);
        btnShadow = (LinearLayout) findViewById(2131296410);
        btnOpacity = (LinearLayout) findViewById(2131296549);
        btnTextStyle = (LinearLayout) findViewById(2131296504);
        // Width is set to 480 first so a failure reading display metrics still leaves a fixed
        // size. Height below also takes the screen width, so the canvas is square: a 1080 px wide
        // screen gives 1080 x 1080.
        ViewGroup.LayoutParams canvasParams = canvasContainer.getLayoutParams();
        canvasParams.width = 480;
        try {
            canvasParams.width = getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewGroup.LayoutParams canvasParams2 = canvasContainer.getLayoutParams();
        canvasParams2.height = 480;
        try {
            canvasParams2.height = getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnBackground.setOnClickListener(new OpenPanelClickListener(this));
        btnEffects.setOnClickListener(new ToggleMenuClickListener(this));
        btnRotate.setOnClickListener(new ApplyClickListener(this));
        btnShadow.setOnClickListener(new ShareClickListener(this));
        btnOpacity.setOnClickListener(new SaveClickListener(this));
        btnTextStyle.setOnClickListener(new DownloadClickListener(this));
        btnSave.setOnClickListener(new FinishClickListener(this));
        previewImage.setImageResource(2131230860);
        toolAdapter = new ImageAdapter(getActivity(), new ActivityHolder(this));

        // Orientation 0 is horizontal, so the background strip scrolls sideways.
        toolList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        toolList.setHasFixedSize(true);
        toolList.setAdapter(toolAdapter);
        ((ImageView) findViewById(2131296393)).setOnClickListener(new EmptyTextCheckListener(this));
        initExtras();
        // Inflating with canvasContainer as parent but without attaching gives
        // RelativeLayout.LayoutParams, which the cast below relies on. The view is added only
        // after centering is set.
        quoteText = (RotatableTextView) LayoutInflater.from(this).inflate(2131492958, canvasContainer, false);
        quoteText.setTypeface(fontList.get(1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quoteText.getLayoutParams();
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, so the text
        // starts centered on the canvas.
        layoutParams.addRule(13, -1);
        quoteText.setLayoutParams(layoutParams);
        canvasContainer.addView(quoteText);
        quoteText.requestLayout();
        quoteText.setOnClickListener(new TapClickListener(new ActivityViewCallback(this)));
    }

    public void initExtras() {

    }

    /**
     * Reading the gallery needs storage read permission. The outcome goes to
     * PermissionResultListener.
     */
    public void requestReadPermission() {
        BaseActivity activity = getActivity();
        Dexter.withContext(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionResultListener(this)).check();
    }

    public void selectPhoto() {
        requestReadPermission();
    }

    public void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 2 is matched in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
    }

    public final void showAdmobInterstitial() {
        if (admobInterstitial != null && admobInterstitial.delegate.isLoaded()) {
            admobInterstitial.delegate.show();
        }
    }

    public void requestWritePermission(boolean save) {
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new StoragePermissionListener(this)).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Any cancelled or failed result stops here, so the resultCode test
        // further down always holds when it is reached.
        if (resultCode != -1) {
            return;
        }
        // Request 2 is the gallery pick from pickImage. The picked image goes to the crop screen
        // with a 1:1 aspect, matching the square canvas. The crop is written to a new cache file
        // named with the current time, so earlier crops are not overwritten.
        if (requestCode == 2) {
            Uri imageUri = data.getData();
            File cacheFile = getCacheDir();
            File cropFile = new File(cacheFile, AppUtils.newBuilder("cropped").append(System.currentTimeMillis()).toString());
            Uri cropUri = Uri.fromFile(cropFile);
            Intent intent = new Intent();
            intent.setData(imageUri);
            intent.putExtra("output", cropUri);
            intent.putExtra("aspect_x", 1);
            intent.putExtra("aspect_y", 1);
            intent.setClass(this, CropImageActivity.class);
            startActivityForResult(intent, 6709);
            applyFbAdFlow();
        } else if (requestCode == 6709) {
            Uri outputUri = (Uri) data.getParcelableExtra("output");
            Glide.with(this).load(outputUri).into(previewImage);
        }
        // 101 is the share screen started by SaveAndShareTask. An OK return from it closes this
        // editor with RESULT_OK as well.
        if (resultCode == -1 && requestCode == 101) {
            setResult(-1);
            finish();
        }
    }

    public void showFontDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(2131492947, null);
        RelativeLayout colorContainer = (RelativeLayout) view.findViewById(2131296514);
        LinearLayout songContainer = (LinearLayout) view.findViewById(2131296378);
        LinearLayout tabScroller = (LinearLayout) view.findViewById(2131296513);
        LinearLayout songScroller = (LinearLayout) view.findViewById(2131296376);
        RecyclerView colorRecycler = (RecyclerView) view.findViewById(2131296367);
        int[] colors = getResources().getIntArray(2130903041);
        ColorAdapter colorAdapter = new ColorAdapter("font", this, new ColorSelectionListener(this, colors));
        // The adapter and its click listener share one color array. It is assigned before
        // refresh().
        colorAdapter.colors = colors;
        colorAdapter.refresh();
        // Two rows laid out horizontally, scrolling sideways.
        colorRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2, 0, false));
        colorRecycler.setNestedScrollingEnabled(false);
        colorRecycler.setItemAnimator(new ListItemAnimator());
        colorRecycler.setAdapter(colorAdapter);
        ((ColorSeekBar) view.findViewById(2131296368)).setOnColorChangeListener(new TextColorChangeListener(this));
        // Tabs start with different backgrounds. Each switch listener gets both tab views and both
        // containers so it can swap them.
        tabScroller.setBackground(getResources().getDrawable(2131230930));
        songScroller.setBackground(getResources().getDrawable(2131230929));
        tabScroller.setOnClickListener(new FirstTabSwitchListener(this, tabScroller, songScroller, songContainer, colorContainer));
        songScroller.setOnClickListener(new SecondTabSwitchListener(this, songScroller, tabScroller, colorContainer, songContainer));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the loaded Facebook ad; if none is loaded, the loading dialog is dismissed. When an ad
     * is shown, this method leaves the dialog up.
     */
    public final void showAdOrDismissDialog() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public Bitmap captureCanvasBitmap() {
        canvasContainer.setDrawingCacheEnabled(true);
        canvasContainer.buildDrawingCache();
        Bitmap canvasBitmap = canvasContainer.getDrawingCache();
        // Copy the cached image before destroyDrawingCache releases the view's own cache bitmap,
        // so the copy is still usable afterwards. The result holds everything drawn in the
        // container, photo and text together.
        canvasBitmap = Bitmap.createBitmap(canvasBitmap, 0, 0, canvasBitmap.getWidth(), canvasBitmap.getHeight());
        canvasContainer.destroyDrawingCache();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(canvasBitmap, 0, 0f, null);
        canvas.save();
        canvas.restore();
        return canvasBitmap;
    }

    /**
     * Shadow panel for the quote text, with bars for radius, x offset and y offset, plus a color
     * bar.
     */
    public void showShadowDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(2131492950, null);
        LinearLayout songContainer = (LinearLayout) view.findViewById(2131296548);
        LinearLayout colorContainer = (LinearLayout) view.findViewById(2131296547);
        LinearLayout songScroller = (LinearLayout) view.findViewById(2131296467);
        LinearLayout colorScroller = (LinearLayout) view.findViewById(2131296466);
        SeekBar blurSeekBar = (SeekBar) view.findViewById(2131296630);
        ColorSeekBar colorSeekBar = (ColorSeekBar) view.findViewById(2131296368);
        songScroller.setBackground(getResources().getDrawable(2131230930));
        colorScroller.setBackground(getResources().getDrawable(2131230929));
        SeekBar dySeekBar = (SeekBar) view.findViewById(2131296616);
        SeekBar dxSeekBar = (SeekBar) view.findViewById(2131296468);
        songScroller.setOnClickListener(new ThirdTabSwitchListener(this, songScroller, colorScroller, colorContainer, songContainer));
        colorScroller.setOnClickListener(new FourthTabSwitchListener(this, colorScroller, songScroller, songContainer, colorContainer));
        // Progress is derived from the current shadow so the bars open at the text's present
        // values. Radius is scaled by 4, so radius 5 gives 20. Offsets are scaled by 2, so dx 10
        // gives 20. The float is cut to int before dividing, so radius 2.3 gives 230 / 25 = 9.
        blurSeekBar.setProgress((int) (quoteText.getShadowRadius() * 100f) / 25);
        dxSeekBar.setProgress((int) (100f * quoteText.getShadowDx()) / 50);
        dySeekBar.setProgress((int) (100f * quoteText.getShadowDy()) / 50);
        // Listeners are attached only after the initial setProgress calls, so setting the start
        // positions does not fire them.
        blurSeekBar.setOnSeekBarChangeListener(new ShadowColorSeekListener(this, dxSeekBar, dySeekBar, colorSeekBar));
        dxSeekBar.setOnSeekBarChangeListener(new ShadowOffsetYSeekListener(this, dySeekBar, colorSeekBar));
        dySeekBar.setOnSeekBarChangeListener(new ShadowOffsetXSeekListener(this, dxSeekBar, colorSeekBar));
        colorSeekBar.setOnColorChangeListener(new ShadowColorPickListener(this, blurSeekBar, dxSeekBar, dySeekBar));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Panel with three tabs for text size, alignment, rotation, line spacing, width and font
     * choice.
     */
    public void showRotationDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(2131492951, null);
        ImageView decreaseWidth = (ImageView) view.findViewById(2131296412);
        ImageView footerTextTabBtn = (ImageView) view.findViewById(2131296620);
        ImageView hashTagTabBtn = (ImageView) view.findViewById(2131296618);
        ImageView letrakTextTabBtn = (ImageView) view.findViewById(2131296619);
        ImageView increaseWidth = (ImageView) view.findViewById(2131296413);
        LinearLayout hashTagContainer = (LinearLayout) view.findViewById(2131296573);
        LinearLayout mainTabContainer = (LinearLayout) view.findViewById(2131296561);
        LinearLayout tweakTabBtn = (LinearLayout) view.findViewById(2131296559);
        LinearLayout fontTabBtn = (LinearLayout) view.findViewById(2131296407);
        LinearLayout mainTabBtn = (LinearLayout) view.findViewById(2131296574);
        LinearLayout colorTabContainer = (LinearLayout) view.findViewById(2131296409);
        SeekBar angleSeekBar = (SeekBar) view.findViewById(2131296523);
        ImageView decreaseSpacing = (ImageView) view.findViewById(2131296452);
        ImageView increaseSpacing = (ImageView) view.findViewById(2131296453);
        ImageView decreaseTextSize = (ImageView) view.findViewById(2131296592);
        ImageView increaseTextSize = (ImageView) view.findViewById(2131296593);
        RecyclerView fontListRecycler = (RecyclerView) view.findViewById(2131296408);
        fontTabBtn.setBackground(getResources().getDrawable(2131230930));
        mainTabBtn.setBackground(getResources().getDrawable(2131230929));
        tweakTabBtn.setBackground(getResources().getDrawable(2131230929));
        mainTabBtn.setOnClickListener(new TabOneClickListener(this, mainTabBtn, tweakTabBtn, fontTabBtn, hashTagContainer, colorTabContainer, mainTabContainer));
        fontTabBtn.setOnClickListener(new TabTwoClickListener(this, fontTabBtn, mainTabBtn, tweakTabBtn, hashTagContainer, colorTabContainer, mainTabContainer));
        tweakTabBtn.setOnClickListener(new TabThreeClickListener(this, tweakTabBtn, mainTabBtn, fontTabBtn, hashTagContainer, colorTabContainer, mainTabContainer));
        ActivityListeners fontAdapter = new ActivityListeners(this, fontList, new ActivityHolder2(this));
        decreaseTextSize.setOnClickListener(new DecreaseTextSizeClickListener(this));
        increaseTextSize.setOnClickListener(new IncreaseTextSizeClickListener(this));
        letrakTextTabBtn.setOnClickListener(new AlignLeftClickListener(this));
        hashTagTabBtn.setOnClickListener(new AlignCenterClickListener(this));
        footerTextTabBtn.setOnClickListener(new TextGravityClickListener(this));
        // Rotation as a percent of a full turn: 90 degrees gives 25 and 360 gives 100. A negative
        // rotation is clamped to 0 by the SeekBar. The value is set before the listener is
        // attached, so it does not fire.
        angleSeekBar.setProgress((int) (100f * quoteText.getRotation()) / 360);
        angleSeekBar.setOnSeekBarChangeListener(new TextRotationSeekListener(this));
        decreaseSpacing.setOnClickListener(new LineSpacingDecreaseListener(this));
        increaseSpacing.setOnClickListener(new LineSpacingIncreaseListener(this));
        decreaseWidth.setOnClickListener(new TextWidthDecreaseListener(this));
        increaseWidth.setOnClickListener(new TextWidthIncreaseListener(this));
        // Orientation 1 is vertical.
        fontListRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        fontListRecycler.setAdapter(fontAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    public void showOpacityDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(2131492949, null);
        SeekBar opacitySeekBar = (SeekBar) view.findViewById(2131296503);
        // Progress is (1 - alpha) * 100 of the preview image, so full opacity shows 0 and alpha
        // 0.25 shows 75. It is set before the listener is attached.
        opacitySeekBar.setProgress(-(int) ((previewImage.getAlpha() - 1f) * 100f));
        opacitySeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        dialog.setContentView(view);
        dialog.show();
    }

    // AdMob goes first while it has not been shown; afterwards, or when AdMob is off, the Facebook ad is tried.
    public final void applyAdmobAdFlow() {
        if (StartActivity.configBean != null) {
            // 0 means AdMob is off, and the Facebook ad is tried instead. 1 means on. Any other
            // value shows nothing.
            int isAdmobEnabled = StartActivity.configBean.getIsAdmobEnable();
            if (isAdmobEnabled != 0) {
                if (isAdmobEnabled != 1) {
                    return;
                }
                // showAdmobInterstitial shows only an ad that is already loaded; otherwise this
                // call shows nothing.
                if (!admobShown) {
                    showAdmobInterstitial();
                    return;
                }
                if (StartActivity.configBean.getIsfbEnable() != 1 || fbShown) {
                    return;
                }
                // The loading dialog goes up before the Facebook ad so the screen is covered while
                // it opens. showAdOrDismissDialog takes it down again when no ad is loaded.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } else {
                if (StartActivity.configBean.getIsfbEnable() != 1 || fbShown) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
            showAdOrDismissDialog();
        }
    }

    // Facebook goes first while it has not been shown; afterwards, or when Facebook is off, AdMob is tried.
    public final void applyFbAdFlow() {
        if (StartActivity.configBean != null) {
            // Same convention as the AdMob flow: 0 off, 1 on, any other value shows nothing.
            int isfbEnabled = StartActivity.configBean.getIsfbEnable();
            if (isfbEnabled != 0) {
                if (isfbEnabled != 1) {
                    return;
                }
                if (!fbShown) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    showAdOrDismissDialog();
                    return;
                }
                if (StartActivity.configBean.getIsAdmobEnable() != 1 || admobShown) {
                    return;
                }
            } else if (StartActivity.configBean.getIsAdmobEnable() != 1 || admobShown) {
                return;
            }
            showAdmobInterstitial();
        }
    }

    /**
     * Full-screen popup for editing the quote text, with at most one banner ad.
     */
    public void showTextInputPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        View popupView = inflater.inflate(2131492946, null);
        ImageView ivDone = (ImageView) popupView.findViewById(2131296356);
        LinearLayout tbLineContainer = (LinearLayout) popupView.findViewById(2131296382);
        ImageView cancelBtnRuned = (ImageView) popupView.findViewById(2131296364);
        LinearLayout quotesButtonContainer = (LinearLayout) popupView.findViewById(2131296578);
        LinearLayout paletteButtonContainer = (LinearLayout) popupView.findViewById(2131296454);
        EditText newTextInput = (EditText) popupView.findViewById(2131296591);
        FrameLayout backdrop = (FrameLayout) popupView.findViewById(2131296328);
        AppConfig adConfig = StartActivity.configBean;
        if (adConfig != null) {
            // The AdMob banner is preferred; the Facebook banner is loaded only when AdMob is not
            // enabled.
            if (adConfig.getIsAdmobEnable() == 1) {
                MyApplication.loadAdMobBanner(this, 1, backdrop, StartActivity.configBean.getAdMobBanner());
            } else if (StartActivity.configBean.getIsfbEnable() == 1) {
                MyApplication.loadFacebookBanner(this, backdrop, StartActivity.configBean.getFbBanner());
            }
        }
        PopupWindow pw = new PopupWindow(this);
        pw.setContentView(popupView);
        pw.setWidth(-1);
        pw.setHeight(-1);
        // Focusable so the EditText receives key input. Width and height -1 fill the window, and
        // gravity 48 is Gravity.TOP at offset 0,0.
        pw.setFocusable(true);
        pw.setBackgroundDrawable(null);
        pw.showAtLocation(popupView, 48, 0, 0);
        // The field is prefilled only when the quote has text, so an empty quote leaves the field
        // as inflated.
        if (!quoteText.getText().toString().isEmpty()) {
            newTextInput.setText(quoteText.getText().toString());
        }
        ivDone.setOnClickListener(new ApplyTextClickListener(this, newTextInput, pw));
        tbLineContainer.setOnClickListener(new ClearTextClickListener(this, newTextInput));
        quotesButtonContainer.setOnClickListener(new NextTextClickListener(this, newTextInput));
        paletteButtonContainer.setOnClickListener(new PromptTextClickListener(this, newTextInput));
        cancelBtnRuned.setOnClickListener(new DismissPopupClickListener(this, pw));
    }

    /**
     * Full-screen list of the saved quotes loaded in onCreate. Both the list and the back button
     * get the callback and the popup window.
     */
    public void showSavedQuotesPopup(TextCallback callback) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        View customView = layoutInflater.inflate(2131492948, null);
        ImageView btnBack = (ImageView) customView.findViewById(2131296365);
        RecyclerView RecyclerView = (RecyclerView) customView.findViewById(2131296457);
        PopupWindow pw = new PopupWindow(this);
        pw.setContentView(customView);
        pw.setWidth(-1);
        pw.setHeight(-1);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(null);
        pw.showAtLocation(customView, 48, 0, 0);
        PopupListeners listAdapter = new PopupListeners(this, savedQuotes, new PopupResultHolder(this, callback, pw));
        btnBack.setOnClickListener(new ClearPopupClickListener(this, callback, pw));
        RecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView.setAdapter(listAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is handled like the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public class SaveAndShareTask extends AsyncTask<Void, Void, Integer> {
        public final String fileName;
        public final Bitmap bitmap;
        public final String folderName;
        public final Handler handler;
        public final quoteCreateActivity activity;

        public SaveAndShareTask(quoteCreateActivity activity, String folderName, String fileName, Bitmap bitmap) {
            this.activity = activity;
            this.folderName = folderName;
            this.fileName = fileName;
            // The canvas is captured here, on the thread that builds the task, not in
            // doInBackground, which runs off the main thread where views must not be read.
            this.bitmap = captureCanvasBitmap();
            this.handler = new Handler();
        }

        @Override
        public void onPreExecute() {
            // The loading dialog is shown before the background work and dismissed in
            // onPostExecute.
            showLoadingDialog();
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(Void... params) {
            String folder = folderName;
            String name = fileName;
            Bitmap asset = bitmap;
            Integer result = Integer.valueOf(0);
            // The image is saved under the public Pictures directory as folderName/fileName. The
            // path is stored on the activity so onPostExecute can pass it to the share screen.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, AppUtils.concat(folder, "/", name));
            setOutputFile(quoteCreateActivity.this, file);
            FileOutputStream outputStream;
            try {
                file = getOutputFile(quoteCreateActivity.this);
                // Creates the folder on the first save.
                file.getParentFile().mkdirs();
                outputStream = new FileOutputStream(getOutputFile(quoteCreateActivity.this));
                // JPEG at quality 100, the highest setting.
                asset.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
                File imageFile = getOutputFile(quoteCreateActivity.this);
                String[] files = new String[]{imageFile.toString()};
                // Scanning registers the new file with the media store so galleries list it.
                MediaScannerConnection.scanFile(quoteCreateActivity.this, files, null, new MediaScanListener(this));

                return result;
            } catch (IOException e) {
                e.printStackTrace();

                return Integer.valueOf(1);
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            dismissDialog();
            // 1 is a failed save: there is no file to share.
            if (result != 0) {
                Toast.makeText(quoteCreateActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The share screen is started with code 101, so an OK result there also finishes this
            // activity. The Facebook-first ad flow runs after it is launched.
            Intent shareIntent = new Intent(quoteCreateActivity.this, ShareActivity.class);
            shareIntent.putExtra("shareuri", getOutputFile(quoteCreateActivity.this).getAbsolutePath());
            startActivityForResult(shareIntent, 101);
            quoteCreateActivity.applyFbPolicy(quoteCreateActivity.this);
        }
    }
}
