/*
 * Shows a centered popup whose one action, the upgrade button, opens the purchase screen tagged
 * with the Insights source and then closes the popup.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;

public class UpgradeProPpw extends CenterPopupView {

    public UpgradeProPpw(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // No context is kept in a field, so the popup's own getContext() starts the purchase
        // screen.
        findViewById(R.id.btn_upgrade).setOnClickListener(view -> {
            PurchaseActivity.start(getContext(), ProSource.Insights.getValue());
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.upgrade_pro_popup;
    }
}
