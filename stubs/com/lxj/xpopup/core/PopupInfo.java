// Stand-in for XPopup's popup options (com.lxj.xpopup.core.PopupInfo).
package com.lxj.xpopup.core;

/**
 * Only five of XPopup's options.
 */
public class PopupInfo {
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean hasShadowBg = true;
    public int offsetY = 0;
    public boolean isDismissOnTouchOutside = true;
}
