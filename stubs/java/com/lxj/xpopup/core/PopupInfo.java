// Stands in for XPopup's per-popup settings collected by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean moveUpToKeyboard = true;
    public boolean isCenterHorizontal = false;
    public View atView;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
