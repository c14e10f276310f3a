/*
 * Connects the views of a LinkSearchActivity to its fields and wires the cancel view's click to
 * onViewClicked. The binding keeps references to the target and to the cancel view. unbind later
 * clears the fields and the click listener, and it may be called only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LinkSearchActivity_ViewBinding implements Unbinder {
  private LinkSearchActivity target;

  private View view7f0903c6;

  @UiThread
  public LinkSearchActivity_ViewBinding(LinkSearchActivity target) {
    // Without an explicit root, the activity window's decor view is searched for all bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkSearchActivity_ViewBinding(final LinkSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The cancel view is looked up once and used for both the field and the click handler. Keeping
    // it in view7f0903c6 lets unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view7f0903c6 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkSearchActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTvCancel = null;

    // The click listener is removed so that the cancel view no longer calls into the activity
    // after unbinding.
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
