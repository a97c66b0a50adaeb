/*
 * Converts a pixel size to sp by dividing by scaledDensity: for example, 30 px at a scaledDensity
 * of 3 gives 10 sp.
 */
package util;

import android.content.Context;

public class TextSizeUtils {
    /**
     * Pixels to scaled pixels (sp) with the screen's font scale.
     */
    public static float convertTextSize(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
