/*
 * Binds SmartUrlOverviewFragment's chart, filter label and total from its inflated layout and
 * routes taps on the label through a debounced listener to the fragment's onViewClicked. unbind
 * undoes both and throws if called twice.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.meltetec.musiclink.R;

/**
 * Binds the smart URL overview's visit chart, filter label and total, and wires the filter label
 * to onViewClicked.
 */
public class SmartUrlOverviewFragment_ViewBinding implements Unbinder {
  private SmartUrlOverviewFragment target;

  /**
   * Kept only so unbind can detach the listener from the filter label.
   */
  private View visitFilterView;

  @UiThread
  public SmartUrlOverviewFragment_ViewBinding(final SmartUrlOverviewFragment target, View source) {
    this.target = target;

    View view;
    target.mLineChartVisit = Utils.findRequiredViewAsType(source, R.id.chart_visit, "field 'mLineChartVisit'", LineChart.class);
    // The label is looked up once and cast for the field; a missing id or a view that is not a
    // TextView throws at bind time with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_visit_filter, "field 'mTvVisitFilter' and method 'onViewClicked'");
    target.mTvVisitFilter = Utils.castView(view, R.id.tv_visit_filter, "field 'mTvVisitFilter'", TextView.class);
    visitFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartUrlOverviewFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartVisit = null;
    target.mTvVisitFilter = null;
    target.mTvTotalVisit = null;

    // Removing the listener drops the reference from the label to the fragment that the anonymous
    // listener carries.
    visitFilterView.setOnClickListener(null);
    visitFilterView = null;
  }
}
