/*
 * Static helpers that load fonts into a list owned by the caller and build strings.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

public class AppUtils {
    /**
     * Loads the typeface at the given asset path and adds it to the list, so fonts keep the order
     * in which they are added.
     */
    public static void addTypeface(Context context, String assetPath, List<Typeface> fonts) {
        fonts.add(Typeface.createFromAsset(context.getAssets(), assetPath));
    }

    /**
     * Joins the parts in order with no separator. With no arguments it returns the empty string,
     * and a null part is appended as "null" by StringBuilder.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
