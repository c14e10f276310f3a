/*
 * Connects a DeviceFragment to its inflated layout. It looks up eight views by id, assigns them to
 * the fragment's fields, and clears those fields again on unbind. Every lookup is required and
 * typed, so construction throws unless the layout contains each id with a matching view class.
 * unbind may run only once: it nulls the target before the fields, and a second call throws
 * IllegalStateException.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    target.mTvCategoryCount = Utils.findRequiredViewAsType(source, R.id.tv_category_count, "field 'mTvCategoryCount'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvTotalCtr = Utils.findRequiredViewAsType(source, R.id.tv_total_ctr, "field 'mTvTotalCtr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvClickLabel = Utils.findRequiredViewAsType(source, R.id.tv_click_label, "field 'mTvClickLabel'", TextView.class);
    target.mTvCtrLabel = Utils.findRequiredViewAsType(source, R.id.tv_ctr_label, "field 'mTvCtrLabel'", TextView.class);
    // The status view is cast by type as well, so the layout must declare a MultipleStatusView
    // under statusView.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // Reading target into a local and nulling the field first is what makes a repeated unbind
    // throw rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoryCount = null;
    target.mTvTotalVisit = null;
    target.mTvTotalClick = null;
    target.mTvTotalCtr = null;
    target.mRecyclerView = null;
    target.mTvClickLabel = null;
    target.mTvCtrLabel = null;
    target.mStatusView = null;
  }
}
