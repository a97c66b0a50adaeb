package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

/**
 * Every click applies the same fixed gravity, so repeated clicks change nothing further.
 */
public class TextGravityClickListener implements View.OnClickListener {
    public final quoteCreateActivity activity;

    public TextGravityClickListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quoteText.setGravity(Gravity.RIGHT);
    }
}
