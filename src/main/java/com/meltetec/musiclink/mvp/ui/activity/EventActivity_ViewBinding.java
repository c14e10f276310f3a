/*
 * Ties an EventActivity to its layout. Nineteen view fields are filled from the source view, and
 * three of them also get a debounced listener that forwards the clicked view to onViewClicked.
 * unbind reverses this once, setting every field to null and detaching the three listeners; a
 * second call throws. The layout must hold every id looked up here, or construction throws at the
 * first one that is absent or of the wrong type.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the event screen's views and routes the search button, the toolbar action and the date
 * field to onViewClicked.
 */
public class EventActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads it and clears it before anything else.
   */
  private EventActivity target;

  /**
   * These are plain View references to the three clickable views, kept for detaching their
   * listeners; the typed copies live in the activity's fields.
   */
  private View mBtnSearchView;

  private View mToolbarRightView;

  private View mTvDateView;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked; a missing or wrongly typed view throws with the
    // quoted field name.
    // The three click targets are also fields, so each is looked up once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    // castView checks the view already found against Button, so one lookup serves both the field
    // and the listener.
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    mBtnSearchView = view;
    // All three go to onViewClicked with the clicked view; the debounce drops a repeat tap that
    // comes while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    mToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and type-checked in a single call, and the binding does
    // not keep its own reference to them.
    target.mTvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mTvEventName'", TextView.class);
    target.mCivLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'mCivLogo'", CircleImageView.class);
    // The date field is wired the same way as the search button, and onViewClicked tells the three
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    mTvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    target.mTvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'mTvArtistName'", TextView.class);
    target.mRgSource = Utils.findRequiredViewAsType(source, R.id.rg_source, "field 'mRgSource'", RadioGroup.class);
    target.mEtArtistOrUrl = Utils.findRequiredViewAsType(source, R.id.et_artist_or_url, "field 'mEtArtistOrUrl'", ClearEditText.class);
    // The Group fields refer to ConstraintLayout helpers, which let the activity change the
    // visibility of a whole set of views at once.
    target.mGroupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'mGroupSearch'", Group.class);
    target.mGroupArtistProfile = Utils.findRequiredViewAsType(source, R.id.group_artist_profile, "field 'mGroupArtistProfile'", Group.class);
    target.mRivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'mRivLogo'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mGroupEventInfo = Utils.findRequiredViewAsType(source, R.id.group_event_info, "field 'mGroupEventInfo'", Group.class);
    target.mEtVenueName = Utils.findRequiredViewAsType(source, R.id.et_venue_name, "field 'mEtVenueName'", ClearEditText.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mEtLocation'", ClearEditText.class);
    target.mEtTicketUrl = Utils.findRequiredViewAsType(source, R.id.et_ticket_url, "field 'mEtTicketUrl'", ClearEditText.class);
    target.mGroupEventDetail = Utils.findRequiredViewAsType(source, R.id.group_event_detail, "field 'mGroupEventDetail'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, including the three clickable ones, so code
    // that runs after unbind sees null.
    target.mBtnSearch = null;
    target.mToolbarRight = null;
    target.mTvEventName = null;
    target.mCivLogo = null;
    target.mTvDate = null;
    target.mTvLocation = null;
    target.mTvUrl = null;
    target.mTvArtistName = null;
    target.mRgSource = null;
    target.mEtArtistOrUrl = null;
    target.mGroupSearch = null;
    target.mGroupArtistProfile = null;
    target.mRivLogo = null;
    target.mTvTime = null;
    target.mGroupEventInfo = null;
    target.mEtVenueName = null;
    target.mEtLocation = null;
    target.mEtTicketUrl = null;
    target.mGroupEventDetail = null;

    // Detaching the listeners lets go of the anonymous classes that hold the activity.
    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
    mToolbarRightView.setOnClickListener(null);
    mToolbarRightView = null;
    mTvDateView.setOnClickListener(null);
    mTvDateView = null;
  }
}
