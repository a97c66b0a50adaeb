/*
 * Confirmation screen shown before the app closes. Yes returns RESULT_OK to the caller and closes;
 * No just closes, which leaves the default canceled result.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    public Button noButton, yesButton;

    /**
     * Left empty so the system back key cannot dismiss the prompt; only the two buttons close it.
     */
    @Override
    public void onBackPressed()
    {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.view_popup);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);

        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.no:
                finish();
                break;
            case R.id.yes:
                // StartActivity finishes itself on RESULT_OK under request code 102, so only this
                // button leaves the app.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
