/*
 * Shows the pre-save summary for one link, identified by the link_id extra, and sends each
 * settings tile to its own editor screen. The detail is requested from the presenter on every
 * onResume, so coming back from an editor refreshes the page. The presenter answers through
 * onQuerySuccess or onError, which switch the status view between content and error. The loaded
 * LinkDetail is kept in mLinkDetail and passed to the link, social cards and integration editors,
 * and every editor also receives the link id. Deleting asks for confirmation before it calls the
 * presenter.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerPreSaveEditComponent;
import com.meltetec.musiclink.mvp.contract.PreSaveEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.presenter.PreSaveEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.List;

import timber.log.Timber;

public class PreSaveEditActivity extends BaseActivity<PreSaveEditPresenter> implements PreSaveEditContract.View{

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.btn_setup_presave)
    Button mBtnSetup;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_release_date)
    TextView mTvReleaseDate;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    private LoadingDialog mLoadingDialog;
    /**
     * Read once in initData; every request, delete and editor launch uses this id.
     */
    private String mLinkId;
    /**
     * Null until a load succeeds. Each later load replaces it, including with null if the
     * presenter reports success with no detail.
     */
    public LinkDetail mLinkDetail;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPreSaveEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pre_save_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initMultipleStatusView();
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void initToolbar() {
        setTitle(R.string.pre_save);
    }

    private void initMultipleStatusView() {
        // The page stays in the loading state until onQuerySuccess or onError replaces it.
        mMultipleStatusView.showLoading();
        // Retry is offered from the error state that onError shows; it goes back to loading and
        // repeats the request.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void loadNet() {
        mPresenter.getPreSaveDetail(mLinkId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only at creation, makes changes saved in an editor screen appear
        // when this screen comes back to the front.
        loadNet();
    }

    @Override
    public void showLoading() {
        // Created on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Skips showing while the activity is finishing, since a dialog cannot be shown on a
        // window that is going away.
        if (!isFinishing()) {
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
    public void showMessage(String message) {
        // A null message throws here, so onError with a null error stops before the error state is
        // shown.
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

    /**
     * One handler serves all seven clickable views and tells them apart by view id.
     */
    @OnClick({R.id.shadow_landing_page, R.id.shadow_link, R.id.shadow_social_cards, R.id.shadow_integration, R.id.tv_delete, R.id.iv_copy, R.id.btn_setup_presave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shadow_landing_page:
                Intent lpIntent = new Intent(this, LandingPageActivity.class);
                lpIntent.putExtra("link_id", mLinkId);
                // The same part value 3 is also passed to the integration editor and set on the
                // request in the pre-save info editor.
                lpIntent.putExtra("part", 3);
                launchActivity(lpIntent);
                break;
            case R.id.shadow_link:
                if (mLinkDetail == null) {
                    break;
                }
                Intent urlIntent = new Intent(this, LinkUrlActivity.class);
                Bundle args = new Bundle();
                args.putString("link_id", mLinkId);
                // This dereferences mLinkDetail, so the tap is ignored until a load has stored a
                // detail. The same applies to the integration case.
                args.putParcelable("basic", mLinkDetail.basic);
                urlIntent.putExtras(args);
                launchActivity(urlIntent);
                break;
            case R.id.shadow_social_cards:
                // Unlike the link and integration tiles, this one opens even before a load, and
                // then it passes a null detail.
                Intent socialIntent = new Intent(this, SocialCardsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("detail", mLinkDetail);
                socialIntent.putExtras(bundle);
                launchActivity(socialIntent);
                break;
            case R.id.shadow_integration:
                if (mLinkDetail == null) {
                    break;
                }
                Intent integrationIntent = new Intent(this, IntegrationAffiliateActivity.class);
                Bundle intgr = new Bundle();
                intgr.putString("link_id", mLinkId);
                intgr.putInt("part", 3);
                intgr.putParcelable("intgr", mLinkDetail.intgr);
                integrationIntent.putExtras(intgr);
                launchActivity(integrationIntent);
                break;
            case R.id.tv_delete:
                // Nothing is deleted until the destructive action is confirmed; cancel only closes
                // the dialog.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(R.string.delete_link)
                        .setMessage(R.string.delete_link_message)
                        .addAction(android.R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            mPresenter.deleteLink(mLinkId);
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.iv_copy:
                // Copies the text the link field shows at that moment, so before a load it copies
                // the field's initial text.
                CommonUtils.copyText(mTvLink.getText(), this);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.btn_setup_presave:
                Intent setupIntent = new Intent(this, PreSaveActivity.class);
                setupIntent.putExtra("link_id", mLinkId);
                launchActivity(setupIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onQuerySuccess(LinkDetail linkDetail) {
        Timber.tag(TAG).d("Pre-Save 详情获取成功");
        // Content is shown even when linkDetail is null; in that case the fields keep their
        // previous text.
        mMultipleStatusView.showContent();
        mLinkDetail = linkDetail;
        if (linkDetail != null) {
            LinkBean link = linkDetail.basic;
            if (link != null) {
                // The link field shows the preview URL built from the basic link, and the release
                // date field shows its released value as it is.
                String previewUrl = CommonUtils.getLinkPreviewUrl(link, true);
                mTvLink.setText(previewUrl);
                mTvReleaseDate.setText(link.released);
            }
            List<PlatformBean> musics = linkDetail.musics;
            if (musics != null && musics.size() > 0) {
                // At most five icons are shown. With eight platforms, subList(0, 5) keeps the
                // first five; with three, the whole list is used.
                List<PlatformBean> resBeanList = musics.size() > 5 ? musics.subList(0, 5) : musics;
                // Clearing first matters because this runs after every onResume reload. Without
                // it, each return to the screen would add another row of icons.
                mLlContainer.removeAllViews();
                // All icons share one params object, which gives each a 5dp left margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = SizeUtils.dp2px(5);
                for (PlatformBean platformBean : resBeanList) {
                    ImageView iv = new ImageView(this);
                    Glide.with(this)
                            .load(TextUtils.isEmpty(platformBean.icon) ? String.format("file:///android_asset/logos/%s.png", platformBean.platform) : CommonUtils.getImageLoadUrl(platformBean.icon))
                            .override(SizeUtils.dp2px(15), SizeUtils.dp2px(15))
                            .circleCrop()
                            .into(iv);
                    mLlContainer.addView(iv, params);
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        // Reports the error and switches to the error state, from which the retry listener can
        // reload.
        showMessage(error);
        mMultipleStatusView.showError();
    }
}
