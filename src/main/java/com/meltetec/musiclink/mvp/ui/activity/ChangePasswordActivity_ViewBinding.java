/*
 * Connects ChangePasswordActivity to its layout with ButterKnife: the constructor looks up the
 * toolbar button and the three password fields by id, assigns them to the activity and routes
 * toolbar clicks to onViewClicked. unbind reverses this. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View toolbarRightView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, quoting this
    // description in the message; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // does not run the submit checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEtCurrent = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'mEtCurrent'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNew'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws; clearing the fields and the listener, which captures target, stops
    // the views from keeping the activity alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtCurrent = null;
    target.mEtNew = null;
    target.mEtConfirm = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
