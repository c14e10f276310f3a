/*
 * Looks up EventCustomizeFragment's views in the inflated layout and stores them in its fields,
 * and gives five section headers a click listener that calls the fragment's onViewClicked with the
 * tapped view. The constructor does all the binding at once. unbind reverses it by clearing the
 * fragment's fields and the listeners, and it may be called only once per binding.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

/**
 * Binds EventCustomizeFragment's preview views and routes the five section headers to
 * onViewClicked.
 */
public class EventCustomizeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private EventCustomizeFragment target;

  private View mTvThemeView;

  private View mTvCoverView;

  private View mTvEventDetailsView;

  private View mTvYoutubeView;

  private View mTvSocialMediaView;

  /**
   * Must run on the UI thread, with source being the fragment's root view; all twelve field
   * lookups and five header lookups must succeed, or binding stops at the first missing view.
   */
  @UiThread
  public EventCustomizeFragment_ViewBinding(final EventCustomizeFragment target, View source) {
    this.target = target;

    // view is reused for each header in turn, so each header must be saved to its own field before
    // the next lookup.
    View view;
    // Each lookup is required and type-checked; a missing or wrongly typed view throws with the
    // quoted field name.
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvYoutubeOff = Utils.findRequiredViewAsType(source, R.id.tv_youtube_off, "field 'mTvYoutubeOff'", TextView.class);
    target.mTvSocialOff = Utils.findRequiredViewAsType(source, R.id.tv_social_off, "field 'mTvSocialOff'", TextView.class);
    target.mRvSocials = Utils.findRequiredViewAsType(source, R.id.rv_socials, "field 'mRvSocials'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'mTvEventTime'", TextView.class);
    target.mTvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'mTvEventLocation'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    // The section headers get only a listener and no field; they are kept so unbind can detach
    // them.
    view = Utils.findRequiredView(source, R.id.tv_theme, "method 'onViewClicked'");
    mTvThemeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot open an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five headers reach the same method, which receives the tapped view, so the fragment
        // has to tell the headers apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the theme header: store the view, then attach a debouncing listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cover, "method 'onViewClicked'");
    mTvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_details, "method 'onViewClicked'");
    mTvEventDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youtube, "method 'onViewClicked'");
    mTvYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last header; a new header would need both a field set here and a clearing step in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_social_media, "method 'onViewClicked'");
    mTvSocialMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, on the UI thread, when the fragment's view goes away; afterwards the fragment's
   * twelve view fields are null, so it must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventCustomizeFragment target = this.target;
    // Unbinding twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call throws.
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no view of the discarded
    // layout.
    target.mIvMusicCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvYoutubeOff = null;
    target.mTvSocialOff = null;
    target.mRvSocials = null;
    target.mWebView = null;
    target.mSpace = null;
    target.mTvEventTime = null;
    target.mTvEventLocation = null;
    target.mTvMonth = null;
    target.mTvDay = null;

    // Listeners are removed before the references are dropped, so the views no longer point back to
    // the fragment.
    mTvThemeView.setOnClickListener(null);
    mTvThemeView = null;
    mTvCoverView.setOnClickListener(null);
    mTvCoverView = null;
    mTvEventDetailsView.setOnClickListener(null);
    mTvEventDetailsView = null;
    mTvYoutubeView.setOnClickListener(null);
    mTvYoutubeView = null;
    mTvSocialMediaView.setOnClickListener(null);
    mTvSocialMediaView = null;
  }
}
