/*
 * Binds the views of PreSaveOverviewFragment: three line charts, three filter labels and five
 * total labels, each looked up by id and cast to its field's type. The three filter labels also
 * get click listeners that forward the clicked view to the fragment's onViewClicked, so that one
 * method must tell the filters apart by the view it receives. References to those three views are
 * kept here, so unbind can detach their listeners after it clears the fragment's fields.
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

public class PreSaveOverviewFragment_ViewBinding implements Unbinder {
  private PreSaveOverviewFragment target;

  /**
   * Held only so unbind can remove this view's click listener after the fragment's own field has
   * been nulled; the next two fields serve the same purpose.
   */
  private View visitFilterView;

  private View presaveFilterView;

  private View clickFilterView;

  @UiThread
  public PreSaveOverviewFragment_ViewBinding(final PreSaveOverviewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the field
    // and given a listener.
    View view;
    target.mLineChartVisit = Utils.findRequiredViewAsType(source, R.id.chart_visit, "field 'mLineChartVisit'", LineChart.class);
    target.mLineChartClick = Utils.findRequiredViewAsType(source, R.id.chart_click, "field 'mLineChartClick'", LineChart.class);
    target.mLineChartPresave = Utils.findRequiredViewAsType(source, R.id.chart_presave, "field 'mLineChartPresave'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_filter, "field 'mTvVisitFilter' and method 'onViewClicked'");
    target.mTvVisitFilter = Utils.castView(view, R.id.tv_visit_filter, "field 'mTvVisitFilter'", TextView.class);
    visitFilterView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presave_filter, "field 'mTvPresaveFilter' and method 'onViewClicked'");
    target.mTvPresaveFilter = Utils.castView(view, R.id.tv_presave_filter, "field 'mTvPresaveFilter'", TextView.class);
    presaveFilterView = view;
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
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvTotalPresaved = Utils.findRequiredViewAsType(source, R.id.tv_total_presaved, "field 'mTvTotalPresaved'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalCtr = Utils.findRequiredViewAsType(source, R.id.tv_total_ctr, "field 'mTvTotalCtr'", TextView.class);
    target.mTvPreSavedLabel = Utils.findRequiredViewAsType(source, R.id.tv_pre_saved_label, "field 'mTvPreSavedLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSaveOverviewFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartVisit = null;
    target.mLineChartClick = null;
    target.mLineChartPresave = null;
    target.mTvVisitFilter = null;
    target.mTvPresaveFilter = null;
    target.mTvClickFilter = null;
    target.mTvTotalClick = null;
    target.mTvTotalPresaved = null;
    target.mTvTotalVisit = null;
    target.mTvTotalCtr = null;
    target.mTvPreSavedLabel = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    visitFilterView.setOnClickListener(null);
    visitFilterView = null;
    presaveFilterView.setOnClickListener(null);
    presaveFilterView = null;
    clickFilterView.setOnClickListener(null);
    clickFilterView = null;
  }
}
