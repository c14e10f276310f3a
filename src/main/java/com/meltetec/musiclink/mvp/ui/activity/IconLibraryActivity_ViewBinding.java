/*
 * Binds the activity's two RecyclerViews and refresh layout to their views by resource id, and
 * clears those fields again on unbind.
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

public class IconLibraryActivity_ViewBinding implements Unbinder {
  private IconLibraryActivity target;

  @UiThread
  public IconLibraryActivity_ViewBinding(IconLibraryActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconLibraryActivity_ViewBinding(IconLibraryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type raises an error naming the
    // field.
    target.mRvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'mRvTypes'", RecyclerView.class);
    target.mRvIcons = Utils.findRequiredViewAsType(source, R.id.rv_icons, "field 'mRvIcons'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconLibraryActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity first, so this binding no longer holds it.
    this.target = null;

    target.mRvTypes = null;
    target.mRvIcons = null;
    target.mRefreshLayout = null;
  }
}
