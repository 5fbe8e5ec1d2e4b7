// Stand-in for com.haozhang.lib.SlantedTextView (android-slanted-textview, not served by Maven Central).
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SlantedTextView extends AppCompatTextView {

    public SlantedTextView(Context context) {
        super(context);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
