/*
 * Toggles the editor from a RelativeLayout panel to a LinearLayout panel on click. tabOne is set
 * to frame_1 and tabTwo to frame, then panelOne is set to GONE and panelTwo to VISIBLE. Views not
 * passed in keep their current state, so each switcher controls only its own two tabs and panels.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class SecondTabSwitchListener implements View.OnClickListener {
    public final quoteCreateActivity activity;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    /**
     * Unlike in FirstTabSwitchListener, the panel being hidden is the RelativeLayout and the one
     * being shown is a LinearLayout.
     */
    public final RelativeLayout panelOne;
    public final LinearLayout panelTwo;

    public SecondTabSwitchListener(quoteCreateActivity activity, LinearLayout tabOne, LinearLayout tabTwo,
                                   RelativeLayout panelOne, LinearLayout panelTwo) {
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
        // GONE removes panelOne from layout entirely, so it takes no space while panelTwo is
        // shown.
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.VISIBLE);
    }
}
