/*
 * A centred XPopup dialog whose only code supplies the layout for adding a custom service.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.musiclink.R;

/**
 * Dialog for a custom music service: a logo (civ_logo), a name (et_service_name) and an OK button
 * (btn_ok). The hosts (CreateLinkActivity, PreSaveActivity) look these up through
 * getPopupContentView() in their onCreated callback and handle the logo pick, the checks and the
 * upload themselves.
 */
public class AddCustomServicePpw extends CenterPopupView {

    public AddCustomServicePpw(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup's content.
        return R.layout.layout_add_custom_service_popup;
    }
}
