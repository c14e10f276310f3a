/*
 * Binds the statistics fragment's four views from an inflated layout into its fields, and unbind
 * clears them again. A lookup throws, naming the field, when the id is missing or the view has
 * another type, so the layout and the field types must stay in step.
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

public class SocialStatisticsFragment_ViewBinding implements Unbinder {
  private SocialStatisticsFragment target;

  @UiThread
  public SocialStatisticsFragment_ViewBinding(SocialStatisticsFragment target, View source) {
    this.target = target;

    // Lookups run in field order. The first one that fails stops binding and leaves the later
    // fields null.
    target.mTvTotalPlatform = Utils.findRequiredViewAsType(source, R.id.tv_total_platform, "field 'mTvTotalPlatform'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_socials, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialStatisticsFragment target = this.target;
    // A second unbind throws instead of doing nothing. The target is cleared before the fields so
    // that a later call can detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalPlatform = null;
    target.mTvTotalClick = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
