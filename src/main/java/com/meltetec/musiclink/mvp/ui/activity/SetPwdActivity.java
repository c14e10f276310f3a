/*
 * Lets the user set a password for the account stored locally under the key account. The screen
 * shows that stored account's email. The toolbar's right action encrypts both fields and sends
 * them to the presenter. On success, onPwdSetSuccess marks the stored account as having a password
 * and, for Google or Facebook sign-ins, shows a dialog that closes the screen on OK. It then posts
 * a pwdSetSuccess event.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerSetPwdComponent;
import com.meltetec.musiclink.mvp.contract.SetPwdContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.presenter.SetPwdPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements SetPwdContract.View {
  @BindView(R.id.toolbar_right)
  TextView mToolbarRight;
  @BindView(R.id.tv_email)
  TextView mTvEmail;
  @BindView(R.id.et_pwd)
  EditText mEtPwd;
  @BindView(R.id.et_confirm)
  EditText mEtConfirm;
  private LoadingDialog mLoadingDialog;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerSetPwdComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_set_pwd;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initToolbar();
    initViews();
  }

  private void initToolbar() {
    setTitle(R.string.set_password);
    // The right toolbar item is the submit action, so it is made visible here.
    mToolbarRight.setVisibility(View.VISIBLE);
  }

  private void initViews() {
    // Reads the cached account parcelable from default MMKV storage; only its email is used here.
    AccountInfo accountInfo = MMKV.defaultMMKV().decodeParcelable("account", AccountInfo.class);
    mTvEmail.setText(String.format("%s: %s", getString(R.string.email), accountInfo.email));
  }

  @OnClick(R.id.toolbar_right)
  public void onViewClicked() {
    // Both fields must be non-empty; each one is encrypted on its own with CommonUtils.encryptPwd
    // before sending, and the two values are not compared here.
    if (!TextUtils.isEmpty(mEtPwd.getText()) && !TextUtils.isEmpty(mEtConfirm.getText())) {
      mPresenter.setPwd(CommonUtils.encryptPwd(mEtPwd.getText().toString()), CommonUtils.encryptPwd(mEtConfirm.getText().toString()));
    } else {
      ToastUtils.showShort(R.string.pwd_confirm_empty_hint);
    }
  }


  @Override
  public void showLoading() {
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
    }
    if (!isFinishing() && !mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
  }

  @Override
  public void hideLoading() {
    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void onPwdSetSuccess() {
    MMKV kv = MMKV.defaultMMKV();
    AccountInfo accountInfo = kv.decodeParcelable("account", AccountInfo.class);
    // pwd = 1 is written back under the same key so that later reads of the account get the
    // updated value.
    accountInfo.pwd = 1;
    kv.encode("account", accountInfo);

    // Which dialog appears depends on which sign-in key exists in MMKV, with Google checked first;
    // if neither key exists, no dialog is shown and the screen stays open.
    if (kv.contains("google_signin")) { //google 账号
      new QMUIDialog.MessageDialogBuilder(this)
              .setCanceledOnTouchOutside(false)
              .setMessage(R.string.google_set_pwd_success_hint)
              .addAction(R.string.ok, (dialog, index) -> {
                dialog.dismiss();
                killMyself();
              })
              .show();
    } else if (kv.contains("facebook_login")) {
      new QMUIDialog.MessageDialogBuilder(this)
              .setCanceledOnTouchOutside(false)
              .setMessage(R.string.fb_set_pwd_success_hint)
              .addAction(R.string.ok, (dialog, index) -> {
                dialog.dismiss();
                killMyself();
              })
              .show();
    }
    // Posted in every case after the local update, under the pwdSetSuccess tag, so subscribers can
    // refresh the account info.
    EventBus.getDefault().post("", "pwdSetSuccess"); //通知账户信息有更新
  }
}
