/*
 * Connects PreSaveEditActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id under the source view, stores five of them in
 * the activity's fields and attaches a debouncing click listener to seven. Each listener passes
 * the clicked view to onViewClicked, whose switch tells them apart by id. The clickable views are
 * also kept in this binder's fields so that unbind can detach their listeners and drop every
 * reference.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class PreSaveEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private PreSaveEditActivity target;

  private View btnSetupPresaveView;

  private View shadowLandingPageView;

  private View shadowLinkView;

  private View shadowSocialCardsView;

  private View shadowIntegrationView;

  private View tvDeleteView;

  private View ivCopyView;

  public PreSaveEditActivity_ViewBinding(PreSaveEditActivity target) {
    // With only an activity, lookups run under its window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PreSaveEditActivity_ViewBinding(final PreSaveEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change shows up at bind time rather than as a later null.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // The setup button is both a bound field and a click target, so one lookup serves both, and
    // the cast throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_setup_presave, "field 'mBtnSetup' and method 'onViewClicked'");
    target.mBtnSetup = Utils.castView(view, R.id.btn_setup_presave, "field 'mBtnSetup'", Button.class);
    btnSetupPresaveView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // finished handling the previous one, so a double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'mTvReleaseDate'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shadow_landing_page, "method 'onViewClicked'");
    shadowLandingPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_link, "method 'onViewClicked'");
    shadowLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_social_cards, "method 'onViewClicked'");
    shadowSocialCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_integration, "method 'onViewClicked'");
    shadowIntegrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreSaveEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a second unbind throw instead of touching
    // fields that are already null.
    this.target = null;

    target.mMultipleStatusView = null;
    target.mBtnSetup = null;
    target.mTvLink = null;
    target.mTvReleaseDate = null;
    target.mLlContainer = null;

    // Removing the listeners stops the views, which can outlive this binder, from holding the
    // activity through the anonymous listener classes.
    btnSetupPresaveView.setOnClickListener(null);
    btnSetupPresaveView = null;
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
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
