/*
 * Edits a link's social card and keeps a live preview of it. initData fills the fields from the
 * passed LinkDetail and lets the link's own title, cover and cover description fill any gaps; two
 * PreviewWatchers copy typing into the preview. Picking an image crops and compresses it and only
 * records its local path in mImagePath. save validates the text and then either sends the card at
 * once with mImage or first asks the presenter for an upload token. onTokenGetSuccess uploads the
 * file and, once the upload succeeds, sends the card with the returned key, so mImage and
 * mImagePath together decide which path save takes.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.meltetec.musiclink.di.component.DaggerSocialCardsComponent;
import com.meltetec.musiclink.mvp.contract.SocialCardsContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.SocialCardsPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the card a link shows when it is shared on social media: title, description and image,
 * with a preview of the card. Started with "link_id" and the link's "detail" (LinkDetail). A newly
 * picked image is uploaded to Qiniu first; the card is then saved with the image's key and the
 * screen closes.
 */
public class SocialCardsActivity extends BaseActivity<SocialCardsPresenter> implements SocialCardsContract.View, View.OnClickListener {

    /**
     * The large preview card; mIvCardImage further down is both a second preview and the tap
     * target for picking an image.
     */
    private ImageView mIvBigImage;
    private TextView mTvBigTitle;
    private TextView mTvBigDesc;
    private ImageView mIvCardImage;
    private EditText mEtTitle;
    private EditText mEtDescription;

