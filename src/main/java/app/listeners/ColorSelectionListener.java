/*
 * Applies a color from a fixed palette to the quote text when the color adapter reports a selected
 * position.
 */
package app.listeners;

import app.adapters.ColorAdapter;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ColorSelectionListener implements ColorAdapter.ColorChangeCallback {
    public final quoteCreateActivity activity;
    public final int[] colors;

    public ColorSelectionListener(quoteCreateActivity activity, int[] colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void onColorSelected(int position) {
        // position indexes straight into colors, so the adapter must report positions within the
        // array's length.
        activity.quoteText.setTextColor(colors[position]);
    }
}
