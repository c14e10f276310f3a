/*
 * Shows a centered XPopup dialog built from the change-domain prompt layout, whose done button
 * only closes it.
 */
package com.meltetec.musiclink.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.meltetec.musiclink.R

@SuppressLint("ViewConstructor")
class ChangeDomainPromptDialog(context: Context)
    : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_change_domain_prompt
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate() so the popup's own setup happens first.
        findViewById<QMUIRoundButton>(R.id.btn_done).setOnClickListener {
            dismiss()
        }
    }

}
