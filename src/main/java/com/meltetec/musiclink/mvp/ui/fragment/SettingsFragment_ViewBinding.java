/*
 * Binds SettingsFragment's views from its inflated layout and gives each of fourteen click targets
 * a debounced listener that calls the fragment's onViewClicked. Views that are both a field and a
 * click target are assigned to the fragment and also kept here. Views that are only click targets
 * are held just in this class's private fields. unbind must run once after the constructor: it
 * nulls the fragment's eleven view fields, then detaches and drops each kept view, and a second
 * call throws.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.SettingItem;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the settings screen's header, toolbar and account views, and routes all fourteen click
 * targets (setting items, profile header, toolbar icon and logo switch) to onViewClicked.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the first unbind nulls it, which is how a repeat call is detected.
   */
  private SettingsFragment target;

  /**
   * Each of these private View fields holds one click target only so unbind can clear its
   * listener; nothing else here reads them.
   */
  private View mItemLanguageView;

  private View mItemRateView;

  private View mItemShareView;

  private View mItemTermsView;

  private View mItemPrivacyPolicyView;

  private View mItemDomainView;

  private View mItemMembershipView;

  private View mItemMessengerView;

  private View mItemFbView;

  private View mItemInsView;

  private View mClProfileView;

  private View mItemEmailAccountView;

  private View mToolbarIvRightView;

  private View mSwitchButtonView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws at bind time, with
    // the quoted field name in the message. Views that are both a field and a click target are
    // looked up once, cast, and kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.item_email_account, "field 'mItemEmailAccount' and method 'onViewClicked'");
    // castView checks the view against the app's SettingItem class, so the layout must use that
    // widget for item_email_account.
    target.mItemEmailAccount = Utils.castView(view, R.id.item_email_account, "field 'mItemEmailAccount'", SettingItem.class);
    mItemEmailAccountView = view;
    // Every click target goes to the single onViewClicked, which tells them apart by the view
    // passed in; the debounce drops a repeat tap that lands while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the title are fields only; this binding gives them no listener, so taps
    // on the back arrow do not reach onViewClicked through this class.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "field 'mToolbarIvRight' and method 'onViewClicked'");
    target.mToolbarIvRight = Utils.castView(view, R.id.toolbar_iv_right, "field 'mToolbarIvRight'", ImageView.class);
    mToolbarIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four header views are fields only and get no listener here.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mSourceImage = Utils.findRequiredViewAsType(source, R.id.source_image, "field 'mSourceImage'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'mTvAccountStatus'", TextView.class);
    // The profile header layout follows the same pattern as the email item: a typed field on the
    // fragment plus a kept copy for unbind.
    view = Utils.findRequiredView(source, R.id.cl_profile, "field 'mClProfile' and method 'onViewClicked'");
    target.mClProfile = Utils.castView(view, R.id.cl_profile, "field 'mClProfile'", ConstraintLayout.class);
    mClProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchButton is cast to ImageView, so its layout element must be an ImageView or a subclass,
    // or binding throws.
    view = Utils.findRequiredView(source, R.id.switchButton, "field 'mSwitchButton' and method 'onViewClicked'");
    target.mSwitchButton = Utils.castView(view, R.id.switchButton, "field 'mSwitchButton'", ImageView.class);
    mSwitchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fake_status_bar is bound as a plain View with no cast, so any view type is accepted for that
    // id.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // The remaining setting items get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.item_language, "method 'onViewClicked'");
    // The ten items from language through ins are not fields on the fragment, so the reference
    // kept here is the only handle unbind has to detach them.
    mItemLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rate, "method 'onViewClicked'");
    mItemRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onViewClicked'");
    mItemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_terms, "method 'onViewClicked'");
    mItemTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onViewClicked'");
    mItemPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_domain, "method 'onViewClicked'");
    mItemDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_membership, "method 'onViewClicked'");
    mItemMembershipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_messenger, "method 'onViewClicked'");
    mItemMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fb, "method 'onViewClicked'");
    mItemFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ins, "method 'onViewClicked'");
    mItemInsView = view;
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
    SettingsFragment target = this.target;
    // Unbinding twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the other steps means any later unbind is rejected by the check
    // above, even if a step below throws.
    this.target = null;

    // The fragment fields are nulled through the local target, which still holds the fragment
    // although this.target is already null.
    target.mItemEmailAccount = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarIvRight = null;
    target.mProfileImage = null;
    target.mSourceImage = null;
    target.mTvUsername = null;
    target.mTvAccountStatus = null;
    target.mClProfile = null;
    target.mSwitchButton = null;
    target.mFakeStatusBar = null;

    // Listeners are removed before the references are dropped, so the views no longer point back to
    // the fragment.
    mItemLanguageView.setOnClickListener(null);
    mItemLanguageView = null;
    mItemRateView.setOnClickListener(null);
    mItemRateView = null;
    mItemShareView.setOnClickListener(null);
    mItemShareView = null;
    mItemTermsView.setOnClickListener(null);
    mItemTermsView = null;
    mItemPrivacyPolicyView.setOnClickListener(null);
    mItemPrivacyPolicyView = null;
    mItemDomainView.setOnClickListener(null);
    mItemDomainView = null;
    mItemMembershipView.setOnClickListener(null);
    mItemMembershipView = null;
    mItemMessengerView.setOnClickListener(null);
    mItemMessengerView = null;
    mItemFbView.setOnClickListener(null);
    mItemFbView = null;
    mItemInsView.setOnClickListener(null);
    mItemInsView = null;
    // The four views that are also fragment fields come last; their fragment fields were already
    // cleared above, so these kept copies are the only references left here.
    mClProfileView.setOnClickListener(null);
    mClProfileView = null;
    mItemEmailAccountView.setOnClickListener(null);
    mItemEmailAccountView = null;
    mToolbarIvRightView.setOnClickListener(null);
    mToolbarIvRightView = null;
    mSwitchButtonView.setOnClickListener(null);
    mSwitchButtonView = null;
  }
}
