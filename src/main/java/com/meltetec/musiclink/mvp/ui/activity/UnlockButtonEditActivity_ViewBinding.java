/*
 * Connects UnlockButtonEditActivity's ButterKnife fields and click handler to views in its window,
 * and releases them on unbind. The constructor looks up toolbar_right and et_button_text as
 * required views and casts them to their field types. Debounced clicks on toolbar_right are routed
 * to onViewClicked.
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

public class UnlockButtonEditActivity_ViewBinding implements Unbinder {
  private UnlockButtonEditActivity target;

  private View mToolbarRightView;

  @UiThread
  public UnlockButtonEditActivity_ViewBinding(UnlockButtonEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockButtonEditActivity_ViewBinding(final UnlockButtonEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's field has been
    // cleared.
    mToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtButtonText = Utils.findRequiredViewAsType(source, R.id.et_button_text, "field 'mEtButtonText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockButtonEditActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtButtonText = null;

    // Detaches the listener so the view no longer calls back into the activity.
    mToolbarRightView.setOnClickListener(null);
    mToolbarRightView = null;
  }
}
