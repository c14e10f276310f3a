/*
 * Assigns AppliedLinksActivity's refresh layout and recycler view fields by id from its layout,
 * and throws if either view is missing or has the wrong type. No click listeners are set. unbind
 * clears both fields, and calling it a second time throws.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppliedLinksActivity_ViewBinding implements Unbinder {
  private AppliedLinksActivity target;

  @UiThread
  public AppliedLinksActivity_ViewBinding(AppliedLinksActivity target) {
    // The activity's window decor view is the root searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppliedLinksActivity_ViewBinding(AppliedLinksActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_links, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppliedLinksActivity target = this.target;
    // The guard makes a repeated unbind fail instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
