/*
 * Adds nothing to AppCompatTextView except the two constructors a view needs to be created in code
 * or inflated from XML.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The toolbar's title text view.
 */
public class TextViewPlus extends AppCompatTextView {
    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
