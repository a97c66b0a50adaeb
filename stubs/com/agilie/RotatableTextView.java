// Stand-in for the Agilie library's com.agilie.RotatableTextView: a text view; every call the app makes on it is TextView's.
package com.agilie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotatableTextView extends AppCompatTextView {
    public RotatableTextView(Context context) {
        super(context);
    }

    public RotatableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
