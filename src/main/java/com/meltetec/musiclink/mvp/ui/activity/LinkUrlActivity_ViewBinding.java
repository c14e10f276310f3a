/*
 * Connects LinkUrlActivity's view fields to the views in its layout and sends four click targets
 * to its onViewClicked, then undoes both in unbind. The constructor must run after the activity's
 * content view is set, because it looks up every id in the given source view and throws on the
 * first one that is missing or of the wrong type. Each view that gets a listener is also held in
 * this object's own fields, so unbind can detach the listener after nulling the activity's fields.
 * An instance can be unbound only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

/**
 * Binds the link-URL screen's views for both the domain-list and the subdomain layouts, and routes
 * the toolbar action, the two record rows and the domain picker to onViewClicked.
 */
public class LinkUrlActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind clears it, and unbind treats a null
   * here as a second call.
   */
  private LinkUrlActivity target;

  /**
   * Held apart from target.mToolbarRight so that unbind can still reach the view to detach its
   * listener after the activity's field is nulled.
   */
  private View mToolbarRightView;

  /**
   * The two record rows exist here only as references for unbind; the activity keeps no field for
   * either of them.
   */
  private View mClHasRecordView;

  private View mClNoRecordView;

  private View mTvSelectDomainView;

  /**
   * For an activity whose content view is already set.
   */
  @UiThread
  public LinkUrlActivity_ViewBinding(LinkUrlActivity target) {
    // Binding against the decor view lets the ids be found anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkUrlActivity_ViewBinding(final LinkUrlActivity target, View source) {
    // Only unbind reads this field; the listeners below capture the final parameter instead, so
    // they call the activity until unbind detaches them.
    this.target = target;

    // Reused for each view that needs a listener, whether or not it is also stored in a field.
    View view;
    // Every lookup is required: a missing id or a view of another type throws here, naming the
    // field.
    target.mEtShortcode = Utils.findRequiredViewAsType(source, R.id.et_shortcode, "field 'mEtShortcode'", EditText.class);
    target.mEtShortcode2 = Utils.findRequiredViewAsType(source, R.id.et_shortcode2, "field 'mEtShortcode2'", EditText.class);
    target.mEtShortcode3 = Utils.findRequiredViewAsType(source, R.id.et_shortcode3, "field 'mEtShortcode3'", EditText.class);
    // The toolbar action is both a field and a click target, so it is looked up once, cast, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    // castView throws if the toolbar_right view is not a TextView, with a message naming this
    // field.
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    mToolbarRightView = view;
    // All four click targets share onViewClicked, which tells them apart by the view passed in; the
    // debounce drops a repeat tap that lands while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can tell the four targets apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvFinalUrl = Utils.findRequiredViewAsType(source, R.id.tv_final_url, "field 'mTvFinalUrl'", TextView.class);
    target.mTvFinalUrl2 = Utils.findRequiredViewAsType(source, R.id.tv_final_url2, "field 'mTvFinalUrl2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_domains, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mTvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'mTvDomain'", TextView.class);
    target.mTvDomain2 = Utils.findRequiredViewAsType(source, R.id.tv_domain2, "field 'mTvDomain2'", TextView.class);
    target.mTvDomain3 = Utils.findRequiredViewAsType(source, R.id.tv_domain3, "field 'mTvDomain3'", TextView.class);
    // Both cards are found in the same source view, so the bound layout holds both at once.
    target.mNoSubdomainLayout = Utils.findRequiredViewAsType(source, R.id.shadow_no_subdomain, "field 'mNoSubdomainLayout'", CardView.class);
    target.mHasSubdomainLayout = Utils.findRequiredViewAsType(source, R.id.shadow_has_subdomain, "field 'mHasSubdomainLayout'", CardView.class);
    target.mRbDomain = Utils.findRequiredViewAsType(source, R.id.rb_domain, "field 'mRbDomain'", ImageView.class);
    target.mRbSubdomain = Utils.findRequiredViewAsType(source, R.id.rb_subdomain, "field 'mRbSubdomain'", ImageView.class);
    target.mEtRecord = Utils.findRequiredViewAsType(source, R.id.et_record, "field 'mEtRecord'", EditText.class);
    // The domain picker uses the same pattern as the toolbar action: one lookup serves the field,
    // the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_domain, "field 'mTvSelectDomain' and method 'onViewClicked'");
    target.mTvSelectDomain = Utils.castView(view, R.id.tv_select_domain, "field 'mTvSelectDomain'", TextView.class);
    mTvSelectDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two record rows get only a listener and no field; they are kept just to be detached.
    view = Utils.findRequiredView(source, R.id.cl_has_record, "method 'onViewClicked'");
    mClHasRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_no_record, "method 'onViewClicked'");
    mClNoRecordView = view;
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
    // Copied to a local so the activity's fields can still be nulled through it after this.target
    // is cleared.
    LinkUrlActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views while the activity object lives on; any
    // later use of these fields in the activity gets null.
    target.mEtShortcode = null;
    target.mEtShortcode2 = null;
    target.mEtShortcode3 = null;
    target.mToolbarRight = null;
    target.mTvFinalUrl = null;
    target.mTvFinalUrl2 = null;
    target.mRecyclerView = null;
    target.mMultipleStatusView = null;
    target.mTvDomain = null;
    target.mTvDomain2 = null;
    target.mTvDomain3 = null;
    target.mNoSubdomainLayout = null;
    target.mHasSubdomainLayout = null;
    target.mRbDomain = null;
    target.mRbSubdomain = null;
    target.mEtRecord = null;
    target.mTvSelectDomain = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    mToolbarRightView.setOnClickListener(null);
    mToolbarRightView = null;
    mClHasRecordView.setOnClickListener(null);
    mClHasRecordView = null;
    mClNoRecordView.setOnClickListener(null);
    mClNoRecordView = null;
    mTvSelectDomainView.setOnClickListener(null);
    mTvSelectDomainView = null;
  }
}
