/*
 * Shows a fixed privacy text and closes when the close button is tapped. The activity is its own
 * click listener and registers only that one button, so onClick ignores which view was tapped.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

/**
 * The privacy policy, in a scrolling text; the close button goes back to the home screen.
 */
public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built in code, not taken from resources, so it is not translated with the string files.
     */
    public static final String POLICY =
            "Privacy Policy\n\n"
            + "This app makes quote pictures on your device. It has no account and asks for no "
            + "personal details.\n\n"
            + "What it stores: the pictures you save, in Pictures/MyCreation on your device. "
            + "They stay there until you delete them, in the app or elsewhere. Nothing you make "
            + "is uploaded by the app.\n\n"
            + "Permissions: the app asks for storage access, only to open your photos as "
            + "backgrounds and to save and share your pictures.\n\n"
            + "Third parties: the app shows ads and counts its use through third-party services "
            + "(advertising networks and analytics). They may collect device identifiers and usage "
            + "data under their own privacy policies.\n\n"
            + "Changes to this policy are shown on this screen.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply policy_text and policy_close, which the next lines look up.
        setContentView(R.layout.activity_policy);
        ((TextView) findViewById(R.id.policy_text)).setText(POLICY);
        findViewById(R.id.policy_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // finish ends this screen and returns to whichever screen opened it.
        finish();
    }
}
