// Stand-in for Facebook Audience Network's com.facebook.ads.MediaView: the view of a native ad's image or video (stays empty, as no ad ever loads).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
