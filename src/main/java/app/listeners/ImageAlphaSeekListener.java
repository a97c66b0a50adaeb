/*
 * Turns the seek bar's final position into the preview image's transparency.
 */
package app.listeners;

import android.widget.SeekBar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ImageAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Used only to reach previewImage.
     */
    public final quoteCreateActivity activity;

    public ImageAlphaSeekListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so dragging gives no live preview. The alpha changes only when the finger lifts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This changes previewImage, not the text. Float division gives progress 0 as opaque, 25
        // as 0.75 and 100 as fully transparent.
        activity.previewImage.setAlpha(1.0f - ((float) seekBar.getProgress() / 100.0f));
    }
}
