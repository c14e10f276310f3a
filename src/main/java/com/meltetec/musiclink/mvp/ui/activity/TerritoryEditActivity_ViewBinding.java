/*
 * Connects four TerritoryEditActivity views to its fields and routes taps on the toolbar's right
 * text to onViewClicked, which takes no view argument. The constructor finds each view by id under
 * the source view, and unbind clears the fields and the one listener and works only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class TerritoryEditActivity_ViewBinding implements Unbinder {
  private TerritoryEditActivity target;

  private View toolbarRightView;

  public TerritoryEditActivity_ViewBinding(TerritoryEditActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public TerritoryEditActivity_ViewBinding(TerritoryEditActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_right is both a field and the click target, so it is found once, cast to TextView
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field
    // given in the quoted text.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_territories, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TerritoryEditActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mIvLogo = null;
    target.mTvSource = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
