/*
 * Connects an ArtistPageActivity to its layout and later undoes that. The constructor fills the
 * activity's three view fields and gives six action views one shared route to the activity's
 * onViewClicked. unbind must come after binding and may run only once. It clears the activity's
 * fields, then the listeners, then the binding's own view references. The activity's content view
 * must already be set, because any lookup throws when its id is absent.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

/**
 * Binds the artist page's web view container, link text and status view, and routes the six action
 * views to onViewClicked.
 */
public class ArtistPageActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it before anything else; a null here marks the
   * binding as spent.
   */
  private ArtistPageActivity target;

  /**
   * The six action views below are held only so that unbind can reach them again; each is non-null
   * from construction until unbind.
   */
  private View mCardIntegrationView;

  private View mCardSocialCardView;

  private View mCardLinkUrlView;

  private View mBtnCustomizeView;

  private View mIvCopyView;

  private View mTvDeleteView;

  @UiThread
  public ArtistPageActivity_ViewBinding(ArtistPageActivity target) {
    // Binding against the decor view lets the ids be found anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistPageActivity_ViewBinding(final ArtistPageActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws at bind time.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'mWebViewContainer'", RelativeLayout.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // The action views get only a listener and no field, so they are kept here just to be detached
    // in unbind.
    view = Utils.findRequiredView(source, R.id.card_integration, "method 'onViewClicked'");
    mCardIntegrationView = view;
    // Each passes the clicked view to onViewClicked, which tells them apart by id; the debounce
    // drops a repeat tap that lands while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_social_card, "method 'onViewClicked'");
    mCardSocialCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_link_url, "method 'onViewClicked'");
    mCardLinkUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customize, "method 'onViewClicked'");
    mBtnCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    mIvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    mTvDeleteView = view;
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
    ArtistPageActivity target = this.target;
    // Unbinding twice throws. Clearing target first means a second call fails before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the rest, so an exception later in unbind still leaves the binding
    // marked as spent.
    this.target = null;

    // The activity's fields are set to null so it stops referencing views it no longer shows; code
    // that reads them after unbind sees null.
    target.mWebViewContainer = null;
    target.mTvLink = null;
    target.mMultipleStatusView = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    mCardIntegrationView.setOnClickListener(null);
    mCardIntegrationView = null;
    mCardSocialCardView.setOnClickListener(null);
    mCardSocialCardView = null;
    mCardLinkUrlView.setOnClickListener(null);
    mCardLinkUrlView = null;
    mBtnCustomizeView.setOnClickListener(null);
    mBtnCustomizeView = null;
    mIvCopyView.setOnClickListener(null);
    mIvCopyView = null;
    mTvDeleteView.setOnClickListener(null);
    mTvDeleteView = null;
  }
}
