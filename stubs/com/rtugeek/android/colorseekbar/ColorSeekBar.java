// Stand-in for the ColorSeekBar library's com.rtugeek.android.colorseekbar.ColorSeekBar: a horizontal colour bar; touching it picks the colour under the finger and tells the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private final Paint paint = new Paint();
    private OnColorChangeListener listener;
    private int color = COLORS[0];

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** There is no alpha bar: every colour is opaque, with or without alpha. */
    public int getColor(boolean withAlpha) {
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int barHeight = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The position along the bar (0..1) falls between two neighbouring colours.
            float fraction = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
            float segment = fraction * (COLORS.length - 1);
            int index = Math.min((int) segment, COLORS.length - 2);
            float t = segment - index;
            int from = COLORS[index], to = COLORS[index + 1];
            color = Color.rgb(mix(Color.red(from), Color.red(to), t),
                    mix(Color.green(from), Color.green(to), t),
                    mix(Color.blue(from), Color.blue(to), t));
            if (listener != null) {
                // alphaBarPosition is always 0 here, as there is no alpha bar; the colour position
                // is the percentage along the bar, so a touch at the middle gives 50.
                listener.onColorChangeListener((int) (fraction * 100), 0, color);
            }
        }
        return true;
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }
}
