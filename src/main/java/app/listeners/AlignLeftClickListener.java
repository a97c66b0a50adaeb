/*
 * Left-aligns the activity's quote text when the attached view is clicked, by changing the gravity
 * of the quote text view.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class AlignLeftClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public AlignLeftClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Gravity.LEFT sets only the horizontal axis, so unlike Gravity.CENTER it does not center
        // the text vertically.
        activity.quoteText.setGravity(Gravity.LEFT);
    }
}
