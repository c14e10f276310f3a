/*
 * Binds TicketsEditActivity's five view fields and its single click handler to the layout, and
 * releases them in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each required view by id, stores the typed ones in the
 * activity, and gives seven clickable views debouncing listeners. All seven listeners call the
 * same onViewClicked, which chooses an action from the clicked view's id. unbind clears the
 * fields, removes every listener, and throws if called again.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class TicketsEditActivity_ViewBinding implements Unbinder {
  private TicketsEditActivity target;

  /**
   * The clickable views have no fields in the activity and are held here only so unbind can remove
   * their listeners.
   */
  private View shadowLandingPageView;
  private View shadowLinkView;
  private View shadowSocialCardsView;
  private View shadowIntegrationView;
  private View tvDeleteView;
  private View btnSetupTicketsView;
  private View ivCopyView;

  @UiThread
  public TicketsEditActivity_ViewBinding(TicketsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketsEditActivity_ViewBinding(final TicketsEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing or the view has
    // another type, so the layout must contain all these ids.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'mTvVenueName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    // The handler receives the clicked view itself, which is how onViewClicked tells the seven
    // entries apart.
    view = Utils.findRequiredView(source, R.id.shadow_landing_page, "method 'onViewClicked'");
    shadowLandingPageView = view;
    // Debouncing ignores rapid repeat taps, so one tap opens one screen or one delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_link, "method 'onViewClicked'");
    shadowLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_social_cards, "method 'onViewClicked'");
    shadowSocialCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_integration, "method 'onViewClicked'");
    shadowIntegrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setup_tickets, "method 'onViewClicked'");
    btnSetupTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsEditActivity target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves no references to the layout's views in the activity after
    // unbinding.
    target.mMultipleStatusView = null;
    target.mIvLogo = null;
    target.mTvVenueName = null;
    target.mTvTime = null;
    target.mTvLink = null;

    // Each listener is an anonymous class that holds the activity, so removing it drops that
    // reference from the view.
    shadowLandingPageView.setOnClickListener(null);
    shadowLandingPageView = null;
    shadowLinkView.setOnClickListener(null);
    shadowLinkView = null;
    shadowSocialCardsView.setOnClickListener(null);
    shadowSocialCardsView = null;
    shadowIntegrationView.setOnClickListener(null);
    shadowIntegrationView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnSetupTicketsView.setOnClickListener(null);
    btnSetupTicketsView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
