/*
 * Sets up its window in the constructor and widens it in onStart, so content set between the two
 * shows as a full-width panel at the bottom.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog without title that sits at the bottom of the screen, full width, over a dimmed screen.
 */
public class BottomPanelDialog extends Dialog {
    public BottomPanelDialog(Context context) {
        super(context);
        // Must come before any content is set, which is why it sits in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so only the content layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set here, after setContentView, which resets a floating window to wrap its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
