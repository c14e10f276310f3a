/*
 * Binds CoverEditActivity's views from a layout tree: fourteen fields are looked up by id,
 * type-checked and assigned, and three views get debounced click listeners. All three listeners
 * call the same onViewClicked(View) with the clicked view, so the activity must distinguish the
 * toolbar button, the sample text and the upload view by the view it receives. unbind nulls every
 * field, detaches every listener and can run only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.SearchEditText;

public class CoverEditActivity_ViewBinding implements Unbinder {
  private CoverEditActivity target;

  /**
   * The clickable views are held here only so unbind can detach their listeners; uploadView has no
   * matching field on the activity.
   */
  private View toolbarRightView;

  private View sampleView;

  private View uploadView;

  @UiThread
  public CoverEditActivity_ViewBinding(CoverEditActivity target) {
    // The decor view is the search root, so the activity's layout must already be set, or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverEditActivity_ViewBinding(final CoverEditActivity target, View source) {
    this.target = target;

    // view is reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler serve all three clickable views.
        target.onViewClicked(v);
      }
    });
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'mTvTitleLength'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mTvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'mTvDescLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sample, "field 'mTvSample' and method 'onViewClicked'");
    target.mTvSample = Utils.castView(view, R.id.tv_sample, "field 'mTvSample'", TextView.class);
    sampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group is a ConstraintLayout helper, so this field and mGroupMsg hold helpers that control
    // the visibility of their referenced views, not the views themselves.
    target.mGroupOther = Utils.findRequiredViewAsType(source, R.id.group_other, "field 'mGroupOther'", Group.class);
    // Types are enforced at bind time: the layout must hold a SearchEditText here and a
    // ClearEditText at et_msg, or binding fails with IllegalStateException.
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", SearchEditText.class);
    target.mIvValidIcon = Utils.findRequiredViewAsType(source, R.id.iv_valid_icon, "field 'mIvValidIcon'", ImageView.class);
    target.mGroupMsg = Utils.findRequiredViewAsType(source, R.id.group_msg, "field 'mGroupMsg'", Group.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", ClearEditText.class);
    target.mTvMediaSample = Utils.findRequiredViewAsType(source, R.id.tv_media_sample, "field 'mTvMediaSample'", TextView.class);
    target.mTvLinkInvalid = Utils.findRequiredViewAsType(source, R.id.tv_link_invalid, "field 'mTvLinkInvalid'", TextView.class);
    // The upload view is bound for its click only, as the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverEditActivity target = this.target;
    // Nulling this.target first makes a repeated unbind fail fast instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mIvMusicCover = null;
    target.mEtTitle = null;
    target.mTvTitleLength = null;
    target.mEtDesc = null;
    target.mTvDescLength = null;
    target.mTvSample = null;
    target.mGroupOther = null;
    target.mEtUrl = null;
    target.mIvValidIcon = null;
    target.mGroupMsg = null;
    target.mEtMsg = null;
    target.mTvMediaSample = null;
    target.mTvLinkInvalid = null;

    // Each listener captures target, so removing them is what lets the activity be released even
    // if these views outlive it.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    sampleView.setOnClickListener(null);
    sampleView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
