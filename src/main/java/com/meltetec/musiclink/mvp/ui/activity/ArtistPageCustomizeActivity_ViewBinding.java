/*
 * Butter Knife binding that finds the toolbar right button, the web view container and the preview
 * button in the activity's view tree. It stores the first two on the activity and sends clicks on
 * both buttons to onViewClicked. unbind undoes all of this, clearing the activity fields and both
 * listeners, and may run only once per binding.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class ArtistPageCustomizeActivity_ViewBinding implements Unbinder {
  private ArtistPageCustomizeActivity target;

  private View toolbarRightView;

  private View tvPreviewView;

  public ArtistPageCustomizeActivity_ViewBinding(ArtistPageCustomizeActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // otherwise findRequiredView throws because the ids are missing.
    this(target, target.getWindow().getDecorView());
  }

  public ArtistPageCustomizeActivity_ViewBinding(final ArtistPageCustomizeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'mRlContainer'", RelativeLayout.class);
    // The preview button has no field on the activity, only a click handler, so the view is kept
    // here just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArtistPageCustomizeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRlContainer = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
  }
}
