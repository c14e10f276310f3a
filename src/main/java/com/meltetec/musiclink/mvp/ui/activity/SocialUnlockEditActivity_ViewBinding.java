/*
 * Connects SocialUnlockEditActivity's layout to its fields and wires seven views to its single
 * onViewClicked handler. The constructor looks up each required view by id under the source view,
 * casts it and stores it on the activity. It also keeps each clickable view in a field of its own
 * so that unbind can remove the listener later. unbind clears the activity fields and those
 * listeners and works only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialUnlockEditActivity_ViewBinding implements Unbinder {
  private SocialUnlockEditActivity target;

  private View btnSetupUnlockView;

  private View shadowLandingPageView;

  private View shadowLinkView;

  private View shadowSocialCardsView;

  private View shadowIntegrationView;

  private View tvDeleteView;

  private View ivCopyView;

  public SocialUnlockEditActivity_ViewBinding(SocialUnlockEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SocialUnlockEditActivity_ViewBinding(SocialUnlockEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mCivLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'mCivLogo'", CircleImageView.class);
    target.mEtSource = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'mEtSource'", EditText.class);
    View view;
    // The setup button is both a bound field and a click target, so it is found once and then
    // cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_setup_unlock, "field 'mBtnSetup' and method 'onViewClicked'");
    target.mBtnSetup = Utils.castView(view, R.id.btn_setup_unlock, "field 'mBtnSetup'", Button.class);
    btnSetupUnlockView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which
    // otherwise could launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvUnlockType = Utils.findRequiredViewAsType(source, R.id.tv_unlock_type, "field 'mTvUnlockType'", TextView.class);
    // The click-only views are not stored on the activity; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.shadow_landing_page, "method 'onViewClicked'");
    shadowLandingPageView = view;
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
  public void unbind() {
    SocialUnlockEditActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mCivLogo = null;
    target.mEtSource = null;
    target.mBtnSetup = null;
    target.mTvLink = null;
    target.mTvUnlockType = null;

    // Removing each listener breaks the anonymous listener's reference to the activity, so the
    // views no longer hold it.
    btnSetupUnlockView.setOnClickListener(null);
    btnSetupUnlockView = null;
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
