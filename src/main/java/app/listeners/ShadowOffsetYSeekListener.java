/*
 * Applies the shadow offsets only when a drag ends, reading the first offset from the bar that
 * fired and the second from offsetYBar.
 */
package app.listeners;

import android.widget.SeekBar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * All four shadow values are set together, since setShadowLayer replaces the previous shadow; the
 * blur is the text's present one and the color comes from colorBar.
 */
public class ShadowOffsetYSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final quoteCreateActivity activity;
    /**
     * Supplies the second offset argument of setShadowLayer.
     */
    public final android.widget.SeekBar offsetYBar;
    public final ColorSeekBar colorBar;

    public ShadowOffsetYSeekListener(quoteCreateActivity activity,
                                     android.widget.SeekBar offsetYBar,
                                     ColorSeekBar colorBar) {
        this.activity = activity;
        this.offsetYBar = offsetYBar;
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
        // Each offset is progress times 50 over 100 in integer math, so progress 7 gives 350/100 =
        // 3 px. Nothing changes while the thumb moves, only on release.
        activity.quoteText.setShadowLayer(
                activity.quoteText.getShadowRadius(),
                (float) ((seekBar.getProgress() * 50) / 100),
                (float) ((offsetYBar.getProgress() * 50) / 100),
                colorBar.getColor(true)
        );
    }
}
