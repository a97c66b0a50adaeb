/*
 * Lets the user place a quote over a background picture, style it through bottom panels, and save
 * the finished canvas as a JPEG before opening a share screen. onCreate loads the interstitial
 * ads, the font list and the saved quotes for the category stored in preferences, sizes the
 * canvas, and wires each tool button to a listener class that calls back into the public methods
 * here. Picking a photo goes through a read-permission check, the system picker (request 2), the
 * crop screen, and then Glide into previewImage. Ads alternate between AdMob and Facebook
 * according to the config's enable flags and the admobShown and fbShown flags. SaveAndShareTask
 * writes the file on a background thread, records it in outputFile, and starts ShareActivity with
 * request 101; an OK result from that screen closes this one.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import app.listeners.TextGravityClickListener;
import app.listeners.TextRotationSeekListener;
import app.listeners.LineSpacingDecreaseListener;
import app.listeners.SelectPhotoClickListener;
import app.listeners.LineSpacingIncreaseListener;
import app.listeners.TextWidthDecreaseListener;
import app.listeners.TextWidthIncreaseListener;
import app.listeners.ColorSelectionListener;
import app.listeners.TextColorChangeListener;
import app.listeners.FirstTabSwitchListener;
import app.listeners.SecondTabSwitchListener;
import app.listeners.ThirdTabSwitchListener;
import app.listeners.FourthTabSwitchListener;
import app.listeners.ShadowBlurSeekListener;
import app.listeners.TextStylePanelClickListener;
import app.listeners.ShadowOffsetYSeekListener;
import app.listeners.ShadowOffsetXSeekListener;
import app.listeners.ShadowColorPickListener;
import app.listeners.ImageAlphaSeekListener;
import app.listeners.StoragePermissionListener;
import app.listeners.AdStateListener;
import app.listeners.InterstitialAdCallback;
import app.listeners.ColorPanelClickListener;
import app.listeners.ShadowPanelClickListener;
import app.listeners.OpacityPanelClickListener;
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
import app.listeners.TextInputClickListener;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.MyApplication;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative.StartActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class quoteCreateActivity extends BaseActivity {
    /**
     * Full-screen dialog that the back key and outside touches cannot close. The ad flows show it
     * before trying a Facebook interstitial, and showAdOrDismissDialog takes it down when no
     * Facebook ad is ready.
     */
    public Dialog loadingDialog;
    public ImageView btnClose;
    public QuoteDatabase dbHelper;
    /**
     * Quotes for the category read from preferences in onCreate. showSavedQuotesPopup lists
     * exactly this list.
     */
    public List<String> savedQuotes;
    public LinearLayout btnOpacity;
    public LinearLayout btnShadow;
    public LinearLayout btnText;
    public LinearLayout btnColor;
    public LinearLayout btnStyle;
    /**
     * The single text view on the canvas, created in onCreate. The shadow, text style and input
     * panels read its current shadow, rotation and text to set up their controls.
     */
    public RotatableTextView quoteText;
    /**
     * Typefaces in the order onCreate adds them. A position in this list is what the font adapter
     * and the initial setTypeface(fontList.get(1)) refer to.
     */
    public List<Typeface> fontList;
    public int selectedQuoteIndex = 0;
    /**
     * Square area holding the background image and the quote. Its drawing cache becomes the saved
     * image.
     */
    public RelativeLayout canvasContainer;
    public ImageView previewImage;
    public RecyclerView toolList;
    public ImageAdapter toolAdapter;
    /**
     * Both interstitials stay null when StartActivity has no config, so every method that uses
     * them checks for null first.
     */
    public FullScreenAd admobInterstitial;
    public InterstitialAd fbInterstitial;
    /**
     * Set once each provider's ad has been shown. The two ad flows read them to decide which
     * provider to try next.
     */
    public boolean fbShown = false;
    public boolean admobShown = false;
    public int counter = 0;
    public LinearLayout btnGallery;
    /**
     * Path of the last image SaveAndShareTask tried to write. It is set in doInBackground and read
     * in onPostExecute to build the share intent.
     */
    public File outputFile;

    /**
     * Does nothing when the AdMob ad was never created. Otherwise it builds a new request on each
     * call and passes its payload to the wrapped delegate.
     */
    public static void loadInterstitial(quoteCreateActivity quoteCreateActivity) {
        FullScreenAd interstitialAd = quoteCreateActivity.admobInterstitial;
        if (interstitialAd != null) {
            LoadRequest adRequest = new LoadRequest.Builder().build();
            interstitialAd.delegate.loadAd(adRequest.payload);
        }
    }

    /**
     * Skips loading when a Facebook ad is already loaded, so a ready ad is not requested again.
     */
    public static void loadFbInterstitial(quoteCreateActivity quoteCreateActivity) {
        InterstitialAd interstitialAd = quoteCreateActivity.fbInterstitial;
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            quoteCreateActivity.fbInterstitial.loadAd();
        }
    }

    /**
     * Returns the value it stores, so a caller can use the assignment inline.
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

    /**
     * Static entry point that runs the Facebook-first ad flow on the given activity.
     */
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
     * Post-increment: it returns the old value and then raises the field. With counter at 3, the
     * call returns 3 and leaves counter at 4.
     */
    public static int incrementCounter(quoteCreateActivity activity) {
        return activity.counter++;
    }

    /**
     * Static entry point that runs the AdMob-first ad flow on the given activity.
     */
    public static void applyAdmobPolicy(quoteCreateActivity quoteCreateActivity) {
        quoteCreateActivity.applyAdmobAdFlow();
    }

    public static Dialog getLoadingDialog(quoteCreateActivity quoteCreateActivity) {
        return quoteCreateActivity.loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_create);
        loadingDialog = new Dialog(this, R.style.AppTheme_Dark_Dialog);
        // The dialog has no title and fills the
        // window. It cannot be cancelled by back or outside touches, so only code dismisses it.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading_interstitial_ad);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Ads are set up only once StartActivity has loaded its config. Without it, both ad fields
        // stay null and every ad method here does nothing.
        if (StartActivity.configBean != null) {
            admobInterstitial = new FullScreenAd(this);
            admobInterstitial.setAdUnitId(StartActivity.configBean.getAdMobInter());
            admobInterstitial.setAdListener(new AdStateListener(this));
            loadInterstitial(this);
            // On a newly created activity the field is still null, so a new Facebook ad object is
            // built with its listener and then loaded below.
            if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                fbInterstitial = new InterstitialAd(this, StartActivity.configBean.getFbInter());
                fbInterstitial.setAdListener(new InterstitialAdCallback(this));
            }
            loadFbInterstitial(this);
        }
        setToolbarTitle(true, getResources().getString(R.string.title_create_quote));
        btnClose = findViewById(R.id.btn_save);
        // The order of these calls fixes each font's index in fontList. The quote text starts with
        // index 1, and the font adapter in showTextStyleDialog is built from this same list.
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
        // Creates the shared database object the first time any caller needs it and reuses it
        // afterwards. The writable database is opened before the first query.
        if (QuoteDatabase.instance == null) {
            QuoteDatabase.instance = new QuoteDatabase(this);
        }
        dbHelper = QuoteDatabase.instance;
        this.dbHelper.database = this.dbHelper.openHelper.getWritableDatabase();
        // Reads the quote category from preferences. When no category has been stored it uses 0.
        savedQuotes = dbHelper.getQuotes(mAdHelper.preferences.getInt(PrefKeys.QUOTE_CATEGORY, 0));
        previewImage = findViewById(R.id.preview_image);
        canvasContainer = findViewById(R.id.canvas_container);
        toolList = findViewById(R.id.tool_list);
        btnText = findViewById(R.id.btn_background);
        btnGallery = findViewById(R.id.btn_effects);
        btnStyle = findViewById(R.id.btn_rotate);
        btnColor = findViewById(R.id.btn_shadow);
        btnShadow = findViewById(R.id.btn_opacity);
        btnOpacity = findViewById(R.id.btn_text_style);
        // Width and height are both set to the screen width, which makes the canvas square. If
        // reading the display metrics throws, 480 is kept. For example, a 1080-pixel-wide screen
        // gives a 1080 by 1080 canvas.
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
        // Each tool button gets a listener that holds this activity and calls back into the
        // matching show or select method.
        btnText.setOnClickListener(new TextInputClickListener(this));
        btnGallery.setOnClickListener(new SelectPhotoClickListener(this));
        btnStyle.setOnClickListener(new TextStylePanelClickListener(this));
        btnColor.setOnClickListener(new ColorPanelClickListener(this));
        btnShadow.setOnClickListener(new ShadowPanelClickListener(this));
        btnOpacity.setOnClickListener(new OpacityPanelClickListener(this));
        btnClose.setOnClickListener(new FinishClickListener(this));
        // Default background, shown until the background strip or a cropped photo replaces it.
        previewImage.setImageResource(R.drawable.bg_1);
        // Adapter for the background strip. Its ActivityHolder callback gets this activity so that
        // a tap on an item can act on the canvas.
        toolAdapter = new ImageAdapter(getActivity(), new ActivityHolder(this));

        // The background strip scrolls sideways.
        toolList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        toolList.setHasFixedSize(true);
        toolList.setAdapter(toolAdapter);
        // The save icon goes through EmptyTextCheckListener, not straight to saving.
        findViewById(R.id.iv_save).setOnClickListener(new EmptyTextCheckListener(this));
        initExtras();
        // The view is inflated against canvasContainer without being attached. This gives it
        // RelativeLayout.LayoutParams, so the cast below works, and addView attaches it
        // afterwards.
        quoteText = (RotatableTextView) LayoutInflater.from(this).inflate(R.layout.view_quote_text, canvasContainer, false);
        quoteText.setTypeface(fontList.get(1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quoteText.getLayoutParams();
        // The text starts centered on the canvas.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        quoteText.setLayoutParams(layoutParams);
        canvasContainer.addView(quoteText);
        quoteText.requestLayout();
        // Taps on the quote go through TapClickListener, which wraps a callback onto this
        // activity.
        quoteText.setOnClickListener(new TapClickListener(new ActivityViewCallback(this)));
    }

    public void initExtras() {

    }

    /**
     * Dexter checks READ_EXTERNAL_STORAGE and reports the result to PermissionResultListener,
     * which holds this activity.
     */
    public void requestReadPermission() {
        BaseActivity activity = getActivity();
        Dexter.withContext(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionResultListener(this)).check();
    }

    /**
     * Only starts the permission check. The picker itself is opened by pickImage.
     */
    public void selectPhoto() {
        requestReadPermission();
    }

    /**
     * Request code 2 is what onActivityResult uses to send the picked image on to the crop step.
     */
    public void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
    }

    /**
     * Shows the AdMob ad only when it exists and has finished loading. Otherwise nothing happens.
     */
    public final void showAdmobInterstitial() {
        if (admobInterstitial != null && admobInterstitial.delegate.isLoaded()) {
            admobInterstitial.delegate.show();
        }
    }

    /**
     * Dexter checks WRITE_EXTERNAL_STORAGE and reports the result to StoragePermissionListener.
     */
    public void requestWritePermission(boolean save) {
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new StoragePermissionListener(this)).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result stops here, so the resultCode test
        // further down always holds when it is reached.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picked image goes to the crop screen with a 1:1 aspect, which matches the square
        // canvas. The cropped file goes to the cache directory under "cropped" plus the current
        // milliseconds, so each crop gets a new name. The Facebook-first ad flow starts while the
        // crop screen opens.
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
            startActivityForResult(intent, Crop.REQUEST_CROP);
            applyFbAdFlow();
        } else if (requestCode == Crop.REQUEST_CROP) {
            Uri outputUri = data.getParcelableExtra("output");
            Glide.with(this).load(outputUri).into(previewImage);
        }
        // Request 101 is the share screen. When it returns OK, this activity finishes with OK as
        // well.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Bottom panel for the text color with two tabs. The palette grid comes from a resource color
     * array, and the continuous color bar is the second tab. The palette tab starts out marked
     * with frame_1.
     */
    public void showColorDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.panel_color, null);
        RelativeLayout paletteContainer = view.findViewById(R.id.palette_container);
        LinearLayout colorBarContainer = view.findViewById(R.id.color_bar_container);
        LinearLayout paletteTab = view.findViewById(R.id.tab_palette);
        LinearLayout colorBarTab = view.findViewById(R.id.tab_color_bar);
        RecyclerView colorRecycler = view.findViewById(R.id.color_recycler);
        int[] colors = getResources().getIntArray(R.array.palette_colors);
        // The selection listener is given the same array as the adapter, so an item position maps
        // to the same color in both.
        ColorAdapter colorAdapter = new ColorAdapter("font", this, new ColorSelectionListener(this, colors));
        colorAdapter.colors = colors;
        colorAdapter.refresh();
        // Two rows that scroll sideways, so the palette grows in columns.
        colorRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        colorRecycler.setNestedScrollingEnabled(false);
        colorRecycler.setItemAnimator(new ListItemAnimator());
        colorRecycler.setAdapter(colorAdapter);
        ((ColorSeekBar) view.findViewById(R.id.color_seek_bar)).setOnColorChangeListener(new TextColorChangeListener(this));
        paletteTab.setBackground(getResources().getDrawable(R.drawable.frame_1));
        colorBarTab.setBackground(getResources().getDrawable(R.drawable.frame));
        // Each tab listener gets both tabs and both containers, in swapped order, so it can mark
        // itself and switch which container is showing.
        paletteTab.setOnClickListener(new FirstTabSwitchListener(this, paletteTab, colorBarTab, colorBarContainer, paletteContainer));
        colorBarTab.setOnClickListener(new SecondTabSwitchListener(this, colorBarTab, paletteTab, paletteContainer, colorBarContainer));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the Facebook ad if one is loaded. Otherwise it closes the loading dialog, so the user
     * is not left behind a dialog they cannot cancel.
     */
    public final void showAdOrDismissDialog() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the view's drawing cache and copies it into a separate bitmap, so the result does not
     * depend on the cache that destroyDrawingCache then releases. This reads view state and is
     * called from the SaveAndShareTask constructor.
     */
    public Bitmap captureCanvasBitmap() {
        canvasContainer.setDrawingCacheEnabled(true);
        canvasContainer.buildDrawingCache();
        Bitmap canvasBitmap = canvasContainer.getDrawingCache();
        canvasBitmap = Bitmap.createBitmap(canvasBitmap, 0, 0, canvasBitmap.getWidth(), canvasBitmap.getHeight());
        canvasContainer.destroyDrawingCache();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(canvasBitmap, 0, 0f, null);
        canvas.save();
        canvas.restore();
        return canvasBitmap;
    }

    /**
     * Bottom panel for the text shadow, with a blur and offset tab and a color tab. The shadow tab
     * starts out marked.
     */
    public void showShadowDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.panel_shadow, null);
        LinearLayout shadowContainer = view.findViewById(R.id.shadow_container);
        LinearLayout shadowColorContainer = view.findViewById(R.id.shadow_color_container);
        LinearLayout shadowTab = view.findViewById(R.id.tab_shadow);
        LinearLayout shadowColorTab = view.findViewById(R.id.tab_shadow_color);
        SeekBar blurSeekBar = view.findViewById(R.id.blur_seek_bar);
        ColorSeekBar colorSeekBar = view.findViewById(R.id.color_seek_bar);
        shadowTab.setBackground(getResources().getDrawable(R.drawable.frame_1));
        shadowColorTab.setBackground(getResources().getDrawable(R.drawable.frame));
        SeekBar dySeekBar = view.findViewById(R.id.dy_seek_bar);
        SeekBar dxSeekBar = view.findViewById(R.id.dx_seek_bar);
        shadowTab.setOnClickListener(new ThirdTabSwitchListener(this, shadowTab, shadowColorTab, shadowColorContainer, shadowContainer));
        shadowColorTab.setOnClickListener(new FourthTabSwitchListener(this, shadowColorTab, shadowTab, shadowContainer, shadowColorContainer));
        // Sliders start from the current shadow. Blur progress is radius times 100 divided by 25
        // in integers, so a radius of 3.3 gives 330 / 25 = 13. The offsets use times 100 divided
        // by 50, so a dx of 10 gives 20.
        blurSeekBar.setProgress((int) (quoteText.getShadowRadius() * 100f) / 25);
        dxSeekBar.setProgress((int) (100f * quoteText.getShadowDx()) / 50);
        dySeekBar.setProgress((int) (100f * quoteText.getShadowDy()) / 50);
        // Each listener is given the other shadow controls along with this activity.
        blurSeekBar.setOnSeekBarChangeListener(new ShadowBlurSeekListener(this, dxSeekBar, dySeekBar, colorSeekBar));
        dxSeekBar.setOnSeekBarChangeListener(new ShadowOffsetYSeekListener(this, dySeekBar, colorSeekBar));
        dySeekBar.setOnSeekBarChangeListener(new ShadowOffsetXSeekListener(this, dxSeekBar, colorSeekBar));
        colorSeekBar.setOnColorChangeListener(new ShadowColorPickListener(this, blurSeekBar, dxSeekBar, dySeekBar));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen straight away, with no confirmation.
        finish();
    }

    /**
     * Bottom panel with main, font and tweak tabs, where the font tab is marked first. The font
     * adapter lists fontList and reports picks through ActivityHolder2.
     */
    public void showTextStyleDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.panel_text_style, null);
        ImageView decreaseWidth = view.findViewById(R.id.decrease_width);
        ImageView alignRight = view.findViewById(R.id.align_right);
        ImageView alignCenter = view.findViewById(R.id.align_center);
        ImageView alignLeft = view.findViewById(R.id.align_left);
        ImageView increaseWidth = view.findViewById(R.id.increase_width);
        LinearLayout mainTabContainer = view.findViewById(R.id.main_tab_container);
        LinearLayout tweakTabContainer = view.findViewById(R.id.tweak_tab_container);
        LinearLayout tweakTabBtn = view.findViewById(R.id.tweak_tab_btn);
        LinearLayout fontTabBtn = view.findViewById(R.id.font_tab_btn);
        LinearLayout mainTabBtn = view.findViewById(R.id.main_tab_btn);
        LinearLayout fontTabContainer = view.findViewById(R.id.font_tab_container);
        SeekBar angleSeekBar = view.findViewById(R.id.angle_seek_bar);
        ImageView decreaseSpacing = view.findViewById(R.id.decrease_spacing);
        ImageView increaseSpacing = view.findViewById(R.id.increase_spacing);
        ImageView decreaseTextSize = view.findViewById(R.id.decrease_text_size);
        ImageView increaseTextSize = view.findViewById(R.id.increase_text_size);
        RecyclerView fontListRecycler = view.findViewById(R.id.font_list);
        fontTabBtn.setBackground(getResources().getDrawable(R.drawable.frame_1));
        mainTabBtn.setBackground(getResources().getDrawable(R.drawable.frame));
        tweakTabBtn.setBackground(getResources().getDrawable(R.drawable.frame));
        // Each tab listener receives all three tab buttons and all three containers, with its own
        // button first, so one click can update the whole tab row.
        mainTabBtn.setOnClickListener(new TabOneClickListener(this, mainTabBtn, tweakTabBtn, fontTabBtn, mainTabContainer, fontTabContainer, tweakTabContainer));
        fontTabBtn.setOnClickListener(new TabTwoClickListener(this, fontTabBtn, mainTabBtn, tweakTabBtn, mainTabContainer, fontTabContainer, tweakTabContainer));
        tweakTabBtn.setOnClickListener(new TabThreeClickListener(this, tweakTabBtn, mainTabBtn, fontTabBtn, mainTabContainer, fontTabContainer, tweakTabContainer));
        ActivityListeners fontAdapter = new ActivityListeners(this, fontList, new ActivityHolder2(this));
        decreaseTextSize.setOnClickListener(new DecreaseTextSizeClickListener(this));
        increaseTextSize.setOnClickListener(new IncreaseTextSizeClickListener(this));
        alignLeft.setOnClickListener(new AlignLeftClickListener(this));
        alignCenter.setOnClickListener(new AlignCenterClickListener(this));
        alignRight.setOnClickListener(new TextGravityClickListener(this));
        // Angle progress is rotation times 100 divided by 360 in integers, so 90 degrees gives
        // 9000 / 360 = 25. A negative rotation gives a negative value, which SeekBar clamps to its
        // minimum.
        angleSeekBar.setProgress((int) (100f * quoteText.getRotation()) / 360);
        angleSeekBar.setOnSeekBarChangeListener(new TextRotationSeekListener(this));
        decreaseSpacing.setOnClickListener(new LineSpacingDecreaseListener(this));
        increaseSpacing.setOnClickListener(new LineSpacingIncreaseListener(this));
        decreaseWidth.setOnClickListener(new TextWidthDecreaseListener(this));
        increaseWidth.setOnClickListener(new TextWidthIncreaseListener(this));
        fontListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fontListRecycler.setAdapter(fontAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Bottom panel with one slider for the background's transparency.
     */
    public void showOpacityDialog() {
        BottomPanelDialog dialog = new BottomPanelDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.panel_opacity, null);
        SeekBar opacitySeekBar = view.findViewById(R.id.opacity_seek_bar);
        // Progress is (1 - alpha) times 100, so full opacity shows 0 and an alpha of 0.25 shows
        // 75.
        opacitySeekBar.setProgress(-(int) ((previewImage.getAlpha() - 1f) * 100f));
        opacitySeekBar.setOnSeekBarChangeListener(new ImageAlphaSeekListener(this));
        dialog.setContentView(view);
        dialog.show();
    }

    // AdMob goes first while it has not been shown; afterwards, or when AdMob is off, the Facebook ad is tried.
    public final void applyAdmobAdFlow() {
        // With no config, no ad is shown.
        if (StartActivity.configBean != null) {
            int isAdmobEnabled = StartActivity.configBean.getIsAdmobEnable();
            // Enable values other than 0 or 1 return without showing anything.
            if (isAdmobEnabled != 0) {
                if (isAdmobEnabled != 1) {
                    return;
                }
                // While AdMob has not been shown, only AdMob is tried. The loading dialog is not
                // used for it, and if AdMob has not loaded nothing appears.
                if (!admobShown) {
                    showAdmobInterstitial();
                    return;
                }
                // After AdMob has been shown, the Facebook ad is tried only if Facebook is enabled
                // and has not yet been shown. For example, with admob=1, admobShown=true, fb=1 and
                // fbShown=false, the dialog opens and the Facebook ad shows, or the dialog closes
                // again.
                if (StartActivity.configBean.getIsfbEnable() != 1 || fbShown) {
                    return;
                }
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
            // Reached only on the Facebook path, after the loading dialog has been shown.
            showAdOrDismissDialog();
        }
    }

    // Facebook goes first while it has not been shown; afterwards, or when Facebook is off, AdMob is tried.
    public final void applyFbAdFlow() {
        // With no config, no ad is shown.
        if (StartActivity.configBean != null) {
            int isfbEnabled = StartActivity.configBean.getIsfbEnable();
            // Facebook enable values other than 0 or 1 return without showing anything.
            if (isfbEnabled != 0) {
                if (isfbEnabled != 1) {
                    return;
                }
                // The Facebook ad is tried first behind the loading dialog. showAdOrDismissDialog
                // closes the dialog again when no ad is loaded.
                if (!fbShown) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    showAdOrDismissDialog();
                    return;
                }
                // After Facebook has been shown, AdMob is tried only if it is enabled and not yet
                // shown. For example, fb=1, fbShown=true, admob=1 and admobShown=false reach
                // showAdmobInterstitial.
                if (StartActivity.configBean.getIsAdmobEnable() != 1 || admobShown) {
                    return;
                }
            } else if (StartActivity.configBean.getIsAdmobEnable() != 1 || admobShown) {
                return;
            }
            // Reached when AdMob is chosen. Unlike the Facebook path, no loading dialog is shown
            // first.
            showAdmobInterstitial();
        }
    }

    /**
     * Full-screen popup for editing the quote text, with a banner ad in its backdrop. Done and
     * cancel get the popup so they can close it. The clear, next and saved-quotes buttons get the
     * EditText they change.
     */
    public void showTextInputPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        View popupView = inflater.inflate(R.layout.popup_text_input, null);
        ImageView ivDone = popupView.findViewById(R.id.iv_done);
        LinearLayout btnClearText = popupView.findViewById(R.id.btn_clear_text);
        ImageView btnCancel = popupView.findViewById(R.id.btn_cancel);
        LinearLayout btnNextQuote = popupView.findViewById(R.id.btn_next_quote);
        LinearLayout btnSavedQuotes = popupView.findViewById(R.id.btn_saved_quotes);
        EditText newTextInput = popupView.findViewById(R.id.new_text_input);
        FrameLayout backdrop = popupView.findViewById(R.id.backdrop);
        AppConfig adConfig = StartActivity.configBean;
        // Without config no banner is loaded. AdMob wins when both providers are enabled.
        if (adConfig != null) {
            if (adConfig.getIsAdmobEnable() == 1) {
                MyApplication.loadAdMobBanner(this, 1, backdrop, StartActivity.configBean.getAdMobBanner());
            } else if (StartActivity.configBean.getIsfbEnable() == 1) {
                MyApplication.loadFacebookBanner(this, backdrop, StartActivity.configBean.getFbBanner());
            }
        }
        PopupWindow pw = new PopupWindow(this);
        pw.setContentView(popupView);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText receives key input. The popup fills the window from the top.
        pw.setFocusable(true);
        // The popup gets no background drawable; its layout fills the whole window.
        pw.setBackgroundDrawable(null);
        pw.showAtLocation(popupView, Gravity.TOP, 0, 0);
        // The field is filled with the current quote only when that text is not empty.
        if (!quoteText.getText().toString().isEmpty()) {
            newTextInput.setText(quoteText.getText().toString());
        }
        ivDone.setOnClickListener(new ApplyTextClickListener(this, newTextInput, pw));
        btnClearText.setOnClickListener(new ClearTextClickListener(this, newTextInput));
        btnNextQuote.setOnClickListener(new NextTextClickListener(this, newTextInput));
        btnSavedQuotes.setOnClickListener(new PromptTextClickListener(this, newTextInput));
        btnCancel.setOnClickListener(new DismissPopupClickListener(this, pw));
    }

    /**
     * Full-screen popup listing savedQuotes. A picked quote goes to the caller's callback through
     * PopupResultHolder, which also holds the popup so it can close it. Back uses the same
     * callback and popup.
     */
    public void showSavedQuotesPopup(TextCallback callback) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        View customView = layoutInflater.inflate(R.layout.popup_saved_quotes, null);
        ImageView btnBack = customView.findViewById(R.id.btn_back);
        RecyclerView quotesList = customView.findViewById(R.id.quotes_list);
        PopupWindow pw = new PopupWindow(this);
        pw.setContentView(customView);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(null);
        pw.showAtLocation(customView, Gravity.TOP, 0, 0);
        PopupListeners listAdapter = new PopupListeners(this, savedQuotes, new PopupResultHolder(this, callback, pw));
        btnBack.setOnClickListener(new ClearPopupClickListener(this, callback, pw));
        quotesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        quotesList.setAdapter(listAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here; it goes through onBackPressed and so
        // finishes the screen. Every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Inner class, so it calls this activity's methods and static accessors through
     * quoteCreateActivity.this. It returns 0 when the image was written and 1 when an IOException
     * occurred.
     */
    public class SaveAndShareTask extends AsyncTask<Void, Void, Integer> {
        public final String fileName;
        public final Bitmap bitmap;
        public final String folderName;
        public final Handler handler;
        public final quoteCreateActivity activity;

        /**
         * The canvas image is captured here, on the thread that creates the task, before
         * doInBackground leaves the main thread. The Handler is bound to that same thread's
         * looper.
         */
        public SaveAndShareTask(quoteCreateActivity activity, String folderName, String fileName, Bitmap bitmap) {
            this.activity = activity;
            this.folderName = folderName;
            this.fileName = fileName;
            this.bitmap = captureCanvasBitmap();
            this.handler = new Handler();
        }

        @Override
        public void onPreExecute() {
            // showLoadingDialog is a BaseActivity method, and it runs before the background work
            // starts.
            showLoadingDialog();
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(Void... params) {
            String folder = folderName;
            String name = fileName;
            Bitmap asset = bitmap;
            Integer result = Integer.valueOf(0);
            // The target is Pictures/<folderName>/<fileName> in public storage. outputFile is set
            // before writing, so on failure it still holds the attempted path.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, AppUtils.concat(folder, "/", name));
            setOutputFile(quoteCreateActivity.this, file);
            FileOutputStream outputStream;
            try {
                file = getOutputFile(quoteCreateActivity.this);
                // Creates the folder if it is missing. If it already exists, mkdirs returns false
                // and the write still goes ahead.
                file.getParentFile().mkdirs();
                outputStream = new FileOutputStream(getOutputFile(quoteCreateActivity.this));
                // Writes a JPEG at quality 100.
                asset.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
                File imageFile = getOutputFile(quoteCreateActivity.this);
                String[] files = new String[]{imageFile.toString()};
                // Asks the media scanner to index the new file so that gallery apps can find it.
                // MediaScanListener gets this task.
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
            // The dialog is closed before the result is checked, so it goes away whether the save
            // worked or not.
            dismissDialog();
            // 1 is a failed save: there is no file to share.
            if (result != 0) {
                Toast.makeText(quoteCreateActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The share screen gets the file's absolute path in the "shareuri" extra. Request 101
            // lets onActivityResult finish this activity when sharing returns OK.
            Intent shareIntent = new Intent(quoteCreateActivity.this, ShareActivity.class);
            shareIntent.putExtra("shareuri", getOutputFile(quoteCreateActivity.this).getAbsolutePath());
            startActivityForResult(shareIntent, 101);
            // The Facebook-first ad flow runs while the share screen opens.
            quoteCreateActivity.applyFbPolicy(quoteCreateActivity.this);
        }
    }
}
