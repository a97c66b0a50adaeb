/*
 * Base activity that gives subclasses shared dialog, toolbar, settings and lifecycle helpers.
 * onCreate requests no title bar and fullscreen before calling super.onCreate, then creates an ad
 * helper and a click-sound player, and onDestroy releases that player. showLoadingDialog stores
 * its dialog in popups, which dismissDialog later closes, so dismissDialog depends on an earlier
 * showLoadingDialog call.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import app.listeners.DialogCancelListener;

import helpers.AdHelper;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.widget.TextViewPlus;

import app.listeners.ExitDialogListener;

public class BaseActivity extends AppCompatActivity
{
    public AdHelper mAdHelper;
    public AlertDialog popups;
    public MediaPlayer clickPlayer;

    /**
     * Runs once when the class is loaded, before any instance is created.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Each call overwrites popups, so dismissDialog closes only the most recently shown loading
     * dialog.
     */
    public void showLoadingDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.progressbar_bg, null));
        popups = builder.create();
        // The transparent window background leaves only the inflated progress layout visible.
        popups.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside touches will not close this dialog, so only dismissDialog
        // removes it.
        popups.setCancelable(false);
        popups.show();
    }

    public void showPermissionDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new ExitDialogListener(this));
        builder.setNegativeButton("Cancel", new DialogCancelListener(this));
        builder.show();
    }

    /**
     * Writes the title into the toolbar's custom text view and installs the toolbar as the action
     * bar with its own title, home and up indicators hidden. If the text view lookup or cast
     * throws, the error is only printed and the toolbar is still installed.
     */
    public void setToolbarTitle(boolean icon, String title)
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        try
        {
            ((TextViewPlus) toolbar.findViewById(R.id.txt_hearder_title)).setText(title);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is added, so subclasses must call
        // setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        mAdHelper = new AdHelper(this);
        clickPlayer = MediaPlayer.create(this, R.raw.button_click);
    }

    @Override
    public void onDestroy()
    {
        // create gives null when the sound can't be opened.
        if (clickPlayer != null) {
            clickPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Throws NullPointerException if showLoadingDialog has not run, because popups is assigned
     * only there.
     */
    public void dismissDialog()
    {
        popups.dismiss();
    }

    public BaseActivity getActivity()
    {
        return this;
    }

    /**
     * Opens the system details screen for this app's own package, and the result comes back with
     * request code 101.
     */
    public void openAppSettings()
    {
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        i.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(i, 101);
    }
}
