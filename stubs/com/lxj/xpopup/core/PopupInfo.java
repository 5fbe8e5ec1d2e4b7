// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup, not served by Maven Central).
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public PopupPosition popupPosition = null;
}
