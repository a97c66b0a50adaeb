/*
 * Handles a tab click that swaps two LinearLayout panels. tabOne is highlighted with frame_1 and
 * tabTwo is reset to frame, then panelOne is hidden and panelTwo shown. It changes these four
 * views only, so the caller chooses which tab and panel counts as the current one.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class ThirdTabSwitchListener implements View.OnClickListener {
    public final quoteCreateActivity activity;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;

    public ThirdTabSwitchListener(quoteCreateActivity activity, LinearLayout tabOne, LinearLayout tabTwo,
                                  LinearLayout panelOne, LinearLayout panelTwo) {
        this.activity = activity;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
    }

    @Override
    public void onClick(View v) {
        // Both backgrounds are set on every click, so repeated clicks leave the same state.
        tabOne.setBackground(activity.getResources().getDrawable(R.drawable.frame_1));
        tabTwo.setBackground(activity.getResources().getDrawable(R.drawable.frame));
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.VISIBLE);
    }
}
