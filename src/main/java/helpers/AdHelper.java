/*
 * Opens the private preferences file named after the app's package when it is constructed.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives screens the app's preferences.
 */
public class AdHelper {
    public SharedPreferences preferences;

    public AdHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
