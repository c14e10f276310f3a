/*
 * Connects a TicketCustomizeFragment to its layout. Nine views are looked up by id and stored in
 * the fragment's fields, and five labels get click listeners that all forward to the fragment's
 * onViewClicked. The label views are kept in this object so unbind can remove their listeners
 * after clearing the fields. Construct it once per inflated view and unbind it once; a second
 * unbind throws.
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

public class TicketCustomizeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a repeated unbind fail.
   */
  private TicketCustomizeFragment target;

  /**
   * These five label views are held only so unbind can detach their listeners.
   */
  private View tvThemeView;
  private View tvCoverView;
  private View tvTicketsView;
  private View tvYoutubeView;
  private View tvSocialMediaView;

  @UiThread
  public TicketCustomizeFragment_ViewBinding(final TicketCustomizeFragment target, View source) {
    this.target = target;

    // Reused for each clickable label in turn.
    View view;
    // A missing id, or a view of another class, makes the lookup throw with a message naming the
    // field.
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'mRvTickets'", RecyclerView.class);
    target.mTvYoutubeOff = Utils.findRequiredViewAsType(source, R.id.tv_youtube_off, "field 'mTvYoutubeOff'", TextView.class);
    target.mTvSocialOff = Utils.findRequiredViewAsType(source, R.id.tv_social_off, "field 'mTvSocialOff'", TextView.class);
    target.mRvSocials = Utils.findRequiredViewAsType(source, R.id.rv_socials, "field 'mRvSocials'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    // The description names the method, so a failed lookup reports which click handler lacked its
    // view.
    view = Utils.findRequiredView(source, R.id.tv_theme, "method 'onViewClicked'");
    tvThemeView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // re-enabled on the main thread, so a rapid double tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as for tv_theme; the shared handler tells the labels apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cover, "method 'onViewClicked'");
    tvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tickets, "method 'onViewClicked'");
    tvTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youtube, "method 'onViewClicked'");
    tvYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social_media, "method 'onViewClicked'");
    tvSocialMediaView = view;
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
    TicketCustomizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind hits the check above.
    this.target = null;

    target.mIvMusicCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mRvTickets = null;
    target.mTvYoutubeOff = null;
    target.mTvSocialOff = null;
    target.mRvSocials = null;
    target.mWebView = null;
    target.mSpace = null;

    // Detaching the listeners stops the labels from calling into the fragment once it is unbound.
    tvThemeView.setOnClickListener(null);
    tvThemeView = null;
    tvCoverView.setOnClickListener(null);
    tvCoverView = null;
    tvTicketsView.setOnClickListener(null);
    tvTicketsView = null;
    tvYoutubeView.setOnClickListener(null);
    tvYoutubeView = null;
    tvSocialMediaView.setOnClickListener(null);
    tvSocialMediaView = null;
  }
}
