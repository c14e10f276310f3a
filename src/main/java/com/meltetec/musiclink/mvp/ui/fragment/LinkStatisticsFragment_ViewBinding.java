/*
 * Looks up the two total text views and the list of LinkStatisticsFragment in its layout and
 * stores them in the fragment's fields; unbind nulls them again and may run only once.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

/**
 * Binds the two totals and the list of the link statistics tab.
 */
public class LinkStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call then throws.
   */
  private LinkStatisticsFragment target;

  @UiThread
  public LinkStatisticsFragment_ViewBinding(LinkStatisticsFragment target, View source) {
    // If any of the three views is missing from source or has another type, binding throws.
    this.target = target;

    target.mTvTotalLink = Utils.findRequiredViewAsType(source, R.id.tv_total_link, "field 'mTvTotalLink'", TextView.class);
    target.mTvTotalClick = Utils.findRequiredViewAsType(source, R.id.tv_total_click, "field 'mTvTotalClick'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_links, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalLink = null;
    target.mTvTotalClick = null;
    target.mRecyclerView = null;
  }
}
