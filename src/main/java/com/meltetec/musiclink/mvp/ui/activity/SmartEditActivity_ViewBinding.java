/*
 * Looks up the SmartEditActivity's layout views into its six fields, sends taps on five other
 * views to onViewClicked, and reverses both in unbind. The clickable views are held only in this
 * object, not in the activity, so unbind is what detaches their listeners.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;

public class SmartEditActivity_ViewBinding implements Unbinder {
  private SmartEditActivity target;

  private View btnSetupSmartView;

  private View ivCopyView;

  private View shadowLinkView;

  private View shadowSocialCardsView;

  private View tvDeleteView;

  public SmartEditActivity_ViewBinding(SmartEditActivity target) {
    // Binds under the window's decor view, so the layout must already be set. A required view that
    // is missing throws, and so does a field view that is not of the expected type.
    this(target, target.getWindow().getDecorView());
  }

  public SmartEditActivity_ViewBinding(final SmartEditActivity target, View source) {
    this.target = target;

    View view;
    // These six views are only stored in fields and get no click handling.
    target.mEtDefaultUrl = Utils.findRequiredViewAsType(source, R.id.et_default_url, "field 'mEtDefaultUrl'", EditText.class);
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.iv_music_cover, "field 'mIvMusicCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // Copy, delete, setup, link and social card views all call the same onViewClicked, which
    // switches on id. The debouncing listener drops repeat taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.btn_setup_smart, "method 'onViewClicked'");
    // Held only so unbind can clear its listener.
    btnSetupSmartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_link, "method 'onViewClicked'");
    shadowLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_social_cards, "method 'onViewClicked'");
    shadowSocialCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartEditActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbind.
    target.mEtDefaultUrl = null;
    target.mIvMusicCover = null;
    target.mTvTitle = null;
    target.mTvArtist = null;
    target.mTvLink = null;
    target.mMultipleStatusView = null;

    // Removing each listener stops these views from calling into the activity afterwards.
    btnSetupSmartView.setOnClickListener(null);
    btnSetupSmartView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    shadowLinkView.setOnClickListener(null);
    shadowLinkView = null;
    shadowSocialCardsView.setOnClickListener(null);
    shadowSocialCardsView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
