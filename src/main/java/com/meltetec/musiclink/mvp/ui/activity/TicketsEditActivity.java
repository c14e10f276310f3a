/*
 * Shows a summary of one ticketed link and routes taps to the screens that edit each part of it.
 * The summary is the cover image, the preview URL, and the venue and start time of one of its
 * events. The link id comes from the "link_id" extra in initData. Each onResume, and each retry
 * after an error, calls loadNet, whose result arrives in onQuerySuccess or onError. onQuerySuccess
 * stores the LinkDetail that the link, social-card and integration entries pass on later. The
 * delete entry asks for confirmation before it calls the presenter's deleteLink.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerTicketsEditComponent;
import com.meltetec.musiclink.mvp.contract.TicketsEditContract;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.TicketsEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

public class TicketsEditActivity extends BaseActivity<TicketsEditPresenter> implements TicketsEditContract.View {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_venue_name)
    TextView mTvVenueName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_link)
    TextView mTvLink;

    /**
     * Replaced by every query result, including a null one, so a later empty answer clears what an
     * earlier one stored.
     */
    private LinkDetail mLinkDetail;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTicketsEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tickets_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initMultipleStatusView();

        // getStringExtra gives null when the intent has no extras, so a missing id reaches the
        // presenter as null instead of failing here.
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void initToolbar() {
        setTitle(R.string.tickets);
    }

    private void initMultipleStatusView() {
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    /**
     * The single load path, shared by onResume and the retry button.
     */
    private void loadNet() {
        mPresenter.getTicketsDetail(mLinkId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The summary is fetched again whenever the user returns from one of the screens it
        // launches.
        loadNet();
    }

    @OnClick({R.id.shadow_landing_page, R.id.shadow_link, R.id.shadow_social_cards, R.id.shadow_integration
            ,R.id.tv_delete, R.id.btn_setup_tickets, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shadow_landing_page:
                Intent landingPageIntent = new Intent(this, LandingPageActivity.class);
                landingPageIntent.putExtra("link_id", mLinkId);
                landingPageIntent.putExtra("part", 5);
                launchActivity(landingPageIntent);
                break;
            case R.id.shadow_link:
                if (mLinkDetail == null) {
                    break;
                }
                Intent linkUrlIntent = new Intent(this, LinkUrlActivity.class);
                Bundle linkUrlBundle = new Bundle();
                linkUrlBundle.putString("link_id", mLinkId);
                // mLinkDetail stays null until the first onQuerySuccess with data, so a tap on
                // this entry or on the integration entry is ignored until then.
                linkUrlBundle.putParcelable("basic", mLinkDetail.basic);
                linkUrlIntent.putExtras(linkUrlBundle);
                launchActivity(linkUrlIntent);
                break;
            case R.id.shadow_social_cards:
                Intent socialCardsIntent = new Intent(this, SocialCardsActivity.class);
                Bundle socialCardsBundle = new Bundle();
                socialCardsBundle.putString("link_id", mLinkId);
                // This entry has no null check, so before the first result SocialCardsActivity
                // receives a null "detail" extra.
                socialCardsBundle.putParcelable("detail", mLinkDetail);
                socialCardsIntent.putExtras(socialCardsBundle);
                launchActivity(socialCardsIntent);
                break;
            case R.id.shadow_integration:
                if (mLinkDetail == null) {
                    break;
                }
                Intent integrationIntent = new Intent(this, IntegrationAffiliateActivity.class);
                Bundle integrationBundle = new Bundle();
                integrationBundle.putString("link_id", mLinkId);
                integrationBundle.putParcelable("intgr", mLinkDetail.intgr);
                integrationBundle.putInt("part", 5);
                integrationIntent.putExtras(integrationBundle);
                launchActivity(integrationIntent);
                break;
            case R.id.tv_delete:
                // Only the destructive action calls deleteLink, and the cancel action just closes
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
            case R.id.btn_setup_tickets:
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                Intent intent = new Intent(this, TicketActivity.class);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            case R.id.iv_copy:
                // Copies the text mTvLink currently shows, which onQuerySuccess sets from the
                // link's basic data.
                CommonUtils.copyText(mTvLink.getText(), this);
                ToastUtils.showShort(R.string.copy_success);
                break;
        }
    }

    @Override
    public void onQuerySuccess(LinkDetail data) {
        Timber.tag(TAG).d("链接详情获取成功");
        // Content is shown even when data is null, and the views then keep whatever text they
        // already had.
        mMultipleStatusView.showContent();
        this.mLinkDetail = data;
        if (data != null) {
            // Stays true when no event is unexpired, and also when the list is empty.
            boolean isAllExpired = true; //取第一场未过期的event日期信息

            // A link without an events list is shown as one with no events.
            if (this.mLinkDetail.events == null) {
                this.mLinkDetail.events = new ArrayList<>();
            }
            // Shows the first event that has not yet expired, in list order.
            for (EventBean event : this.mLinkDetail.events) {
                // Expiry is judged from startUtc, but the shown time is start converted with
                // utc2Local. For example, with events A (expired), B and C (both unexpired), the
                // loop stops at B and shows B.
                if (!CommonUtils.hasExpired(event.startUtc)) {
                    mTvVenueName.setText(event.venueName);
                    // An empty start gives an empty time instead of calling utc2Local.
                    mTvTime.setText(String.format("%s",
                            TextUtils.isEmpty(event.start) ? "" :
                                    CommonUtils.utc2Local(event.start, "dd MMM yyyy HH:mm aa")));
                    isAllExpired = false;
                    break;
                }
            }
            //所有event均过期了则显示第一条数据
            if (isAllExpired && !CollectionUtils.isEmpty(mLinkDetail.events)) {
                EventBean event = this.mLinkDetail.events.get(0);
                mTvVenueName.setText(event.venueName);
                mTvTime.setText(String.format("%s",
                        !TextUtils.isEmpty(event.start) ? CommonUtils.utc2Local(event.start, "dd MMM yyyy HH:mm aa"): ""));
            }

            LinkBean basic = this.mLinkDetail.basic;
            // Without basic data, the preview URL and the cover are left as they were.
            if (basic != null) {
                mTvLink.setText(CommonUtils.getLinkPreviewUrl(basic, true));

                // The cover is center-cropped, then given 4dp rounded corners with no margin.
                // music_bg is shown while it loads and when it fails.
                Glide.with(this)
                        .load(CommonUtils.getImageLoadUrl(basic.cover))
                        .apply(new RequestOptions()
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(4), 0)))
                                .placeholder(R.drawable.music_bg)
                                .error(R.drawable.music_bg))
                        .into(mIvLogo);
            }
        }
    }

    @Override
    public void onError(String error) {
        // The error state offers the retry button, which runs loadNet again.
        showMessage(error);
        mMultipleStatusView.showError();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // No dialog is shown once the activity is finishing, so a load that starts as the screen
        // closes does not open one.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is not showing.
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
}
