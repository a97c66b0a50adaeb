// Stand-in for Facebook Audience Network's com.facebook.ads.AdIconView: the view of a native ad's icon (stays empty, as no ad ever loads).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
