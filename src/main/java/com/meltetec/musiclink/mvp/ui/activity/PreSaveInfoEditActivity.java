/*
 * Lets the user edit the URL of one platform entry of a pre-save link and save it. The entry, its
 * position and the link id arrive as intent extras. The screen shows the entry's URL, its logo and
 * a status label chosen by platform name. The toolbar's right action copies the edited URL into
 * the entry and sends it to the presenter as a JSON request. On onUpdateSuccess it posts the
 * updated entry with its position on the event bus and then closes.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerPreSaveInfoEditComponent;
import com.meltetec.musiclink.mvp.contract.PreSaveInfoEditContract;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.PreSaveReq;
import com.meltetec.musiclink.mvp.presenter.PreSaveInfoEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class PreSaveInfoEditActivity extends BaseActivity<PreSaveInfoEditPresenter> implements PreSaveInfoEditContract.View{

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.et_url)
    ClearEditText mEtUrl;
    /**
     * Comes from the platform extra and is edited in place on save, so the posted entry carries
     * the new URL.
     */
    private PlatformBean mPlatformBean;
    /**
     * Not used on this screen except to be sent back unchanged with the update event.
     */
    private int mPos;
    private String mLinkId;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPreSaveInfoEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pre_save_info_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit);
        // Made visible because it is the save action handled by onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // Needs extras that include a platform entry, because both are used without null checks.
        Bundle intent = getIntent().getExtras();
        mLinkId = intent.getString("link_id");
        mPos = intent.getInt("pos");
        mPlatformBean = intent.getParcelable("platform");
        mEtUrl.setText(mPlatformBean.url);
        // Without an icon URL, the logo comes from a local resource looked up by platform name;
        // otherwise it comes from the icon's load URL.
        Glide.with(this)
                .load(TextUtils.isEmpty(mPlatformBean.icon) ? CommonUtils.getResource(mPlatformBean.platform, this) : CommonUtils.getImageLoadUrl(mPlatformBean.icon))
                .into(mIvLogo);
        String status;
        // Label by platform: spotify and deezer show pre_save, applemusic shows pre_add, and every
        // other name, including an unknown one, falls through to pre_order.
        switch (mPlatformBean.platform) {
            case "spotify":
            case "deezer":
                status = getString(R.string.pre_save);
                break;
            case "applemusic":
                status = getString(R.string.pre_add);
                break;
            default:
                status = getString(R.string.pre_order);
                break;
        }
        mTvStatus.setText(status);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }

        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        PreSaveReq req = new PreSaveReq();
        // part is 3, the same value the pre-save edit screen passes as its part extra.
        req.part = 3;
        if (mPlatformBean != null) {
            // The edited text replaces the entry's URL before serialization and stays replaced
            // even if the request later fails.
            mPlatformBean.url = mEtUrl.getText().toString();
        }
        req.music = mPlatformBean;
        // The request is serialized with Gson and sent as a UTF-8 JSON body.
        mPresenter.editPreSaveInfo(mLinkId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req)));
    }

    @Override
    public void onUpdateSuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", mPos);
        bundle.putParcelable("platform", mPlatformBean);
        // Posted with the tag updatePreSaveInfo, so only subscribers registered for that tag
        // receive it. The screen closes right after posting.
        EventBus.getDefault().post(bundle, "updatePreSaveInfo");
        killMyself();
    }
}
