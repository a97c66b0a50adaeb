/*
 * Shows the third of three panels, the sixth layout, and hides the fourth and fifth. It also sets
 * the selected background on the first layout and the unselected background on the second and
 * third.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class TabThreeClickListener implements View.OnClickListener {

    public final LinearLayout firstLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final quoteCreateActivity activity;
    public final LinearLayout sixthLayout;
    public final LinearLayout fourthLayout;
    /**
     * The parameters come in the same order as in the other two tab listeners, so callers can pass
     * one set of layouts to all three.
     */
    public TabThreeClickListener(quoteCreateActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout) {

        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
    }

    @Override
    public void onClick(View v) {
        // This background step is the same in all three tab listeners: each one gives the first
        // layout the selected drawable and the second and third layouts the unselected one.
        firstLayout.setBackground(activity.getResources().getDrawable(R.drawable.button_allcaps_selected_background));
        secondLayout.setBackground(activity.getResources().getDrawable(R.drawable.button_allcaps_unselected_background));
        thirdLayout.setBackground(activity.getResources().getDrawable(R.drawable.button_allcaps_unselected_background));
        // GONE takes a panel out of the layout so that it uses no space, which leaves only the
        // sixth layout shown and sized.
        fourthLayout.setVisibility(View.GONE);
        fifthLayout.setVisibility(View.GONE);
        sixthLayout.setVisibility(View.VISIBLE);

    }
}
