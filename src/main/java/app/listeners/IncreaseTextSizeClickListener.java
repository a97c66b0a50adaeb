/*
 * Makes the activity's quote text larger by a fixed step on each click.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import util.TextSizeUtils;

public class IncreaseTextSizeClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public IncreaseTextSizeClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getTextSize returns pixels, and 3 is added to it before the conversion.
        // setTextSize(float) then reads the converted value as sp. The guard checks only the
        // current size and lets any size that converts to zero or more grow.
        if (TextSizeUtils.convertTextSize(activity, activity.quoteText.getTextSize()) >= 0) {
            activity.quoteText.setTextSize(TextSizeUtils.convertTextSize(activity, activity.quoteText.getTextSize() + 3));
        }
    }
}
