/*
 * Connects RegisterActivity's layout to its fields and its click handler. The constructor looks up
 * each required view by id under a root view and assigns ten of them to the activity's fields. It
 * attaches a debounced click listener to eight views, and every listener forwards the clicked view
 * to target.onViewClicked. Those eight views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind clears the activity fields and the listeners,
 * and a second call throws.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

@SuppressLint("NonConstantResourceId")
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Views here are kept only so unbind can clear their click listeners; the facebook, google,
   * login and back views have no field on the activity.
   */
  private View mBtnRegisterView;

  private View mPwdToggleView;

  private View mConfirmToggleView;

  private View mTvSendCodeView;

  private View mFacebookView;

  private View mGoogleView;

  private View mTvLoginView;

  private View mBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'mTvAgreement'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The view is fetched once and used both as the typed field and as the click source; the
    // quoted string only describes the binding in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    mBtnRegisterView = view;
    // The debounced listener drops a click that comes too soon after the previous one, so a double
    // tap calls onViewClicked once; onViewClicked gets the view so it can tell which id was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_toggle, "field 'mPwdToggle' and method 'onViewClicked'");
    target.mPwdToggle = Utils.castView(view, R.id.iv_pwd_toggle, "field 'mPwdToggle'", ImageView.class);
    mPwdToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_toggle, "field 'mConfirmToggle' and method 'onViewClicked'");
    target.mConfirmToggle = Utils.castView(view, R.id.iv_confirm_pwd_toggle, "field 'mConfirmToggle'", ImageView.class);
    mConfirmToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    mTvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExpiredHint = Utils.findRequiredViewAsType(source, R.id.tv_expired_hint, "field 'mTvExpiredHint'", TextView.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // These four views are only click targets, so they are found untyped and are neither cast nor
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.ib_facebook, "method 'onViewClicked'");
    mFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_google, "method 'onViewClicked'");
    mGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    mTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mBackView = view;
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
    // Reads and clears target first, so a second unbind fails at once with IllegalStateException
    // instead of touching the views again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgreement = null;
    target.mEtEmail = null;
    target.mEtPwd = null;
    target.mBtnRegister = null;
    target.mPwdToggle = null;
    target.mConfirmToggle = null;
    target.mTvSendCode = null;
    target.mTvExpiredHint = null;
    target.mEtConfirmPwd = null;
    target.mEtVerifyCode = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it after unbind.
    mBtnRegisterView.setOnClickListener(null);
    mBtnRegisterView = null;
    mPwdToggleView.setOnClickListener(null);
    mPwdToggleView = null;
    mConfirmToggleView.setOnClickListener(null);
    mConfirmToggleView = null;
    mTvSendCodeView.setOnClickListener(null);
    mTvSendCodeView = null;
    mFacebookView.setOnClickListener(null);
    mFacebookView = null;
    mGoogleView.setOnClickListener(null);
    mGoogleView = null;
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
