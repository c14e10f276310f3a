/*
 * Binds ProfileEditActivity's views. The constructor finds the toolbar action, the avatar and the
 * username field under the given root, assigns them to the activity's fields, and routes clicks on
 * the first two to onViewClicked through debouncing listeners. unbind reverses this exactly once,
 * clearing the fields and listeners, and throws if it is called again.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  /**
   * Kept so that unbind can remove the toolbar action's click listener.
   */
  private View view7f09039a;

  /**
   * Kept so that unbind can remove the avatar's click listener.
   */
  private View view7f0900c6;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onViewClicked'");
    target.mCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mCivAvatar = null;
    target.mEtUsername = null;

    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
