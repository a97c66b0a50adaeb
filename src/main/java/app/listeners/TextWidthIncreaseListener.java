/*
 * Widens the quote text by 40 px on each click.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class TextWidthIncreaseListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public TextWidthIncreaseListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The measured width is used as the base, so a view at 300 px becomes 340 px even if its
        // param was WRAP_CONTENT.
        activity.quoteText.getLayoutParams().width = activity.quoteText.getWidth() + 40;
        // Editing the width field alone does not relayout the view. requestLayout applies the new
        // size.
        activity.quoteText.requestLayout();
    }
}
