/*
 * Binds the activity's view fields to layout ids and wires two click handlers, and undoes both in
 * unbind. The one-argument constructor uses the window's decor view as the lookup root. Each
 * required lookup throws, naming the field, when the id is absent or the view has the wrong type.
 * The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.SearchEditText;

import org.angmarch.views.NiceSpinner;

public class SocialUnlockActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a second unbind then finds null and throws.
   */
  private SocialUnlockActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f09039a;

  private View view7f0903ae;

  public SocialUnlockActivity_ViewBinding(SocialUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialUnlockActivity_ViewBinding(final SocialUnlockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f09039a = view;
    // Both clickable views route to onViewClicked, which switches on the view id. The debouncing
    // listener ignores clicks until it is re-enabled on the main thread, so a quick double tap on
    // Next does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no listeners and are bound by type alone.
    target.mEtUri = Utils.findRequiredViewAsType(source, R.id.et_uri, "field 'mEtUri'", SearchEditText.class);
    target.mIvArtistAvatar = Utils.findRequiredViewAsType(source, R.id.iv_artist_avatar, "field 'mIvArtistAvatar'", ImageView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
    target.mGroupArtist = Utils.findRequiredViewAsType(source, R.id.group_artist, "field 'mGroupArtist'", Group.class);
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", NiceSpinner.class);
    target.mEtSuccessfulMsg = Utils.findRequiredViewAsType(source, R.id.et_successful_msg, "field 'mEtSuccessfulMsg'", ClearEditText.class);
    target.mEtRedirectUrl = Utils.findRequiredViewAsType(source, R.id.et_redirect_url, "field 'mEtRedirectUrl'", ClearEditText.class);
    target.mGroupRedirect = Utils.findRequiredViewAsType(source, R.id.group_redirect, "field 'mGroupRedirect'", Group.class);
    target.mTvArtistUri = Utils.findRequiredViewAsType(source, R.id.tv_artist_uri, "field 'mTvArtistUri'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialUnlockActivity target = this.target;
    // Fails fast so a repeated unbind is reported instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mToolbarRight = null;
    target.mTvAction = null;
    target.mEtUri = null;
    target.mIvArtistAvatar = null;
    target.mTvArtist = null;
    target.mGroupArtist = null;
    target.mSpinnerType = null;
    target.mEtSuccessfulMsg = null;
    target.mEtRedirectUrl = null;
    target.mGroupRedirect = null;
    target.mTvArtistUri = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
  }
}
