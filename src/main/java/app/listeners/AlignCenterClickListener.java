/*
 * Centers the activity's quote text when the attached view is clicked, by changing the gravity of
 * the quote text view.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class AlignCenterClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public AlignCenterClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Gravity.CENTER centers the text on both the horizontal and the vertical axis inside the
        // view.
        activity.quoteText.setGravity(Gravity.CENTER);
    }
}
