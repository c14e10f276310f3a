/*
 * Loads one event link's detail through the presenter and shows its name, venue, start time,
 * preview URL and cover, with shortcuts to the editors for each section of the link. Every resume
 * runs loadNet, so the shared mLinkDetail is replaced after a child screen returns. Section cards
 * that hand part of mLinkDetail on only open once a load has filled it. Copy, delete, landing page
 * and event setup need only mLinkId. The presenter reports back through onQuerySuccess or onError,
 * and after a delete it closes the screen through killMyself.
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerEventProfileComponent;
import com.meltetec.musiclink.mvp.contract.EventProfileContract;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.EventProfilePresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Overview screen of an event link (part 6): shows the event and the link URL, and routes to the
 * editors of each section of the link. The detail is reloaded on every resume.
 */
public class EventProfileActivity extends BaseActivity<EventProfilePresenter> implements EventProfileContract.View, View.OnClickListener {

    /**
     * Link type of an event link, sent to the landing page and integration screens.
     */
    private static final int PART_EVENT = 6;

    private MultipleStatusView mMultipleStatusView;
    private ImageView mIvLogo;
    private TextView mTvEventName;
    private TextView mTvVenueName;
    private TextView mTvTime;
    private TextView mTvLink;

    private String mLinkId;
    /**
     * Null until the first load succeeds; the cards that hand parts of it on do nothing before.
     */
    private LinkDetail mLinkDetail;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEventProfileComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_event_profile;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.event);
        View toolbarRight = findViewById(R.id.toolbar_right);
        if (toolbarRight != null) {
            toolbarRight.setVisibility(View.GONE);
        }
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        mIvLogo = findViewById(R.id.iv_logo);
        mTvEventName = findViewById(R.id.tv_event_name);
        mTvVenueName = findViewById(R.id.tv_venue_name);
        mTvTime = findViewById(R.id.tv_time);
        mTvLink = findViewById(R.id.tv_link);
        // Every one of these ids must exist in the layout, because findViewById returning null
        // here would throw. The loop sends all of their taps to onClick, which tells them apart by
        // id.
        for (int id : new int[]{R.id.shadow_landing_page, R.id.card_date, R.id.shadow_link,
                R.id.shadow_social_cards, R.id.shadow_integration, R.id.btn_setup_event,
                R.id.iv_copy, R.id.tv_delete}) {
            findViewById(id).setOnClickListener(this);
        }

        // The first request is sent from onResume, which runs after initData. So the loading state
        // is set here, and a retry after an error shows it again before reloading.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });

        // A missing extra leaves mLinkId null; it is then passed unchanged to the presenter and to
        // every child screen.
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void loadNet() {
        mPresenter.getEventDetail(mLinkId);
    }

    /**
     * Reloads on every resume, so changes made on the child screens show when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadNet();
    }

    @Override
    public void onClick(View view) {
        // The branches that need only mLinkId or the shown URL come first, so they work before the
        // first load finishes.
        int id = view.getId();
        if (id == R.id.shadow_landing_page) {
            Intent intent = new Intent(this, LandingPageActivity.class);
            intent.putExtra("link_id", mLinkId);
            intent.putExtra("part", PART_EVENT);
            launchActivity(intent);
        } else if (id == R.id.btn_setup_event) {
            // EventActivity switches to edit mode when it gets a link id.
            Intent intent = new Intent(this, EventActivity.class);
            intent.putExtra("link_id", mLinkId);
            launchActivity(intent);
        } else if (id == R.id.iv_copy) {
            CommonUtils.copyText(mTvLink.getText(), this);
            ToastUtils.showShort(R.string.copy_success);
        } else if (id == R.id.tv_delete) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.delete_link)
                    .setMessage(R.string.delete_link_message)
                    .addAction(android.R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // The presenter posts "delete_link" and closes this screen on success.
                        mPresenter.deleteLink(mLinkId);
                        dialog.dismiss();
                    })
                    .show();
        } else if (mLinkDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            Intent intent = new Intent();
            if (id == R.id.card_date) {
                intent.setClass(this, EventEditActivity.class);
                bundle.putParcelable("event", mLinkDetail.event);
            } else if (id == R.id.shadow_link) {
                intent.setClass(this, LinkUrlActivity.class);
                bundle.putParcelable("basic", mLinkDetail.basic);
            } else if (id == R.id.shadow_social_cards) {
                intent.setClass(this, SocialCardsActivity.class);
                bundle.putParcelable("detail", mLinkDetail);
            } else if (id == R.id.shadow_integration) {
                intent.setClass(this, IntegrationAffiliateActivity.class);
                bundle.putParcelable("intgr", mLinkDetail.intgr);
                bundle.putInt("part", PART_EVENT);
            } else {
                // Any id that is not a section card returns here without launching anything.
                return;
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        }
    }

    @Override
    public void onQuerySuccess(LinkDetail linkDetail) {
        // The content state is shown even when the detail is null, and in that case the previous
        // texts stay on screen.
        mMultipleStatusView.showContent();
        mLinkDetail = linkDetail;
        if (linkDetail == null) {
            return;
        }
        LinkBean basic = linkDetail.basic;
        EventBean event = linkDetail.event;
        // The event name wins, and the link title is used only when the name is empty. For
        // example, event.name "" and basic.title "Tour" gives "Tour"; with no basic either, the
        // text is cleared.
        String name = event != null && !TextUtils.isEmpty(event.name) ? event.name
                : basic != null ? basic.title : null;
        mTvEventName.setText(name);
        if (event != null) {
            // The venue and location are joined only when both are set. "Hall" and "Berlin" give
            // "Hall, Berlin"; an empty location gives just "Hall"; when both are empty the venue's
            // own value is shown.
            mTvVenueName.setText(TextUtils.isEmpty(event.location) ? event.venueName
                    : TextUtils.isEmpty(event.venueName) ? event.location
                    : String.format("%s, %s", event.venueName, event.location));
            // A missing start clears the time, so an old value never stays; otherwise the UTC
            // start is shown in local time.
            mTvTime.setText(TextUtils.isEmpty(event.start) ? ""
                    : CommonUtils.utc2Local(event.start, "dd MMM yyyy HH:mm aa"));
        }
        if (basic != null) {
            mTvLink.setText(CommonUtils.getLinkPreviewUrl(basic, true));
            // The link's cover is preferred, and the event logo is used only when the cover is
            // empty. The music_bg drawable shows while the image loads and if it fails.
            String cover = !TextUtils.isEmpty(basic.cover) ? basic.cover : event != null ? event.logo : null;
            Glide.with(this)
                    .load(CommonUtils.getImageLoadUrl(cover))
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.music_bg)
                            .error(R.drawable.music_bg))
                    .into(mIvLogo);
        }
    }

    @Override
    public void onError(String msg) {
        // The snackbar explains the failure, and the error view's retry button calls loadNet
        // again.
        showMessage(msg);
        mMultipleStatusView.showError();
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and then reused by later loads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // A dialog is never shown while the activity is finishing, because its window could no
        // longer be attached.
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
}
