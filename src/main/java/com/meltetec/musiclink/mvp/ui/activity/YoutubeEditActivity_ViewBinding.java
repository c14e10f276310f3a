/*
 * Connects YoutubeEditActivity's ButterKnife fields and click handlers to views in its window, and
 * releases them on unbind. toolbar_right and iv_switch are looked up, cast and kept in their own
 * fields. Each gets a debounced listener that calls onViewClicked with the clicked view, and the
 * activity tells the two apart by id. The other four views are found and cast in one step each. A
 * missing or wrongly typed view makes the constructor throw, and the message names the field it
 * was meant for.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class YoutubeEditActivity_ViewBinding implements Unbinder {
  private YoutubeEditActivity target;

  private View mToolbarRightView;

  private View mIvSwitchView;

  @UiThread
  public YoutubeEditActivity_ViewBinding(YoutubeEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeEditActivity_ViewBinding(final YoutubeEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept so unbind can still remove the listener after the activity's field has been cleared.
    mToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onViewClicked'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    // Kept for the same reason as mToolbarRightView.
    mIvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtYoutubeUrl = Utils.findRequiredViewAsType(source, R.id.et_youtube_url, "field 'mEtYoutubeUrl'", EditText.class);
    target.mTvLinkValid = Utils.findRequiredViewAsType(source, R.id.tv_link_valid, "field 'mTvLinkValid'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mWebView'", WebView.class);
    target.mClEmbedYoutube = Utils.findRequiredViewAsType(source, R.id.cl_embed_youtube, "field 'mClEmbedYoutube'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeEditActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mIvSwitch = null;
    target.mEtYoutubeUrl = null;
    target.mTvLinkValid = null;
    target.mWebView = null;
    target.mClEmbedYoutube = null;

    // Listeners are removed through the views held here, since the activity's own fields were
    // nulled just above.
    mToolbarRightView.setOnClickListener(null);
    mToolbarRightView = null;
    mIvSwitchView.setOnClickListener(null);
    mIvSwitchView = null;
  }
}
