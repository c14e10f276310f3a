/*
 * Screen for editing the text of a link's unlock button and submitting it through the injected
 * presenter. initData reads the link id and the current text from intent extras and puts the text
 * in the field. The toolbar's right-hand action checks that the field is not empty, then passes
 * both values to updateButtonText. The presenter drives the loading dialog and closing the screen
 * through the View contract methods. setupActivityComponent must inject mPresenter before the
 * click handler can use it.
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
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerUnlockButtonEditComponent;
import com.meltetec.musiclink.mvp.contract.UnlockButtonEditContract;
import com.meltetec.musiclink.mvp.presenter.UnlockButtonEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

public class UnlockButtonEditActivity extends BaseActivity<UnlockButtonEditPresenter> implements UnlockButtonEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_button_text)
    EditText mEtButtonText;

    private LoadingDialog mLoadingDialog;
    /**
     * Taken from the "link_id" extra and passed to the presenter unchanged; it is null when the
     * extra is absent.
     */
    private String mLinkId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component with the activity as the contract View, then injects
        // mPresenter into it.
        DaggerUnlockButtonEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain toolbar_right and et_button_text, because the view binding looks
        // both up as required views.
        return R.layout.activity_unlock_button_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_button_text);
        // Made visible because it serves as this screen's save action, wired to onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Intent intent = getIntent();
        mLinkId = intent.getStringExtra("link_id");
        String text = intent.getStringExtra("text");
        // An absent or empty "text" extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(text)) {
            mEtButtonText.setText(text);
            // Puts the cursor after the last character, e.g. for text "Unlock" it goes to index 6.
            mEtButtonText.setSelection(text.length());
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already closed, so onDestroy can call
        // it unconditionally.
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

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Only zero-length text is rejected; whitespace-only text counts as non-empty and is sent.
        if (TextUtils.isEmpty(mEtButtonText.getText())) {
            ToastUtils.showShort("Button text cannot be empty.");
        } else {
            mPresenter.updateButtonText(mLinkId, mEtButtonText.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open loading dialog before the activity's window goes away.
        hideLoading();
        super.onDestroy();
    }
}
