/*
 * Binds the four views that PreSaveAnalysisFragment marks with BindView, looking each one up by id
 * in the inflated layout and casting it to the field's type, and clears them again on unbind. The
 * constructor must run before code touches those fields, and findRequiredViewAsType fails if an id
 * is absent or of another type.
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

public class PreSaveAnalysisFragment_ViewBinding implements Unbinder {
  private PreSaveAnalysisFragment target;

  @UiThread
  public PreSaveAnalysisFragment_ViewBinding(PreSaveAnalysisFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPreSaveCount = Utils.findRequiredViewAsType(source, R.id.tv_pre_save_count, "field 'mTvPreSaveCount'", TextView.class);
    target.mTvTotalPreSave = Utils.findRequiredViewAsType(source, R.id.tv_total_pre_save, "field 'mTvTotalPreSave'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSaveAnalysisFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvPreSaveCount = null;
    target.mTvTotalPreSave = null;
    target.mStatusView = null;
  }
}
