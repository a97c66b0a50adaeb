package app.listeners;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

import components.ActivityListeners;

/**
 * Applies the font chosen in the font list to the quote text
 */
public class ActivityHolder2 implements ActivityListeners.ActivityListener {
    public final quoteCreateActivity activity;

    public ActivityHolder2(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontSelected(int position) {
        activity.quoteText.setTypeface(activity.fontList.get(position));
    }
}
