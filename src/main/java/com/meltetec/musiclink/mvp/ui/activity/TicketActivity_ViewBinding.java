/*
 * Binds TicketActivity's views and clicks. The constructor finds each view id in the given root,
 * stores it in the matching activity field, and gives the toolbar button, search button and
 * add-show button a debouncing listener that forwards to onViewClicked. unbind undoes this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * The three clicked views are kept here so unbind can detach their listeners.
   */
  private View view7f0a00af;

  private View view7f0a0064;

  private View view7f0a0062;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, and the quoted text names the field
    // or method that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a00af = view;
    // A tap that arrives before the previous one has been handled is ignored rather than
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRgSource = Utils.findRequiredViewAsType(source, R.id.rg_source, "field 'mRgSource'", RadioGroup.class);
    target.mEtArtistOrUrl = Utils.findRequiredViewAsType(source, R.id.et_artist_or_url, "field 'mEtArtistOrUrl'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'mGroupSearch'", Group.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'mTvArtistName'", TextView.class);
    target.mGroupArtistProfile = Utils.findRequiredViewAsType(source, R.id.group_artist_profile, "field 'mGroupArtistProfile'", Group.class);
    // btn_add_show has no field in the activity; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.btn_add_show, "method 'onViewClicked'");
    view7f0a0062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    // A null target marks a second call, which throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mScrollView = null;
    target.mRgSource = null;
    target.mEtArtistOrUrl = null;
    target.mBtnSearch = null;
    target.mRecyclerView = null;
    target.mGroupSearch = null;
    target.mIvLogo = null;
    target.mTvArtistName = null;
    target.mGroupArtistProfile = null;

    // Listeners are removed so these views no longer reach back to the activity.
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
  }
}
