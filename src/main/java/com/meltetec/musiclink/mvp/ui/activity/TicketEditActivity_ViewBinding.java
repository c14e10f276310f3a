/*
 * Connects TicketEditActivity's annotated view fields and its click handler to views in the
 * layout, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each required view by id and casts it. It also gives
 * the toolbar's right view a debouncing listener that calls onViewClicked. unbind clears the
 * fields and that listener, and it can run only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class TicketEditActivity_ViewBinding implements Unbinder {
  private TicketEditActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after mToolbarRight has been set
   * to null.
   */
  private View toolbarRightView;

  @UiThread
  public TicketEditActivity_ViewBinding(TicketEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketEditActivity_ViewBinding(final TicketEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap sends one edit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketEditActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mMultipleStatusView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
