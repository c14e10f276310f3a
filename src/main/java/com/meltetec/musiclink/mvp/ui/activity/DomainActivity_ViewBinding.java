/*
 * Looks up the four views of a DomainActivity by resource id and writes them into its fields, then
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, and names
 * the field in its message.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class DomainActivity_ViewBinding implements Unbinder {
  private DomainActivity target;

  public DomainActivity_ViewBinding(DomainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DomainActivity_ViewBinding(DomainActivity target, View source) {
    this.target = target;

    target.mRvDomain = Utils.findRequiredViewAsType(source, R.id.rv_domain, "field 'mRvDomain'", RecyclerView.class);
    target.mRvSubdomain = Utils.findRequiredViewAsType(source, R.id.rv_subdomain, "field 'mRvSubdomain'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    DomainActivity target = this.target;
    // Unbinding may happen only once: target is cleared before the fields, so a second call
    // reaches this check and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDomain = null;
    target.mRvSubdomain = null;
    target.mTextView = null;
    target.mMultipleStatusView = null;
  }
}
