/*
 * Connects CreateLinkActivity's views to its fields and its click handling. The constructor looks
 * up ten required views under the given root and casts each one to its field type. Clicks on
 * toolbar_right and btn_scan both go to the single onViewClicked(View) method. Those two clickable
 * views are also kept in fields so that unbind can detach their listeners. unbind reverses the
 * setup once and nulls every activity field it filled.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CreateLinkActivity_ViewBinding implements Unbinder {
  private CreateLinkActivity target;

  private View view7f09039a;

  private View view7f090098;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public CreateLinkActivity_ViewBinding(CreateLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateLinkActivity_ViewBinding(final CreateLinkActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message thrown when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f09039a = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a fast double
    // tap reaches onViewClicked once. The view is passed through so the activity can tell
    // toolbar_right from btn_scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaste = Utils.findRequiredViewAsType(source, R.id.tv_paste, "field 'mTvPaste'", TextView.class);
    target.mEtSource = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'mEtSource'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
    target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", Button.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_platforms, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupBasic = Utils.findRequiredViewAsType(source, R.id.group_basic, "field 'mGroupBasic'", Group.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateLinkActivity target = this.target;
    // A second unbind finds no target and fails fast instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvPaste = null;
    target.mEtSource = null;
    target.mBtnScan = null;
    target.mLoadingIndicatorView = null;
    target.mRecyclerView = null;
    target.mGroupBasic = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvArtist = null;

    // Listeners are removed as well as the fields being cleared, because each anonymous listener
    // holds a reference to the activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
