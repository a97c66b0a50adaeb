/*
 * The one-method contract that TapClickListener calls for every click it receives.
 */
package callbacks;

import android.view.View;

/**
 * Receives the view that was clicked.
 */
public interface ViewClickCallback {
    void handleView(View view);
}
