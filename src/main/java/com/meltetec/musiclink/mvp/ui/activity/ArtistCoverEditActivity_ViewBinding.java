/*
 * Binds ArtistCoverEditActivity's views and clicks. The constructor looks up toolbar_right,
 * et_title, et_desc, civ_logo and tv_change under the given root, stores four of them in the
 * activity's fields, and routes clicks on toolbar_right, civ_logo and tv_change to onViewClicked.
 * The three clickable views are also kept here so unbind can remove their listeners, and unbind
 * may run only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;

public class ArtistCoverEditActivity_ViewBinding implements Unbinder {
  private ArtistCoverEditActivity target;

  private View view7f0900c9;

  private View view7f09039a;

  private View view7f0903c8;

  @UiThread
  public ArtistCoverEditActivity_ViewBinding(ArtistCoverEditActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistCoverEditActivity_ViewBinding(final ArtistCoverEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent, and the quoted text names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f09039a = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", ClearEditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.civ_logo, "field 'mCivLogo' and method 'onViewClicked'");
    target.mCivLogo = Utils.castView(view, R.id.civ_logo, "field 'mCivLogo'", ImageView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_change has no field; it is bound only for its click, which onViewClicked treats like a
    // tap on the logo.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view7f0903c8 = view;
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
    ArtistCoverEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtTitle = null;
    target.mEtDesc = null;
    target.mCivLogo = null;

    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
  }
}
