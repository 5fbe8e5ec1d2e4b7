// Stand-in for com.lxj.xpopup.core.DrawerPopupView (XPopup, not served by Maven Central).
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }
}
