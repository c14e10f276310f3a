/*
 * Looks up the ShowEditActivity's layout views and stores them in its fields. It routes taps on
 * the toolbar action and the date text to onViewClicked, and unbind reverses all of it.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;

public class ShowEditActivity_ViewBinding implements Unbinder {
  private ShowEditActivity target;

  private View toolbarRightView;

  private View tvDateView;

  public ShowEditActivity_ViewBinding(ShowEditActivity target) {
    // Views are found under the window's decor view, so the layout must be set before binding; a
    // missing or wrongly typed view throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShowEditActivity_ViewBinding(final ShowEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept only so unbind can detach its listener.
    toolbarRightView = view;
    // Both clickable views share onViewClicked, which tells them apart by id; the debouncing
    // listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four inputs have no click handling, so only their fields are set.
    target.mEtVenueName = Utils.findRequiredViewAsType(source, R.id.et_venue_name, "field 'mEtVenueName'", ClearEditText.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mEtLocation'", ClearEditText.class);
    target.mEtTicketUrl = Utils.findRequiredViewAsType(source, R.id.et_ticket_url, "field 'mEtTicketUrl'", ClearEditText.class);
    target.mEtButtonText = Utils.findRequiredViewAsType(source, R.id.et_button_text, "field 'mEtButtonText'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ShowEditActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvDate = null;
    target.mEtVenueName = null;
    target.mEtLocation = null;
    target.mEtTicketUrl = null;
    target.mEtButtonText = null;

    // Detaching the listeners stops these views from reaching the activity through them after
    // unbind.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
