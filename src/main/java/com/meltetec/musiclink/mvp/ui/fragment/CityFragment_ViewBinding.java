/*
 * Binds the views of CityFragment's layout into its annotated fields and clears them again. The
 * constructor looks up each id under the source view and casts the result to the field's type, and
 * the field name is given for the error raised when a required view is missing or of another type.
 * unbind nulls every field so the fragment stops holding views. It also clears its own target, so
 * a second unbind throws.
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

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  @UiThread
  public CityFragment_ViewBinding(CityFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_citys, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCityCount = Utils.findRequiredViewAsType(source, R.id.tv_city_count, "field 'mTvCityCount'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mTvTotalCtr = Utils.findRequiredViewAsType(source, R.id.tv_total_ctr, "field 'mTvTotalCtr'", TextView.class);
    target.mTvClickLabel = Utils.findRequiredViewAsType(source, R.id.tv_click_label, "field 'mTvClickLabel'", TextView.class);
    target.mTvCtrLabel = Utils.findRequiredViewAsType(source, R.id.tv_ctr_label, "field 'mTvCtrLabel'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CityFragment target = this.target;
    // Fails fast on a repeated unbind rather than silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCityCount = null;
    target.mTvTotalVisit = null;
    target.mTvTotalClick = null;
    target.mTvTotalCtr = null;
    target.mTvClickLabel = null;
    target.mTvCtrLabel = null;
    target.mStatusView = null;
  }
}
