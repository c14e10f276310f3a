/*
 * Binds the eight views that RegionFragment marks with BindView, looking each one up by id in the
 * inflated layout and casting it to the field's type. unbind nulls all of them again. The
 * fragment's setup code, including initDatas, which hides the click views and relabels the rate,
 * depends on this binding having run first. findRequiredViewAsType fails if an id is absent or of
 * another type.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class RegionFragment_ViewBinding implements Unbinder {
  private RegionFragment target;

  @UiThread
  public RegionFragment_ViewBinding(RegionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_regions, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRegionCount = Utils.findRequiredViewAsType(source, R.id.tv_region_count, "field 'mTvRegionCount'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvTotalCtr = Utils.findRequiredViewAsType(source, R.id.tv_total_ctr, "field 'mTvTotalCtr'", TextView.class);
    target.mTvClickLabel = Utils.findRequiredViewAsType(source, R.id.tv_click_label, "field 'mTvClickLabel'", TextView.class);
    target.mTvCtrLabel = Utils.findRequiredViewAsType(source, R.id.tv_ctr_label, "field 'mTvCtrLabel'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvRegionCount = null;
    target.mTvTotalVisit = null;
    target.mTvTotalClick = null;
    target.mTvTotalCtr = null;
    target.mTvClickLabel = null;
    target.mTvCtrLabel = null;
    target.mStatusView = null;
  }
}
