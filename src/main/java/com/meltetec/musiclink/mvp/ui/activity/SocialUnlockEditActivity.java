/*
 * Shows one link, identified by the "link_id" intent extra, and opens the screens that edit its
 * parts. Each time the activity resumes it asks the presenter for the link detail. The presenter
 * answers through onQuerySuccess, which fills the link, source, unlock label and platform logo and
 * keeps the result in mLinkDetail, or through onError, which shows the error state whose retry
 * sends the request again. The click handler builds intents from mLinkId and, for some targets,
 * from mLinkDetail. Deleting the link goes to the presenter only after a confirmation dialog.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.meltetec.musiclink.di.component.DaggerSocialUnlockEditComponent;
import com.meltetec.musiclink.mvp.contract.SocialUnlockEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.SocialUnlockEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class SocialUnlockEditActivity extends BaseActivity<SocialUnlockEditPresenter> implements SocialUnlockEditContract.View {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.civ_logo)
    CircleImageView mCivLogo;
    @BindView(R.id.et_source)
    EditText mEtSource;
    @BindView(R.id.btn_setup_unlock)
    Button mBtnSetup;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_unlock_type)
    TextView mTvUnlockType;

    /**
     * Read once from the "link_id" extra and passed unchanged to every presenter request and to
     * every screen launched from here; it is null if the extra is absent.
     */
    private String mLinkId;
    private LoadingDialog mLoadingDialog;

    /**
     * Null until the first successful query, then replaced on every later success, so it always
     * holds the most recently fetched detail; the integration and link handlers test it before
     * use.
     */
    public LinkDetail mLinkDetail;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSocialUnlockEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_unlock_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initMultipleStatusView();
        // Only the id is read here; the request is sent from onResume, which Android runs after
        // creation, so the first query already sees this value.
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void initToolbar() {
        setTitle(R.string.social_unlock);
    }

    private void initMultipleStatusView() {
        // The status view starts in its loading state, so the bound views are not shown before the
        // first response arrives.
        mMultipleStatusView.showLoading();

        // Retry switches back to loading before it sends the request, so a second failure is shown
        // again as an error through onError.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void loadNet() {
        mPresenter.getUnlockDetail(mLinkId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume covers the first load and also refreshes the detail when the
        // user returns from any edit screen opened from here.
        loadNet();
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused by every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // No dialog is shown while the activity is finishing, because its window is about to be
        // removed.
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
    public void onError(@NonNull String error) {
        showMessage(error);
        // The error state shows the retry control that initMultipleStatusView wired to loadNet.
        mMultipleStatusView.showError();
    }

    @Override
    public void onQuerySuccess(LinkDetail linkDetail) {
        Timber.tag(TAG).d("Social Unlock 详情获取成功");
        // Content is shown even when linkDetail or its basic part is null; in that case the views
        // keep their previous text and logo.
        mMultipleStatusView.showContent();
        mLinkDetail = linkDetail;

        if (linkDetail != null && linkDetail.basic != null) {
            LinkBean linkBean = linkDetail.basic;
            mTvLink.setText(CommonUtils.getLinkPreviewUrl(linkBean, true));
            mEtSource.setText(linkBean.source);
            String logoName = "";
            // The link type selects both the logo asset name and the label. Types 1 to 3 pair the
            // platform name with the follow string, and type 4 pairs "Youtube" with the subscribe
            // string; for example, type 2 gives "deezer" and "Deezer:" followed by the follow
            // text. Any other type leaves the label unchanged.
            switch (linkBean.type) {
                case 1:
                    logoName = "spotify";
                    mTvUnlockType.setText(String.format("%s:%s", "Spotify", getString(R.string.follow)));
                    break;
                case 2:
                    logoName = "deezer";
                    mTvUnlockType.setText(String.format("%s:%s", "Deezer", getString(R.string.follow)));
                    break;
                case 3:
                    logoName = "twitter";
                    mTvUnlockType.setText(String.format("%s:%s", "Twitter", getString(R.string.follow)));
                    break;
                case 4:
                    logoName = "youtube";
                    mTvUnlockType.setText(String.format("%s:%s", "Youtube", getString(R.string.subscribe)));
                    break;
            }
            Glide.with(this).load(String.format("file:///android_asset/logos/%s.png", logoName)).into(mCivLogo);
        }
    }

    @OnClick({R.id.shadow_landing_page, R.id.shadow_link, R.id.shadow_social_cards, R.id.shadow_integration, R.id.tv_delete, R.id.btn_setup_unlock, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The setup button passes only the link id to SocialUnlockActivity, which works
            // without the fetched detail.
            case R.id.btn_setup_unlock: {
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                Intent intent = new Intent(this, SocialUnlockActivity.class);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            }
            case R.id.iv_copy:
                // Copies whatever preview URL onQuerySuccess last put in mTvLink, or empty text if
                // no query has succeeded yet.
                CommonUtils.copyText(mTvLink.getText(), this);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.shadow_integration: {
                if (mLinkDetail == null) {
                    break;
                }
                Intent integr = new Intent(this, IntegrationAffiliateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                // Sends part 4, the same value the landing page branch passes.
                bundle.putInt("part", 4);
                // mLinkDetail is set only after the detail request succeeds; until then the tap
                // is ignored.
                bundle.putParcelable("intgr", mLinkDetail.intgr);
                integr.putExtras(bundle);
                launchActivity(integr);
                break;
            }
            // The landing page needs only the id, so this works before the detail has loaded.
            case R.id.shadow_landing_page: {
                Intent landing = new Intent(this, LandingPageActivity.class);
                landing.putExtra("link_id", mLinkId);
                landing.putExtra("part", 4);
                launchActivity(landing);
                break;
            }
            case R.id.shadow_link: {
                if (mLinkDetail == null) {
                    break;
                }
                Intent linkEdit = new Intent(this, LinkUrlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                // Only the basic part of the detail is passed, not the whole object.
                bundle.putParcelable("basic", mLinkDetail.basic);
                linkEdit.putExtras(bundle);
                launchActivity(linkEdit);
                break;
            }
            case R.id.shadow_social_cards: {
                Intent social = new Intent(this, SocialCardsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                // Passes the whole detail, which is still null if no query has succeeded yet.
                bundle.putParcelable("detail", mLinkDetail);
                social.putExtras(bundle);
                launchActivity(social);
                break;
            }
            case R.id.tv_delete:
                // Deletion needs a confirmation. Cancel only closes the dialog, and the
                // destructive action passes the link id to the presenter, which handles what
                // happens next.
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
        }
    }
}
