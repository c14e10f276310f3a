// Stands in for XPopup's AttachPopupView: content placed just below the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        View anchor = popupInfo.atView;
        if (content == null || anchor == null) {
            return;
        }
        int[] anchorLoc = new int[2];
        int[] selfLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        getLocationInWindow(selfLoc);
        float x = anchorLoc[0] - selfLoc[0];
        if (popupInfo.isCenterHorizontal) {
            x += (anchor.getWidth() - content.getWidth()) / 2f;
        }
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        // The content always goes below the anchor; XPopup's AttachPopupView shows it above when
        // there is not enough room below.
        float y = anchorLoc[1] - selfLoc[1] + anchor.getHeight() + popupInfo.offsetY;
        content.setTranslationX(x - content.getLeft());
        content.setTranslationY(y - content.getTop());
    }
}
