/*
 * Swaps between two editor panels on a tab click. The chosen tab gets the frame_1 background and
 * the other the frame background. panelOne is hidden and panelTwo shown. It changes only these
 * four views, so tabs and panels from other switchers keep their current state.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class FirstTabSwitchListener implements View.OnClickListener {
    public final quoteCreateActivity activity;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout panelOne;
    /**
     * panelTwo is a RelativeLayout here, unlike the LinearLayout panels in some sibling switchers.
     */
    public final RelativeLayout panelTwo;

    public FirstTabSwitchListener(quoteCreateActivity activity, LinearLayout tabOne, LinearLayout tabTwo,
                                  LinearLayout panelOne, RelativeLayout panelTwo) {
        this.activity = activity;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
    }

    @Override
    public void onClick(View v) {
        tabOne.setBackground(activity.getResources().getDrawable(R.drawable.frame_1));
        tabTwo.setBackground(activity.getResources().getDrawable(R.drawable.frame));
        // GONE rather than INVISIBLE frees panelOne's space, so panelTwo can take its place in the
        // layout.
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.VISIBLE);
    }
}
