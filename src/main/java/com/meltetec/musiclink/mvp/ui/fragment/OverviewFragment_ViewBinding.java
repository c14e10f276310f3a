/*
 * Looks up OverviewFragment's views in the inflated source view and assigns them to its fields,
 * wires the two filter labels to the fragment's shared click handler, and undoes all of it in
 * unbind. The constructor needs the layout already inflated. unbind runs once: it nulls the
 * fragment's fields, then detaches the two listeners it kept.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.mikephil.charting.charts.LineChart;
import com.meltetec.musiclink.R;

/**
 * Binds the overview's status view, two charts, two filter labels and the totals, and wires both
 * filter labels to one onViewClicked handler.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is what makes a second unbind
   * throw.
   */
  private OverviewFragment target;

  /**
   * Kept only so unbind can remove the click listener; the typed reference to the label lives in
   * the fragment's mTvVisitFilter field.
   */
  private View visitFilterView;

  private View clickFilterView;

  @UiThread
  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view is not of the
    // given type, and names the field in the message.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mLineChartVisit = Utils.findRequiredViewAsType(source, R.id.chart_visit, "field 'mLineChartVisit'", LineChart.class);
    target.mLineChartClick = Utils.findRequiredViewAsType(source, R.id.chart_click, "field 'mLineChartClick'", LineChart.class);
    // The filter label is both a field and a click target, so it is looked up once, cast for the
    // field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_visit_filter, "field 'mTvVisitFilter' and method 'onViewClicked'");
    target.mTvVisitFilter = Utils.castView(view, R.id.tv_visit_filter, "field 'mTvVisitFilter'", TextView.class);
    visitFilterView = view;
    // The debounce drops a second tap that arrives while an earlier one is still being handled.
    // Both labels call the same onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_filter, "field 'mTvClickFilter' and method 'onViewClicked'");
    target.mTvClickFilter = Utils.castView(view, R.id.tv_click_filter, "field 'mTvClickFilter'", TextView.class);
    clickFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvTotalCtr = Utils.findRequiredViewAsType(source, R.id.tv_total_ctr, "field 'mTvTotalCtr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mLineChartVisit = null;
    target.mLineChartClick = null;
    target.mTvVisitFilter = null;
    target.mTvClickFilter = null;
    target.mTvTotalVisit = null;
    target.mTvTotalClick = null;
    target.mTvTotalCtr = null;

    // Detaching the listeners drops the references the views hold, through the anonymous
    // listeners, to the fragment.
    visitFilterView.setOnClickListener(null);
    visitFilterView = null;
    clickFilterView.setOnClickListener(null);
    clickFilterView = null;
  }
}
