/*
 * Opens quoteCreateActivity with QuoteEditorTest's helpers and works the style, colour, shadow and
 * opacity dialogs by clicking their buttons and dragging their bars. Each assert ties a control to
 * the property it sets on quoteText or previewImage, using the activity's scales in integer maths.
 * Rotation is progress * 360 / 100, shadow blur is progress * 25 / 100, and the offsets are
 * progress * 50 / 100. Opacity is one minus progress / 100, applied as the alpha of the preview.
 * QuoteDatabase.instance is cleared before and after every test.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import static com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.QuoteEditorTest.drag;
import static com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.QuoteEditorTest.idle;
import static com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.QuoteEditorTest.open;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import database.QuoteDatabase;

/** The editor's four bottom panels, each opened by its button and used by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteEditorPanelsTest {
    @Before
    @After
    public void reset() {
        QuoteDatabase.instance = null;
    }

    /**
     * Clicks a panel button, drains the looper so the dialog is shown, and returns the newest
     * dialog.
     */
    static Dialog openPanel(View button) {
        button.performClick();
        idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        return panel;
    }

    /** Clicks a tab and checks that of the sections only the given one shows. */
    static void tab(Dialog panel, int tab, int shown, int... sections) {
        panel.findViewById(tab).performClick();
        idle();
        for (int section : sections) {
            // The tab's own section must be VISIBLE and every other one GONE, not INVISIBLE.
            assertEquals(section == shown ? View.VISIBLE : View.GONE, panel.findViewById(section).getVisibility());
        }
    }

    static void click(Dialog panel, int id) {
        panel.findViewById(id).performClick();
        idle();
    }

    @Test
    public void stylePanelTabsSizeAlignRotationSpacingWidthFont() {
        quoteCreateActivity activity = open();
        // Rotation is set before opening so the angle bar starts from the present rotation: 90 *
        // 100 / 360 = 25.
        activity.quoteText.setRotation(90);
        Dialog panel = openPanel(activity.btnStyle);
        int[] sections = {R.id.font_tab_container, R.id.main_tab_container, R.id.tweak_tab_container};
        tab(panel, R.id.main_tab_btn, R.id.main_tab_container, sections);
        float size = activity.quoteText.getTextSize();
        click(panel, R.id.increase_text_size);
        // Each size step is 3 pixels, and the decrease brings the size back exactly.
        assertEquals(size + 3, activity.quoteText.getTextSize(), 0.01);
        click(panel, R.id.decrease_text_size);
        assertEquals(size, activity.quoteText.getTextSize(), 0.01);
        click(panel, R.id.align_left);
        // Masked to the horizontal bits, since getGravity also holds the vertical part.
        assertEquals(Gravity.LEFT, activity.quoteText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(panel, R.id.align_right);
        assertEquals(Gravity.RIGHT, activity.quoteText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(panel, R.id.align_center);
        // Centre is compared whole: CENTER covers both axes, so the vertical part must be centred
        // too.
        assertEquals(Gravity.CENTER, activity.quoteText.getGravity());

        tab(panel, R.id.tweak_tab_btn, R.id.tweak_tab_container, sections);
        SeekBar angle = panel.findViewById(R.id.angle_seek_bar);
        assertEquals(25, angle.getProgress());
        // The drag runs from a quarter to half of the bar's width, so the thumb passes 25 to the
        // right.
        drag(angle, angle.getWidth() / 4f, angle.getWidth() / 2f);
        assertTrue(angle.getProgress() > 25);
        // Integer maths: for example, progress 50 gives 50 * 360 / 100 = 180 degrees.
        assertEquals(angle.getProgress() * 360 / 100, activity.quoteText.getRotation(), 0);
        float spacing = activity.quoteText.getLineSpacingMultiplier();
        click(panel, R.id.increase_spacing);
        // The line spacing multiplier moves in steps of 0.1.
        assertEquals(spacing + 0.1f, activity.quoteText.getLineSpacingMultiplier(), 0.001);
        click(panel, R.id.decrease_spacing);
        assertEquals(spacing, activity.quoteText.getLineSpacingMultiplier(), 0.001);
        int width = activity.quoteText.getWidth();
        click(panel, R.id.decrease_width);
        // The width moves in steps of 40 pixels. It is read after idle, once the view has been
        // laid out again.
        assertEquals(width - 40, activity.quoteText.getWidth());
        click(panel, R.id.increase_width);
        assertEquals(width, activity.quoteText.getWidth());

        tab(panel, R.id.font_tab_btn, R.id.font_tab_container, sections);
        RecyclerView fonts = panel.findViewById(R.id.font_list);
        // Font rows use the panel_text colour, and the third row stands for fontList index 2.
        assertEquals(activity.getColor(R.color.panel_text), ((TextView) fonts.getChildAt(2)).getCurrentTextColor());
        fonts.getChildAt(2).performClick();
        // It must be the very same Typeface object from fontList, not just an equal one.
        assertSame(activity.fontList.get(2), activity.quoteText.getTypeface());
    }

    @Test
    public void colourPanelPaletteAndColourBarDragColourTheQuote() {
        quoteCreateActivity activity = open();
        Dialog panel = openPanel(activity.btnColor);
        int[] palette = activity.getResources().getIntArray(R.array.palette_colors);
        RecyclerView swatches = panel.findViewById(R.id.color_recycler);
        // There is one swatch for each palette_colors item.
        assertEquals(palette.length, swatches.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) swatches.getLayoutManager()).getSpanCount());
        // With two spans, item 1 has item 0's left edge and sits below it, so the grid fills its
        // two rows first and then moves across.
        assertEquals(swatches.getChildAt(0).getLeft(), swatches.getChildAt(1).getLeft());
        assertTrue(swatches.getChildAt(1).getTop() > swatches.getChildAt(0).getTop());
        swatches.getChildAt(3).performClick();
        // Tapping swatch 3 makes palette[3] the text colour.
        assertEquals(palette[3], activity.quoteText.getCurrentTextColor());

        int[] sections = {R.id.palette_container, R.id.color_bar_container};
        tab(panel, R.id.tab_color_bar, R.id.color_bar_container, sections);
        ColorSeekBar bar = panel.findViewById(R.id.color_seek_bar);
        // Dragging from the start of the bar to 30 % of its width must move the colour away from
        // the swatch, to the bar's own colour.
        drag(bar, 0, bar.getWidth() * 0.3f);
        assertNotEquals(palette[3], activity.quoteText.getCurrentTextColor());
        assertEquals(bar.getColor(true), activity.quoteText.getCurrentTextColor());
        tab(panel, R.id.tab_palette, R.id.palette_container, sections);
    }

    @Test
    public void shadowPanelOpensAtPresentShadowAndBarsSetIt() {
        quoteCreateActivity activity = open();
        // The shadow is set before opening to blur 5, dx 10 and dy 4. The bars then open at 5 *
        // 100 / 25 = 20, 10 * 100 / 50 = 20 and 4 * 100 / 50 = 8.
        activity.quoteText.setShadowLayer(5, 10, 4, Color.BLACK);
        Dialog panel = openPanel(activity.btnShadow);
        SeekBar blur = panel.findViewById(R.id.blur_seek_bar);
        SeekBar dx = panel.findViewById(R.id.dx_seek_bar);
        SeekBar dy = panel.findViewById(R.id.dy_seek_bar);
        assertEquals(20, blur.getProgress());
        assertEquals(20, dx.getProgress());
        assertEquals(8, dy.getProgress());
        drag(blur, blur.getWidth() / 5f, blur.getWidth() / 2f);
        // The blur drag changes only the radius; the offsets stay at 10 and 4.
        assertEquals(blur.getProgress() * 25 / 100, activity.quoteText.getShadowRadius(), 0);
        assertEquals(10, activity.quoteText.getShadowDx(), 0);
        assertEquals(4, activity.quoteText.getShadowDy(), 0);
        // An offset bar moves only its offset: the blur and the other offset stay.
        float radius = activity.quoteText.getShadowRadius();
        drag(dx, dx.getWidth() / 5f, dx.getWidth() * 0.8f);
        assertEquals(dx.getProgress() * 50 / 100, activity.quoteText.getShadowDx(), 0);
        assertEquals(radius, activity.quoteText.getShadowRadius(), 0);
        assertEquals(4, activity.quoteText.getShadowDy(), 0);
        // The dy bar is dragged from 1/12 to 0.6 of its width, and its progress * 50 / 100 becomes
        // the y offset.
        drag(dy, dy.getWidth() / 12f, dy.getWidth() * 0.6f);
        assertEquals(dy.getProgress() * 50 / 100, activity.quoteText.getShadowDy(), 0);
        assertEquals(radius, activity.quoteText.getShadowRadius(), 0);

        int[] sections = {R.id.shadow_container, R.id.shadow_color_container};
        tab(panel, R.id.tab_shadow_color, R.id.shadow_color_container, sections);
        ColorSeekBar bar = panel.findViewById(R.id.color_seek_bar);
        // The shadow colour bar changes only the colour, and the radius still follows the blur
        // bar.
        drag(bar, 0, bar.getWidth() * 0.6f);
        assertNotEquals(Color.BLACK, bar.getColor(true));
        assertEquals(bar.getColor(true), activity.quoteText.getShadowColor());
        assertEquals(blur.getProgress() * 25 / 100, activity.quoteText.getShadowRadius(), 0);
        tab(panel, R.id.tab_shadow, R.id.shadow_container, sections);
    }

    @Test
    public void opacityPanelOpensAtPresentAlphaAndBarSetsIt() {
        quoteCreateActivity activity = open();
        // An alpha of 0.25 opens the bar at (1 - 0.25) * 100 = 75, because the bar holds
        // transparency, not opacity.
        activity.previewImage.setAlpha(0.25f);
        Dialog panel = openPanel(activity.btnOpacity);
        SeekBar opacity = panel.findViewById(R.id.opacity_seek_bar);
        assertEquals(75, opacity.getProgress());
        // Dragging left from three quarters to a third lowers the progress, which raises the
        // alpha.
        drag(opacity, opacity.getWidth() * 0.75f, opacity.getWidth() / 3f);
        assertTrue(opacity.getProgress() < 75);
        assertEquals(1f - opacity.getProgress() / 100f, activity.previewImage.getAlpha(), 0.001);
    }
}
