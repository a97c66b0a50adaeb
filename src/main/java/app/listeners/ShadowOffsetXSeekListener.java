package app.listeners;

import android.widget.SeekBar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Rebuilds the full shadow when the drag ends, keeping the blur the text already has. Offset math
 * truncates, so progress 15 gives 750/100 = 7, not 7.5.
 */
public class ShadowOffsetXSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final quoteCreateActivity activity;
    public final SeekBar offsetXBar;
    public final ColorSeekBar colorBar;

    public ShadowOffsetXSeekListener(quoteCreateActivity activity, SeekBar offsetXBar, ColorSeekBar colorBar) {
        this.activity = activity;
        this.offsetXBar = offsetXBar;
        this.colorBar = colorBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The offsets are reread from the bars, so offsets set elsewhere are overwritten.
        activity.quoteText.setShadowLayer(
                activity.quoteText.getShadowRadius(),
                (float)((offsetXBar.getProgress() * 50) / 100),
                (float)((seekBar.getProgress() * 50) / 100),
                colorBar.getColor(true)
        );
    }
}
