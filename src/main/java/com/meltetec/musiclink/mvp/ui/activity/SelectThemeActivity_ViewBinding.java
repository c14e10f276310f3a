/*
 * Binds SelectThemeActivity's status view, refresh layout and theme grid to its fields by id, with
 * no click handlers; unbind clears these fields and can run only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressLint("NonConstantResourceId")
public class SelectThemeActivity_ViewBinding implements Unbinder {
  private SelectThemeActivity target;

  @UiThread
  public SelectThemeActivity_ViewBinding(SelectThemeActivity target) {
    // Searches the whole decor view, so each of the three ids must exist in the activity's layout
    // or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectThemeActivity_ViewBinding(SelectThemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and casts it to the given class, and it
    // fails with the quoted field name if either step fails.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThemeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
