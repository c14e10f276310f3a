/*
 * Links the activity's view fields to the views in its layout and routes clicks on the toolbar
 * button and the switch icon to onViewClicked. The one-argument constructor searches the window's
 * decor view, and each lookup fails if its required id is missing. Both click listeners debounce
 * rapid taps. unbind clears the fields and listeners and may run only once, because a second call
 * throws.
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

public class SocialEditActivity_ViewBinding implements Unbinder {
  private SocialEditActivity target;

  private View view2131297178;

  private View view2131296764;

  public SocialEditActivity_ViewBinding(SocialEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialEditActivity_ViewBinding(final SocialEditActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported against
    // them.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onViewClicked'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;
    target.mIvSwitch = null;

    // The clicked views are kept in fields so their listeners can be removed here, dropping the
    // listeners' references to the activity.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
