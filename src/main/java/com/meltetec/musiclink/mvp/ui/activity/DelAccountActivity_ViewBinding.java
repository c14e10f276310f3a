/*
 * Binds DelAccountActivity's delete button. The constructor finds the required btn_delete_account
 * view under the given root and routes its debounced clicks to the no-argument onViewClicked. The
 * view is kept in a field only so unbind can remove the listener; no activity fields are set here.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class DelAccountActivity_ViewBinding implements Unbinder {
  private DelAccountActivity target;

  private View view7f090090;

  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete_account, "method 'onViewClicked'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DelAccountActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
