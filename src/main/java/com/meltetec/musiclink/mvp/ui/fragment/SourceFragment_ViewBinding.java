/*
 * Looks up the source fragment's eight views in an inflated layout and stores them in its fields;
 * unbind nulls the same fields. A missing id, or a view of another type, makes the lookup throw
 * with the field name in the message. The layout and the field types must therefore match.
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

public class SourceFragment_ViewBinding implements Unbinder {
  private SourceFragment target;

  @UiThread
  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    // Lookups run in field order. The first one that fails stops binding, leaving the later fields
    // null.
    target.mTvSourceCount = Utils.findRequiredViewAsType(source, R.id.tv_source_count, "field 'mTvSourceCount'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvTotalCtr = Utils.findRequiredViewAsType(source, R.id.tv_total_ctr, "field 'mTvTotalCtr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sources, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvClickLabel = Utils.findRequiredViewAsType(source, R.id.tv_click_label, "field 'mTvClickLabel'", TextView.class);
    target.mTvCtrLabel = Utils.findRequiredViewAsType(source, R.id.tv_ctr_label, "field 'mTvCtrLabel'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    // Unbinding twice throws. The target is cleared before the fields so that the second call can
    // detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSourceCount = null;
    target.mTvTotalVisit = null;
    target.mTvTotalClick = null;
    target.mTvTotalCtr = null;
    target.mRecyclerView = null;
    target.mTvClickLabel = null;
    target.mTvCtrLabel = null;
    target.mStatusView = null;
  }
}
