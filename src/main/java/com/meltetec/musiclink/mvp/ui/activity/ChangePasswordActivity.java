/*
 * Lets the user change their password: the toolbar's right-hand text acts as the submit button,
 * and onViewClicked reads the three input fields and checks them locally. Only when every check
 * passes does it hand the three values, each run through CommonUtils.encryptPwd, to the injected
 * presenter. The other methods are the View callbacks available to the presenter: a lazily created
 * loading dialog, messages, navigation, and onChangeSuccess, whose confirm action wipes the
 * default MMKV store and moves the user to LoginActivity.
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
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerChangePasswordComponent;
import com.meltetec.musiclink.mvp.contract.ChangePasswordContract;
import com.meltetec.musiclink.mvp.presenter.ChangePasswordPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_current_password)
    EditText mEtCurrent;
    @BindView(R.id.et_new_password)
    EditText mEtNew;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirm;

    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with this activity as the view and injecting it is what sets
        // mPresenter; onViewClicked dereferences it and would fail if injection had not run.
        DaggerChangePasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        setTitle(R.string.change_password);
        // The right-hand toolbar text is the submit control, so it must be made visible here; its
        // clicks reach onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused by every later showLoading call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Null means showLoading never ran; the isShowing check turns extra calls, such as the one
        // from onDestroy, into no-ops.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception before it reaches the snackbar.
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
    public void onChangeSuccess() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.change_success)
                .setMessage(R.string.password_changed)
                .addAction(0, R.string.ok, 0, (dialog, index) -> {
                    // Every key in the default MMKV store is cleared before the user is sent to
                    // log in again.
                    MMKV.defaultMMKV().clear();
                    ArmsUtils.startActivity(LoginActivity.class);
                    // LoginActivity is started first and passed to killAll as the excluded class,
                    // so the new login screen keeps running while the other activities are
                    // finished.
                    AppManager.getAppManager().killAll(LoginActivity.class);
                    dialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        String current = mEtCurrent.getText().toString();
        String newPwd = mEtNew.getText().toString();
        String confirm = mEtConfirm.getText().toString();

        // Checks run in a fixed order and stop at the first failure with a single toast: each
        // field against CommonUtils.isPassword, then new equal to current, then confirm differing
        // from new; e.g. if current and new are both "abc12345" and isPassword accepts that value,
        // the new_same_as_current_hint toast is shown.
        if (!CommonUtils.isPassword(current)) {
            ToastUtils.showShort(R.string.current_pwd_invalid);
            return;
        }

        if (!CommonUtils.isPassword(newPwd)) {
            ToastUtils.showShort(R.string.new_pwd_invalid);
            return;
        }

        if (!CommonUtils.isPassword(confirm)) {
            ToastUtils.showShort(R.string.confirm_pwd_invalid);
            return;
        }

        if (TextUtils.equals(current, newPwd)) {
            ToastUtils.showShort(R.string.new_same_as_current_hint);
            return;
        }

        if (!TextUtils.equals(newPwd, confirm)) {
            ToastUtils.showShort(R.string.confirm_not_match_new_hint);
            return;
        }

        // The confirmation, already known to equal the new password, is still encrypted and sent
        // as a third argument.
        mPresenter.changePassword(CommonUtils.encryptPwd(current), CommonUtils.encryptPwd(newPwd), CommonUtils.encryptPwd(confirm));
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the window is torn down avoids Android's
        // leaked-window error.
        hideLoading();
        super.onDestroy();
    }
}
