/*
 * Assigns PreviewFragment's root layout from the inflated view when bound and clears that field on
 * unbind; there are no click listeners to detach.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

/**
 * Binds the root layout that PreviewFragment hosts its web view in, and clears it again on unbind.
 */
public class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private PreviewFragment target;

  @UiThread
  public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing id or a view of another type throws at bind time.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field means the fragment no longer references the layout after unbinding.
    target.mRootView = null;
  }
}
