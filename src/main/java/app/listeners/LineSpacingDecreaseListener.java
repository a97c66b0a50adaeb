package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class LineSpacingDecreaseListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public LineSpacingDecreaseListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Extra spacing resets to 1 px on every click, and the multiplier drops by 0.1 each time,
        // e.g. 1.0 to 0.9, but not below 0.1.
        activity.quoteText.setLineSpacing(1.0f, Math.max(0.1f, activity.quoteText.getLineSpacingMultiplier() - 0.1f));
    }
}
