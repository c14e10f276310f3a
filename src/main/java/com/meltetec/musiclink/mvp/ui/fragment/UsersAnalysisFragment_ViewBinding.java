/*
 * Finds the four required views of UsersAnalysisFragment in its root view and stores them in the
 * fragment's fields, then clears those fields on unbind. No click listeners are bound, so unbind
 * only nulls the fields, and it throws if called a second time.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsersAnalysisFragment_ViewBinding implements Unbinder {
  private UsersAnalysisFragment target;

  public UsersAnalysisFragment_ViewBinding(UsersAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, naming the field in the
    // error.
    target.mTvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'mTvUserCount'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_users, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    UsersAnalysisFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserCount = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
