/*
 * Looks up the four views a TicketsFragment needs by id in the given root, stores them in its
 * fields, and clears them again on unbind. A missing id, or a view of the wrong class, throws
 * during construction. unbind throws if it is called a second time.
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

public class TicketsFragment_ViewBinding implements Unbinder {
  private TicketsFragment target;

  @UiThread
  public TicketsFragment_ViewBinding(TicketsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTicketsCount = Utils.findRequiredViewAsType(source, R.id.tv_tickets_count, "field 'mTvTicketsCount'", TextView.class);
    target.mTvTotalTickets = Utils.findRequiredViewAsType(source, R.id.tv_total_tickets, "field 'mTvTotalTickets'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind hits the check above. Clearing the fields
    // lets the views be released while the fragment object lives on.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTicketsCount = null;
    target.mTvTotalTickets = null;
    target.mStatusView = null;
  }
}
