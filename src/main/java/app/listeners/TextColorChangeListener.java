/*
 * Sets the quote text color directly from the color seek bar as it moves.
 */
package app.listeners;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final quoteCreateActivity activity;

    public TextColorChangeListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChangeListener(int position, int colorBarPosition, int colorValue) {
        // Only colorValue is used. The bar position arguments do not affect the result.
        activity.quoteText.setTextColor(colorValue);
    }
}
