/*
 * Closes the given popup window when the attached view is clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class DismissPopupClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    /**
     * Only the popup is stored, and the activity argument is not kept.
     */
    public DismissPopupClickListener(quoteCreateActivity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
