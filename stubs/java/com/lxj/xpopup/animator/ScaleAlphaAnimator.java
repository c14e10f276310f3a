// Stands in for XPopup's ScaleAlphaAnimator: sets the pivot and shows the content at full scale and alpha (no timing).
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {

    public ScaleAlphaAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (targetView != null && popupAnimation == PopupAnimation.ScaleAlphaFromLeftTop) {
            targetView.setPivotX(0);
            targetView.setPivotY(0);
        }
    }

    @Override
    public void animateShow() {
        if (targetView != null) {
            // XPopup's initAnimator sets zero scale and alpha, and the values are animated to 1
            // over a duration; here they jump at once.
            targetView.setScaleX(1f);
            targetView.setScaleY(1f);
            targetView.setAlpha(1f);
        }
    }

    @Override
    public void animateDismiss() {
        if (targetView != null) {
            targetView.setAlpha(0f);
        }
    }
}
