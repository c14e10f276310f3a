/*
 * Loads the link detail through the presenter on every resume and fills the header from its basic
 * part. A MultipleStatusView covers the content until the first result and switches to an error
 * state with a retry when a load fails. One click handler serves every card by view id: some cards
 * need only the id, while the rest pass parts of the stored detail and stay inert until it is
 * loaded. Delete goes through a confirmation dialog before the presenter is called.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.meltetec.musiclink.di.component.DaggerLinkEditComponent;
import com.meltetec.musiclink.mvp.contract.LinkEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.LinkEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Hub of one music link (part 1), given by the "link_id" extra: shows its cover, title, artist and
 * public URL, and opens the link's other screens (landing page, link URL, social cards,
 * integrations, rescan of its music services). Delete asks first; on success the presenter posts
 * "delete_link" with the id and closes this screen.
 */
public class LinkEditActivity extends BaseActivity<LinkEditPresenter> implements LinkEditContract.View {

    /** Music links are part 1 for every screen this hub opens. */
    private static final int PART = 1;

    private MultipleStatusView mMultipleStatusView;
    private ImageView mIvMusicCover;
    private TextView mTvTitle;
    private TextView mTvArtist;
    private TextView mTvLink;

    private LoadingDialog mLoadingDialog;

    private String mLinkId;
    /** Null until the first detail load succeeds; the cards that pass parts of it wait for it. */
    private LinkDetail mLinkDetail;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLinkEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_link_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.music);
        // The shared title bar's right action is not used on this screen.
        findViewById(R.id.toolbar_right).setVisibility(View.GONE);
        mLinkId = getIntent().getStringExtra("link_id");

        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        mIvMusicCover = findViewById(R.id.iv_music_cover);
        mTvTitle = findViewById(R.id.tv_title);
        mTvArtist = findViewById(R.id.tv_artist);
        mTvLink = findViewById(R.id.tv_link);

        // One listener serves every id here and routes by id in onViewClicked, so a new id needs a
        // branch there too.
        View.OnClickListener listener = this::onViewClicked;
        int[] clickable = {R.id.iv_copy, R.id.shadow_landing_page, R.id.shadow_link,
                R.id.shadow_social_cards, R.id.shadow_integration, R.id.btn_rescan, R.id.tv_delete};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(listener);
        }

        // Only the loading state is set here; the request itself is made by onResume.
        mMultipleStatusView.showLoading();
        // Retry puts the view back into loading and asks again; the next result or error replaces
        // that state.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void loadNet() {
        mPresenter.getMusicDetail(mLinkId);
    }

    /**
     * Reloads on every resume (the first load included), so edits made on the screens opened from
     * here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadNet();
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_copy) {
            // Copies the text as it is displayed, so it is empty until the first load fills it.
            CommonUtils.copyText(mTvLink.getText(), this);
            ToastUtils.showShort(R.string.copy_success);
        } else if (id == R.id.shadow_landing_page) {
            Intent intent = new Intent(this, LandingPageActivity.class);
            intent.putExtra("link_id", mLinkId);
            intent.putExtra("part", PART);
            launchActivity(intent);
        } else if (id == R.id.btn_rescan) {
            // Any extras put CreateLinkActivity in edit mode: it loads the link's body, rescans and
            // saves the services with updateLink.
            Intent intent = new Intent(this, CreateLinkActivity.class);
            intent.putExtra("link_id", mLinkId);
            launchActivity(intent);
        } else if (id == R.id.tv_delete) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.delete_link)
                    .setMessage(R.string.delete_link_message)
                    .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        mPresenter.deleteLink(mLinkId);
                        dialog.dismiss();
                    })
                    .show();
        } else if (mLinkDetail != null) {
            // The remaining cards pass parts of the loaded detail.
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            Intent intent;
            if (id == R.id.shadow_link) {
                intent = new Intent(this, LinkUrlActivity.class);
                bundle.putParcelable("basic", mLinkDetail.basic);
            } else if (id == R.id.shadow_social_cards) {
                intent = new Intent(this, SocialCardsActivity.class);
                bundle.putParcelable("detail", mLinkDetail);
            } else if (id == R.id.shadow_integration) {
                intent = new Intent(this, IntegrationAffiliateActivity.class);
                bundle.putInt("part", PART);
                bundle.putParcelable("intgr", mLinkDetail.intgr);
            } else {
                // Any other id ends here without starting a screen.
                return;
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        }
    }

    @Override
    public void onQuerySuccess(LinkDetail linkDetail) {
        // Content is shown even for a null result, so the screen leaves the loading state with an
        // empty header.
        mMultipleStatusView.showContent();
        // The detail is stored before the null check, so a null result disables the detail cards
        // again.
        mLinkDetail = linkDetail;
        if (linkDetail == null || linkDetail.basic == null) {
            return;
        }
        LinkBean basic = linkDetail.basic;
        Glide.with(this)
                .load(CommonUtils.getImageLoadUrl(basic.cover))
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(4), 0))))
                .placeholder(R.drawable.music_bg)
                .error(R.drawable.music_bg)
                .into(mIvMusicCover);
        // Each line joins a localized label and the value, e.g. "Title - " followed by the link's
        // title.
        mTvTitle.setText(String.format("%s - %s", getString(R.string.title), basic.title));
        mTvArtist.setText(String.format("%s - %s", getString(R.string.artist), basic.artist));
        mTvLink.setText(CommonUtils.getLinkPreviewUrl(basic, true));
    }

    @Override
    public void onError(String msg) {
        // A failure shows both the message and the error state, whose retry calls loadNet again.
        showMessage(msg);
        mMultipleStatusView.showError();
    }

    @Override
    public void showLoading() {
        // The dialog is made on first use and kept for later loads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (!isFinishing()) {
            // Skipped while the activity is finishing, since a dialog cannot be shown reliably
            // over a closing window.
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Only a dialog that is showing is dismissed, so an unmatched hideLoading does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails fast here with a NullPointerException.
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
        // Called by the presenter after a successful delete to close this hub.
        finish();
    }
}
