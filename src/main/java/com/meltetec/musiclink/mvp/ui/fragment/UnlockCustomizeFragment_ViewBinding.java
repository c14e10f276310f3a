/*
 * Connects UnlockCustomizeFragment to its inflated view tree. The constructor finds seven required
 * views and stores them in the fragment's fields, then wires four clickable views to
 * onViewClicked; unbind undoes both steps. The four clickable views are kept in fields so that
 * unbind can remove their listeners. Unbinding works once only; a second call throws.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class UnlockCustomizeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private UnlockCustomizeFragment target;

  private View viewTvTheme;

  private View viewTvCover;

  private View viewTvUnlockButton;

  private View viewTvSocialMedia;

  public UnlockCustomizeFragment_ViewBinding(final UnlockCustomizeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name appears in the error message.
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvSocialOff = Utils.findRequiredViewAsType(source, R.id.tv_social_off, "field 'mTvSocialOff'", TextView.class);
    target.mRvSocials = Utils.findRequiredViewAsType(source, R.id.rv_socials, "field 'mRvSocials'", RecyclerView.class);
    target.mButtonBg = Utils.findRequiredViewAsType(source, R.id.fl_button_container, "field 'mButtonBg'", FrameLayout.class);
    target.mTvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'mTvButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_theme, "method 'onViewClicked'");
    viewTvTheme = view;
    // The clicked view is passed on unchanged, and the fragment tells the four entries apart by
    // switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover, "method 'onViewClicked'");
    viewTvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlock_button, "method 'onViewClicked'");
    viewTvUnlockButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social_media, "method 'onViewClicked'");
    viewTvSocialMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockCustomizeFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views of the released layout.
    target.mIvMusicCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvSocialOff = null;
    target.mRvSocials = null;
    target.mButtonBg = null;
    target.mTvButtonText = null;

    // Removing the listeners stops the views from holding a reference back to the fragment through
    // the anonymous classes.
    viewTvTheme.setOnClickListener(null);
    viewTvTheme = null;
    viewTvCover.setOnClickListener(null);
    viewTvCover = null;
    viewTvUnlockButton.setOnClickListener(null);
    viewTvUnlockButton = null;
    viewTvSocialMedia.setOnClickListener(null);
    viewTvSocialMedia = null;
  }
}
