/*
 * Connects MusicInfoEditActivity's layout to its fields and click handler: five views are looked
 * up by id and cast into fields, and both the toolbar's right text and the territory view forward
 * clicks to onViewClicked. unbind reverses this and allows only one call.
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

public class MusicInfoEditActivity_ViewBinding implements Unbinder {
  private MusicInfoEditActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View toolbarRightView;

  private View tvTerritoryView;

  @UiThread
  public MusicInfoEditActivity_ViewBinding(MusicInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicInfoEditActivity_ViewBinding(final MusicInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_right serves both as a field and as a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    target.mTvArtistTitle = Utils.findRequiredViewAsType(source, R.id.tv_artist_title, "field 'mTvArtistTitle'", TextView.class);
    target.mTvMusicType = Utils.findRequiredViewAsType(source, R.id.tv_music_type, "field 'mTvMusicType'", TextView.class);
    // tv_territory has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_territory, "method 'onViewClicked'");
    tvTerritoryView = view;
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
    MusicInfoEditActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mIvLogo = null;
    target.mIvMusicCover = null;
    target.mEtUrl = null;
    target.mTvArtistTitle = null;
    target.mTvMusicType = null;

    // Removing the listeners drops their references to the activity captured as target.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvTerritoryView.setOnClickListener(null);
    tvTerritoryView = null;
  }
}
