/*
 * Binds an UploadIconCenterPpw to its views. It looks up the icon image and two text fields by id
 * and stores them in the target's fields. Clicks on the icon, cancel and done views all go to the
 * target's one onViewClicked handler through debounced listeners. Those three views are kept here
 * so that unbind can detach their listeners; unbind works only once.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UploadIconCenterPpw_ViewBinding implements Unbinder {
  private UploadIconCenterPpw target;

  private View civIconView;

  private View tvCancelView;

  private View tvDoneView;

  public UploadIconCenterPpw_ViewBinding(UploadIconCenterPpw target) {
    // The target is also the root searched for ids, which compiles only because
    // UploadIconCenterPpw is a View.
    this(target, target);
  }

  public UploadIconCenterPpw_ViewBinding(final UploadIconCenterPpw target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.civ_icon, "field 'mCivIcon' and method 'onViewClicked'");
    target.mCivIcon = Utils.castView(view, R.id.civ_icon, "field 'mCivIcon'", CircleImageView.class);
    civIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtIconName = Utils.findRequiredViewAsType(source, R.id.et_icon_name, "field 'mEtIconName'", EditText.class);
    target.mEtLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_link_url, "field 'mEtLinkUrl'", EditText.class);
    // Cancel has no target field; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadIconCenterPpw target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivIcon = null;
    target.mEtIconName = null;
    target.mEtLinkUrl = null;

    // Clearing each listener drops the reference to target that the anonymous listener holds.
    civIconView.setOnClickListener(null);
    civIconView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
