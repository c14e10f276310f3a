/*
 * Edits a link's cover: it fills a title, a description and an image from the "cover" extra, lets
 * the user pick a new square image, and saves through the presenter. A save goes one of two ways.
 * With no new image picked, editCover gets the old cover value at once. After a pick, the
 * presenter is asked for an upload token, onTokenGetSuccess uploads the local file with
 * QiNiuUtils, and editCover gets the returned URL. mLogoPath is the state that chooses the path,
 * so the picker must set it before the save tap for the upload branch to run.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.QiNiuUtils;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;
import com.meltetec.musiclink.di.component.DaggerArtistCoverEditComponent;
import com.meltetec.musiclink.mvp.contract.ArtistCoverEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.ArtistCoverEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑封面
 */
public class ArtistCoverEditActivity extends BaseActivity<ArtistCoverEditPresenter> implements ArtistCoverEditContract.View {
    /**
     * Bound by ArtistCoverEditActivity_ViewBinding; toolbar_right acts as save, while civ_logo and
     * tv_change both open the picker.
     */
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_title)
    ClearEditText mEtTitle;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.civ_logo)
    ImageView mCivLogo;

    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Link id from the "link_id" extra, passed unchanged to every editCover call.
     */
    private String mLinkId;
    /**
     * Local file path of a newly picked image; it stays null until a pick succeeds, and a
     * non-empty value makes a save upload first.
     */
    private String mLogoPath;
    /**
     * Cover value from the "cover" extra, sent back as-is when no new image is picked; it is null
     * if that extra was absent.
     */
    private String mLogo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around this view and injects it, which fills mPresenter.
        DaggerArtistCoverEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_artist_cover_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_cover);
        // Shows the right toolbar action, which onViewClicked handles as save.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // With no extras, mLinkId, mLogo and the input fields stay empty.
        final Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mLinkId = bundle.getString("link_id");
            final LinkDetail.CoverBean coverBean = bundle.getParcelable("cover");
            if (null != coverBean) {
                mLogo = coverBean.cover;
                mEtTitle.setText(coverBean.coverTitle);
                mEtDesc.setText(coverBean.coverDesc);
                // Loads the existing cover through CommonUtils.getImageLoadUrl, without the
                // circleCrop used for a new pick.
                Glide.with(this).load(CommonUtils.getImageLoadUrl(coverBean.cover)).into(mCivLogo);
            }
        }
    }

    @OnClick({R.id.toolbar_right, R.id.civ_logo, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_logo:
            case R.id.tv_change:
                // Opens a single-image gallery that returns on the first tap with no preview;
                // non-GIF images are cropped to 1:1 at most 200x200 and then compressed, while
                // GIFs skip the crop.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .isPreviewImage(false)
                        .setSkipCropMimeType(PictureMimeType.ofGIF())
                        .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder()
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(200, 200)
                                .build()))
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A null or empty result leaves mLogoPath and the image unchanged.
                                if (CollectionUtils.isNotEmpty(result)) {
                                    final LocalMedia media = result.get(0);
                                    // Prefers the most processed file: compressed, then cropped,
                                    // then original, and only otherwise converts the raw path with
                                    // CommonUtils.toFilePath; for example, an image that was both
                                    // cropped and compressed uses the compressed path.
                                    if (media.isCompressed()) {
                                        mLogoPath = media.getCompressPath();
                                    } else if (media.isCut()) {
                                        mLogoPath = media.getCutPath();
                                    } else if (media.isOriginal()) {
                                        mLogoPath = media.getOriginalPath();
                                    } else {
                                        mLogoPath = CommonUtils.toFilePath(media.getPath());
                                    }
                                    // Previews the local file as a circle; nothing is uploaded
                                    // until save.
                                    Glide.with(ArtistCoverEditActivity.this).load(mLogoPath).circleCrop().into(mCivLogo);
                                }
                            }

                            // Cancelling keeps any earlier pick.
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.toolbar_right:
                // An empty title blocks the save and shakes the field instead; the description may
                // be empty.
                if (TextUtils.isEmpty(mEtTitle.getText())) {
                    mEtTitle.setShakeAnimation(3);
                    return;
                }

                // Only a new pick goes through the token request and the upload in
                // onTokenGetSuccess.
                if (!TextUtils.isEmpty(mLogoPath)) {
                    mPresenter.getQiNiuToken();
                } else { //使用旧的封面图
                    // The lazy pattern strips each angle-bracket tag, so "Hi <b>all</b>" becomes
                    // "Hi all"; a lone "<" with no later ">" stays.
                    mPresenter.editCover(mLinkId, mLogo, mEtTitle.getText().toString().replaceAll("<.+?>", ""),
                            mEtDesc.getText().toString().replaceAll("<.+?>", ""));
                }
                break;
        }
    }

    /**
     * The presenter calls this once a token arrives; it uploads mLogoPath and, on success, saves
     * with the returned URL in place of mLogo, reading the title and description as they are when
     * the upload ends and stripping tags the same way.
     */
    @Override
    public void onTokenGetSuccess(QiNiuBean bean) {
        QiNiuUtils.putImg(bean, mLogoPath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                hideLoading();
                mPresenter.editCover(mLinkId, imgUrl, mEtTitle.getText().toString().replaceAll("<.+?>", ""),
                        mEtDesc.getText().toString().replaceAll("<.+?>", ""));
            }

            // The list variant does not apply to this single image and does nothing.
            @Override
            public void onSuccess(List<String> imgUrlList) {

            }

            // On upload failure the dialog closes and the message is shown; editCover is not
            // called.
            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showMessage(errorMsg);
            }
        });
    }

    /**
     * Skips showing while the activity is finishing or while the dialog is already up, so repeated
     * calls leave a single dialog on screen.
     */
    @Override
    public void showLoading() {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * A null message fails fast through Preconditions before it reaches the snackbar.
     */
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
