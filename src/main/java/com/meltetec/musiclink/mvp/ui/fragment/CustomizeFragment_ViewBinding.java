/*
 * Connects a CustomizeFragment to its inflated layout. The constructor looks up nine views by
 * resource id and stores them in the fragment's fields. It then finds five tappable views and
 * sends their clicks to the fragment's one onViewClicked handler through debouncing listeners.
 * unbind undoes both steps: it clears the fragment's fields and detaches every listener. The
 * constructor must run after the layout exists, because each lookup is a required one and Butter
 * Knife's Utils throws when an id is absent or has the wrong view type.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

/**
 * Keeps the fragment and the five clickable views, so that unbind can undo exactly what the
 * constructor set up.
 */
public class CustomizeFragment_ViewBinding implements Unbinder {
  private CustomizeFragment target;

  /**
   * These views are stored only so unbind can remove their listeners; the fragment itself never
   * receives them.
   */
  private View viewTheme;

  private View viewCover;

  private View viewMusicService;

  private View viewYoutube;

  private View viewSocialMedia;

  public CustomizeFragment_ViewBinding(final CustomizeFragment target, View source) {
    this.target = target;

    // The string argument only names the member in the exception message when the lookup fails; it
    // has no effect on success.
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'mRvServices'", RecyclerView.class);
    target.mTvYoutubeOff = Utils.findRequiredViewAsType(source, R.id.tv_youtube_off, "field 'mTvYoutubeOff'", TextView.class);
    target.mTvSocialOff = Utils.findRequiredViewAsType(source, R.id.tv_social_off, "field 'mTvSocialOff'", TextView.class);
    target.mRvSocials = Utils.findRequiredViewAsType(source, R.id.rv_socials, "field 'mRvSocials'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    viewTheme = Utils.findRequiredView(source, R.id.tv_theme, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap produces one onViewClicked call rather than two.
    viewTheme.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the tapped view itself, so the one shared handler can tell the five
        // sources apart only by that view.
        target.onViewClicked(v);
      }
    });
    viewCover = Utils.findRequiredView(source, R.id.tv_cover, "method 'onViewClicked'");
    viewCover.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewMusicService = Utils.findRequiredView(source, R.id.tv_music_service, "method 'onViewClicked'");
    viewMusicService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewYoutube = Utils.findRequiredView(source, R.id.tv_youtube, "method 'onViewClicked'");
    viewYoutube.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSocialMedia = Utils.findRequiredView(source, R.id.tv_social_media, "method 'onViewClicked'");
    viewSocialMedia.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomizeFragment target = this.target;
    // A null target means unbind already ran; throwing here stops the code below from calling
    // setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to the view hierarchy after unbind.
    target.mIvMusicCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mRvServices = null;
    target.mTvYoutubeOff = null;
    target.mTvSocialOff = null;
    target.mRvSocials = null;
    target.mWebView = null;
    target.mSpace = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the fragment reachable.
    viewTheme.setOnClickListener(null);
    viewTheme = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewMusicService.setOnClickListener(null);
    viewMusicService = null;
    viewYoutube.setOnClickListener(null);
    viewYoutube = null;
    viewSocialMedia.setOnClickListener(null);
    viewSocialMedia = null;
  }
}
