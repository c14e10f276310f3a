/*
 * Binds PreSaveActivity's views with Butter Knife. The constructor finds each required view under
 * the given root, casts it into the activity's field, and routes clicks on the toolbar button,
 * date field and time-zone field to onViewClicked. unbind undoes all of this, so the two must be
 * called as a pair.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class PreSaveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PreSaveActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewToolbarRight;

  private View viewTvReleaseDate;

  private View viewTvTimezone;

  @UiThread
  public PreSaveActivity_ViewBinding(PreSaveActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSaveActivity_ViewBinding(final PreSaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the description text in the error
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous click
    // has been handled, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_release_date, "field 'mTvReleaseDate' and method 'onViewClicked'");
    target.mTvReleaseDate = Utils.castView(view, R.id.tv_release_date, "field 'mTvReleaseDate'", TextView.class);
    viewTvReleaseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timezone, "field 'mTvTimezone' and method 'onViewClicked'");
    target.mTvTimezone = Utils.castView(view, R.id.tv_timezone, "field 'mTvTimezone'", TextView.class);
    viewTvTimezone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCardReleased = Utils.findRequiredViewAsType(source, R.id.card_released, "field 'mCardReleased'", CardView.class);
    target.mCardUnrelease = Utils.findRequiredViewAsType(source, R.id.card_unrelease, "field 'mCardUnrelease'", CardView.class);
    target.mTvReleasedDate = Utils.findRequiredViewAsType(source, R.id.tv_released_date, "field 'mTvReleasedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSaveActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRecyclerView = null;
    target.mTvReleaseDate = null;
    target.mTvTimezone = null;
    target.mCardReleased = null;
    target.mCardUnrelease = null;
    target.mTvReleasedDate = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewTvReleaseDate.setOnClickListener(null);
    viewTvReleaseDate = null;
    viewTvTimezone.setOnClickListener(null);
    viewTvTimezone = null;
  }
}
