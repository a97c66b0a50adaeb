package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import util.TextSizeUtils;

public class DecreaseTextSizeClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public DecreaseTextSizeClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getTextSize returns pixels, and 3 is subtracted before TextSizeUtils.convertTextSize.
        // setTextSize(float) reads the result as sp; a size that would not stay above 0 is kept.
        if (TextSizeUtils.convertTextSize(activity, activity.quoteText.getTextSize() - 3) > 0) {
            activity.quoteText.setTextSize(TextSizeUtils.convertTextSize(activity, activity.quoteText.getTextSize() - 3));
        }
    }
}
