/*
 * Connects ForgetPwdCenterPpw to its layout: it finds the email EditText and both buttons in the
 * source view and sends clicks from either button to onViewClicked through debouncing listeners.
 * unbind reverses this. The one-argument constructor searches the popup itself. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class ForgetPwdCenterPpw_ViewBinding implements Unbinder {
    private ForgetPwdCenterPpw target;

    private View btnCancel;
    private View btnOk;

    public ForgetPwdCenterPpw_ViewBinding(ForgetPwdCenterPpw target) {
        this(target, target);
    }

    public ForgetPwdCenterPpw_ViewBinding(final ForgetPwdCenterPpw target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is missing or has the wrong type, and the
        // description string names the member in that error.
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancel = view;
        // DebouncingOnClickListener ignores repeated clicks fired in quick succession, so both
        // buttons share that guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdCenterPpw target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.mEtEmail = null;

        // Removing the listeners drops the buttons' references back to the popup.
        btnCancel.setOnClickListener(null);
        btnCancel = null;
        btnOk.setOnClickListener(null);
        btnOk = null;
    }
}
