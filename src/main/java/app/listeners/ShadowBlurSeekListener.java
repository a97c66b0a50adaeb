/*
 * Sets the quote text's shadow from four controls: this bar sets the blur radius, two bars set the
 * x and y offsets, and a colour bar sets the colour. The other three controls are only read at the
 * moment this bar is released, so their positions at that moment are the ones used.
 */
package app.listeners;

import android.widget.SeekBar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Rebuilds the whole shadow from this bar plus the two offset bars, because setShadowLayer
 * replaces every earlier shadow value at once.
 */
public class ShadowBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final quoteCreateActivity activity;
    public final android.widget.SeekBar offsetXBar;
    public final android.widget.SeekBar offsetYBar;
    public final ColorSeekBar colorBar;

    public ShadowBlurSeekListener(quoteCreateActivity activity, android.widget.SeekBar offsetXBar,
                                  android.widget.SeekBar offsetYBar, ColorSeekBar colorBar) {
        this.activity = activity;
        this.offsetXBar = offsetXBar;
        this.offsetYBar = offsetYBar;
        this.colorBar = colorBar;
    }

    /**
     * Empty, so the shadow is not rebuilt while the bar is being dragged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * For example, blur 100 with offsets 30 and 0 gives a radius of 2500/100 = 25 and offsets of
     * 15 and 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Applied only when the drag ends. Integer math truncates before the cast, so progress 10
        // gives a radius of 250/100 = 2, and the offsets reach 50 at progress 100.
        activity.quoteText.setShadowLayer(
                (float) ((seekBar.getProgress() * 25) / 100),
                (float) ((offsetXBar.getProgress() * 50) / 100),
                (float) ((offsetYBar.getProgress() * 50) / 100),
                colorBar.getColor(true)
        );
    }
}
