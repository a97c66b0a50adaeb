/*
 * Rebuilds the whole text shadow each time the color bar moves. It combines the picked color with
 * the current positions of the blur and offset bars.
 */
package app.listeners;

import android.widget.SeekBar;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class ShadowColorPickListener implements ColorSeekBar.OnColorChangeListener {
    public final quoteCreateActivity activity;
    public final SeekBar blurBar;
    public final SeekBar offsetXBar;
    public final SeekBar offsetYBar;

    public ShadowColorPickListener(quoteCreateActivity activity,
                                   SeekBar blurBar,
                                   SeekBar offsetXBar,
                                   SeekBar offsetYBar) {
        this.activity = activity;
        this.blurBar = blurBar;
        this.offsetXBar = offsetXBar;
        this.offsetYBar = offsetYBar;
    }

    @Override
    public void onColorChangeListener(int position, int colorBarPosition, int colorValue) {
        // Integer division truncates before the float cast. Blur progress 10 gives 250/100 = 2,
        // and offset progress 3 gives 150/100 = 1. At progress 100 the blur is 25 px and each
        // offset is 50 px.
        activity.quoteText.setShadowLayer(
                (float) ((blurBar.getProgress() * 25) / 100),
                (float) ((offsetXBar.getProgress() * 50) / 100),
                (float) ((offsetYBar.getProgress() * 50) / 100),
                colorValue
        );
    }
}
