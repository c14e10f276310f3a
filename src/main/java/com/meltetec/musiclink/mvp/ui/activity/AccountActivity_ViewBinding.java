/*
 * Connects AccountActivity's view fields and its click handler to the views in its layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it. It also puts
 * debounced click listeners on the three clickable rows, each forwarding to onViewClicked. unbind
 * reverses this by clearing the fields and removing the listeners, and it may run only once.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.widget.SettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Change-password row, kept so unbind can remove its listener; the next two fields hold the
   * delete-account and logout rows for the same reason.
   */
  private View view7f0901ba;

  private View view7f0901bb;

  private View view7f0901c2;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", ImageView.class);
    target.mCivSymbol = Utils.findRequiredViewAsType(source, R.id.civ_symbol, "field 'mCivSymbol'", CircleImageView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
    // This row is both a field and a click target, so it is found once, cast separately, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.item_change_pwd, "field 'mItemChangePwd' and method 'onViewClicked'");
    target.mItemChangePwd = Utils.castView(view, R.id.item_change_pwd, "field 'mItemChangePwd'", SettingItem.class);
    view7f0901ba = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoPwdHint = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_hint, "field 'mTvNoPwdHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_delete_account, "method 'onViewClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_logout, "method 'onViewClicked'");
    view7f0901c2 = view;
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
    AccountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivAvatar = null;
    target.mCivSymbol = null;
    target.mTvEmail = null;
    target.mTvAccountType = null;
    target.mItemChangePwd = null;
    target.mTvNoPwdHint = null;

    // Listeners are removed so the views stop holding references to the activity.
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
