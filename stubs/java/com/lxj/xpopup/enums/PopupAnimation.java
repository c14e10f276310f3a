// Stands in for XPopup's PopupAnimation enum (only the constant the app uses).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromLeftTop
}
