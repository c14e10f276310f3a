/*
 * Binds PreSaveInfoEditActivity's four view fields to its layout and sends clicks on the toolbar's
 * right item to the no-argument onViewClicked. Lookups are required, so a missing id or a wrong
 * view type throws during binding.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;

public class PreSaveInfoEditActivity_ViewBinding implements Unbinder {
  private PreSaveInfoEditActivity target;

  private View toolbarRightView;

  public PreSaveInfoEditActivity_ViewBinding(PreSaveInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreSaveInfoEditActivity_ViewBinding(final PreSaveInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // The right toolbar item is both a field and the only click target, so one lookup is cast and
    // also given the debouncing listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    PreSaveInfoEditActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mIvLogo = null;
    target.mTvStatus = null;
    target.mEtUrl = null;

    // Removing the listener stops the view from referring to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
