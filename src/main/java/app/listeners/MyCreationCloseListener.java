/*
 * Closes the saved-creations screen when the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.MyCreationActivity;

public class MyCreationCloseListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationCloseListener(MyCreationActivity MyCreationActivity) {
        this.activity = MyCreationActivity;
    }

    @Override
    public void onClick(View v) {
        // finish() takes this activity off the back stack, returning to the screen that opened it.
        this.activity.finish();
    }
}
