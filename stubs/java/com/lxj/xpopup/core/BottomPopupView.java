// Stands in for XPopup's BottomPopupView: full-width content docked at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    /** Holds the inflated getImplLayoutId() layout; set before onCreate() runs. */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout createContainer() {
        FrameLayout frame = new FrameLayout(getContext());
        // There is no drag to dismiss here; XPopup's BottomPopupView lets the user drag the
        // content down to close it.
        frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bottomPopupContainer = frame;
        return frame;
    }
}