    /**
     * Read from the intent and passed unchanged to every editLinkSocialCards call.
     */
    private String mLinkId;
    /**
     * Key (or URL) of the card image as stored on the server.
     */
    private String mImage;
    /**
     * Local file of a newly picked image; non-empty means it still has to be uploaded.
     */
    private String mImagePath;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSocialCardsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_cards;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.social_cards);
        TextView toolbarRight = findViewById(R.id.toolbar_right);
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(R.string.save);
        toolbarRight.setOnClickListener(this);
        mIvBigImage = findViewById(R.id.iv_big_image);
        mTvBigTitle = findViewById(R.id.tv_big_title);
        mTvBigDesc = findViewById(R.id.tv_big_desc);
        mIvCardImage = findViewById(R.id.iv_card_image);
        mIvCardImage.setOnClickListener(this);
        mEtTitle = findViewById(R.id.et_title);
        mEtDescription = findViewById(R.id.et_description);
        // Filled with the link's preview URL, but only when the detail carries basic facts.
        TextView tvBigLink = findViewById(R.id.tv_big_link);

        // The preview follows the fields as they are typed.
        mEtTitle.addTextChangedListener(new PreviewWatcher(mTvBigTitle));
        mEtDescription.addTextChangedListener(new PreviewWatcher(mTvBigDesc));

        // Start as null, so an intent without extras or without a detail leaves both fields empty.
        String title = null;
        String desc = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            LinkDetail detail = bundle.getParcelable("detail");
            if (detail != null) {
                // Card values come first; basic and cover values fill only what the card left
                // empty. Example: a card with a title but no image keeps its title and takes the
                // link's cover as its image.
                if (detail.cards != null) {
                    title = detail.cards.title;
                    desc = detail.cards.desc;
                    mImage = detail.cards.image;
                }
                // A link without a card of its own starts from its title, cover and description.
                if (detail.basic != null) {
                    tvBigLink.setText(CommonUtils.getLinkPreviewUrl(detail.basic, false));
                    if (TextUtils.isEmpty(title)) {
                        title = detail.basic.title;
                    }
                    if (TextUtils.isEmpty(mImage)) {
                        mImage = detail.basic.cover;
                    }
                }
                if (TextUtils.isEmpty(desc) && detail.cover != null) {
                    desc = detail.cover.coverDesc;
                }
            }
        }
        // setText fires the PreviewWatchers added above, so the preview also shows these starting
        // values.
        mEtTitle.setText(title);
        mEtDescription.setText(desc);
        // The stored key goes through CommonUtils.getImageLoadUrl before loading; an empty result
        // leaves both image views unchanged.
        showImage(CommonUtils.getImageLoadUrl(mImage));
    }

    private void showImage(String source) {
        // An empty source returns early and never clears an image already shown.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // The big preview and the small card image both load the same source, whether that is a
        // server address or a local file path.
        Glide.with(this).load(source).centerCrop().into(mIvBigImage);
        Glide.with(this).load(source).centerCrop().into(mIvCardImage);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right) {
            save();
        } else if (id == R.id.iv_card_image) {
            pickImage();
        }
    }

    private void save() {
        // Both texts are required after trimming, and cardTitle and cardDesc send them trimmed as
        // well.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            ToastUtils.showShort(R.string.please_enter_title);
            return;
        }
        if (TextUtils.isEmpty(mEtDescription.getText().toString().trim())) {
            ToastUtils.showShort(R.string.please_enter_desc);
            return;
        }
        // With no local file waiting, the current mImage is sent as it is; that may be the card's
        // image, the link's cover, or null.
        if (TextUtils.isEmpty(mImagePath)) {
            mPresenter.editLinkSocialCards(mLinkId, cardTitle(), mImage, cardDesc());
        } else {
            // The save goes on in onTokenGetSuccess once the image is uploaded.
            mPresenter.getQiNiuToken();
        }
    }

    private String cardTitle() {
        return mEtTitle.getText().toString().trim();
    }

    private String cardDesc() {
        return mEtDescription.getText().toString().trim();
    }

    private void pickImage() {
        // Share cards are 1.91:1 (1200x630).
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder()
                        .withAspectRatio(1.91f, 1f)
                        .withMaxResultSize(1200, 630)
                        .build()))
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used; an empty or null result changes nothing,
                        // and so does cancelling.
                        if (CollectionUtils.isNotEmpty(result)) {
                            onImagePicked(result.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onImagePicked(LocalMedia media) {
        // The most processed file is used: compressed, then cropped, then original, and otherwise
        // the raw path converted by CommonUtils.toFilePath.
        String path;
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else if (media.isCut()) {
            path = media.getCutPath();
        } else if (media.isOriginal()) {
            path = media.getOriginalPath();
        } else {
            path = CommonUtils.toFilePath(media.getPath());
        }
        // An empty path leaves both the image shown and any pending upload as they were.
        if (!TextUtils.isEmpty(path)) {
            mImagePath = path;
            showImage(path);
        }
    }

    @Override
    public void onTokenGetSuccess(QiNiuBean data) {
        // Without a token or a pending file, the loading dialog is closed and nothing is saved.
        if (data == null || TextUtils.isEmpty(mImagePath)) {
            hideLoading();
            return;
        }
        QiNiuUtils.putImg(data, mImagePath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String url) {
                // The returned url replaces the stored key and the pending path is cleared, so a
                // later save sends the card directly without uploading again.
                hideLoading();
                mImage = url;
                mImagePath = null;
                mPresenter.editLinkSocialCards(mLinkId, cardTitle(), mImage, cardDesc());
            }

            @Override
            public void onSuccess(List<String> urls) {

            }

            @Override
            public void onError(String error) {
                // On failure mImagePath stays set, so the next save tries the upload again.
                hideLoading();
                showMessage(error);
            }
        });
    }

    /**
     * Copies each edited field into its preview view; of the three callbacks, only
     * afterTextChanged does anything.
     */
    private static class PreviewWatcher implements TextWatcher {
        private final TextView mTarget;

        PreviewWatcher(TextView target) {
            mTarget = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // s is the field's whole current text, so the preview always matches the field,
            // including when the field is cleared.
            mTarget.setText(s);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Showing is skipped while the activity is finishing or while the dialog is already up, as
        // it can be across the token fetch and the upload.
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
        // A null message throws here instead of reaching the snackbar.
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
