/*
 * Rotates the quote text to match the rotation bar, but only when the user lets go of the thumb.
 */
package app.listeners;

import android.widget.SeekBar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class TextRotationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final quoteCreateActivity activity;

    public TextRotationSeekListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Integer math truncates before the cast. Progress 50 gives 18000/100 = 180 degrees, and
        // progress 33 gives 11880/100 = 118. The range is 0 to 360 only if the bar's maximum is
        // 100.
        activity.quoteText.setRotation((float) ((seekBar.getProgress() * 360) / 100));
    }
}
