/*
 * A text view whose setContent sets the text and marks the view selected. A TextView configured
 * for marquee ellipsizing only scrolls its text while it is selected.
 */
package com.app.bbrjk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }
}
