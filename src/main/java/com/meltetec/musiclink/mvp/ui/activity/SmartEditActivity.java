/*
 * Shows a smart link's cover, title, artist, preview link and default URL, and offers copy, delete
 * and navigation to related screens. initData puts the status view into its loading state and
 * reads the link id. onResume then asks the presenter for the detail each time the screen comes to
 * the front. onQuerySuccess fills the views and keeps the detail for later clicks, while onError
 * shows the message and the status view's error state, whose retry reloads. All taps go through
 * one handler that switches on view id.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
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
import com.meltetec.musiclink.di.component.DaggerSmartEditComponent;
import com.meltetec.musiclink.mvp.contract.SmartEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.SmartEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

public class SmartEditActivity extends BaseActivity<SmartEditPresenter> implements SmartEditContract.View {

    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_artist)
    TextView mTvArtist;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.et_default_url)
    EditText mEtDefaultUrl;

    /**
     * Made on the first showLoading call and reused.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Read from the link_id extra; every request and every screen opened from here uses it.
     */
    private String mLinkId;
    /**
     * Last detail passed to onQuerySuccess; null until one arrives, which the shadow_link tap
     * checks.
     */
    private LinkDetail mLinkDetail;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) sets mPresenter, which loading and delete both call.
        DaggerSmartEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_smart_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initMultipleStatusView();

        // loadNet reads this id, so it has to be set before the first onResume.
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void initToolbar() {
        setTitle(R.string.smart_url);
    }

    private void initMultipleStatusView() {
        // Retry re-enters the loading state and refetches with the same id.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void loadNet() {
        mPresenter.getSmartDetail(mLinkId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the screen when a screen launched from here closes.
        loadNet();
    }

    @Override
    public void showLoading() {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Showing a dialog on a finishing activity can throw, so only the show is skipped then;
        // the dialog is still created.
        if (!isFinishing())
            mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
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

    @Override
    public void onQuerySuccess(LinkDetail linkDetail) {
        Timber.tag(TAG).d("Smart URL 详情获取成功");
        // Content is shown even when the detail or its basic part is null; the views then keep
        // whatever text they had.
        mMultipleStatusView.showContent();
        mLinkDetail = linkDetail;
        if (null != linkDetail) {
            LinkBean basic = linkDetail.basic;
            if (null != basic) {
                // basic is changed in place, and the same object is what the shadow_link tap
                // passes on as basic and what sits inside the detail given to social cards, so it
                // carries part 2 there.
                basic.part = 2;
                // The cover is centre-cropped with 4dp rounded corners, and music_bg is shown
                // while it loads and if it fails.
                Glide.with(this)
                        .load(CommonUtils.getImageLoadUrl(basic.cover)).transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(4), 0))))
                        .placeholder(R.drawable.music_bg)
                        .error(R.drawable.music_bg)
                        .thumbnail(CommonUtils.loadTransform(this, R.drawable.music_bg, 4))
                        .into(mIvMusicCover);

                // Label and value are joined with " - ": a title label of Title and a title of
                // Song give Title - Song, and a null value prints as null.
                mTvTitle.setText(String.format("%s - %s", getString(R.string.title), basic.title));
                mTvArtist.setText(String.format("%s - %s", getString(R.string.artist), basic.artist));
                mTvLink.setText(CommonUtils.getLinkPreviewUrl(basic, true));
                mEtDefaultUrl.setText(basic.source);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // msg must be non-null, since showMessage throws on null.
        showMessage(msg);
        mMultipleStatusView.showError();
    }

    @OnClick({R.id.iv_copy, R.id.tv_delete, R.id.btn_setup_smart, R.id.shadow_link, R.id.shadow_social_cards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_copy:
                // The copy takes the link text as currently shown, and the success toast follows
                // without checking the copy.
                CommonUtils.copyText(mTvLink.getText(), this);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.tv_delete:
                // Deletion starts only from the dialog's delete action; cancel just closes the
                // dialog.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(R.string.delete_link)
                        .setMessage(R.string.delete_link_message)
                        .addAction(R.string.cancel, (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            mPresenter.deleteLink(mLinkId);
                            dialog.dismiss();
                        }).show();
                break;
            case R.id.btn_setup_smart:
                // Setup needs only the id, so it opens even before a load finishes.
                Intent intent = new Intent(this, SmartUrlActivity.class);
                intent.putExtra("link_id", mLinkId);
                launchActivity(intent);
                break;
            case R.id.shadow_link:
                if (mLinkDetail == null) {
                    break;
                }
                Intent intent1 = new Intent(this, LinkUrlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                // Needs a finished load first; before that mLinkDetail is null and the tap is
                // ignored.
                bundle.putParcelable("basic", mLinkDetail.basic);
                intent1.putExtras(bundle);
                launchActivity(intent1);
                break;
            case R.id.shadow_social_cards:
                // This tap is not gated on a load, so before one finishes the detail extra is put
                // as null.
                Intent intent2 = new Intent(this, SocialCardsActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("link_id", mLinkId);
                bundle2.putParcelable("detail", mLinkDetail);
                intent2.putExtras(bundle2);
                launchActivity(intent2);
                break;
            default:
                break;
        }
    }
}
