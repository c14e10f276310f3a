/*
 * Butter Knife binding for ButtonEditActivity. It looks up the toolbar right button, both text
 * fields, the icon image, the URL badge and the delete button, assigns them to the activity's
 * fields, and routes clicks on the toolbar button, the delete button and the icon container to
 * onViewClicked. It keeps the three clickable views so that unbind can detach their listeners
 * after clearing the fields. unbind may be called only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ButtonEditActivity_ViewBinding implements Unbinder {
  private ButtonEditActivity target;

  private View toolbarRightView;

  private View tvDeleteView;

  private View iconContainerView;

  public ButtonEditActivity_ViewBinding(ButtonEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public ButtonEditActivity_ViewBinding(final ButtonEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // Debouncing stops a rapid double tap on save from calling onViewClicked twice and sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtButtonText = Utils.findRequiredViewAsType(source, R.id.et_link_text, "field 'mEtButtonText'", ClearEditText.class);
    target.mEtLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_link_url, "field 'mEtLinkUrl'", ClearEditText.class);
    target.mCivIcon = Utils.findRequiredViewAsType(source, R.id.civ_button_icon, "field 'mCivIcon'", CircleImageView.class);
    target.mTvUrlLegality = Utils.findRequiredViewAsType(source, R.id.tv_url_legality, "field 'mTvUrlLegality'", TextView.class);
    // The delete button is bound whether or not it is visible; the activity shows it only in edit
    // mode.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon container has only a click handler and no field, so it is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.icon_container, "method 'onViewClicked'");
    iconContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ButtonEditActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtButtonText = null;
    target.mEtLinkUrl = null;
    target.mCivIcon = null;
    target.mTvUrlLegality = null;
    target.mTvDelete = null;

    // The listeners are detached after the fields are cleared, so the stored views no longer point
    // back to the activity through the click handlers.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    iconContainerView.setOnClickListener(null);
    iconContainerView = null;
  }
}
