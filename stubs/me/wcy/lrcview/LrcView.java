// Stand-in for me.wcy.lrcview.LrcView (lrcview, not served by Maven Central).
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LrcView extends AppCompatTextView {

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadLrc(String lrcText) {
        // Shows the lyrics as static text with bracket tags removed, where lrcview parses timed
        // lines and scrolls them.
        setText(lrcText == null ? "" : lrcText.replaceAll("\\[[^\\]]*\\]", ""));
    }
}
