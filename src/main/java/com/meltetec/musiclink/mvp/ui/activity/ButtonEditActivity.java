/*
 * Screen for creating or editing one link button, made of a title, a target URL, an icon and fixed
 * colours. The intent extras choose the mode: a "button" entry switches to edit mode, fills the
 * form and shows the delete action. The URL field is checked on every change and shows an
 * available or unavailable badge. Saving sends the form straight to the presenter when no album
 * image is pending; otherwise it first asks for an upload token, and onTokenGetSuccess uploads the
 * file to Qiniu and calls editArtistButton only after the upload succeeds. An icon picked from the
 * library arrives through the "change_icon" event and replaces any pending album image.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.qiniu.android.storage.UploadManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;
import com.meltetec.musiclink.di.component.DaggerButtonEditComponent;
import com.meltetec.musiclink.mvp.contract.ButtonEditContract;
import com.meltetec.musiclink.mvp.model.entity.ButtonModel;
import com.meltetec.musiclink.mvp.model.entity.IconModel;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.ButtonEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

public class ButtonEditActivity extends BaseActivity<ButtonEditPresenter> implements ButtonEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.civ_button_icon)
    CircleImageView mCivIcon;
    @BindView(R.id.tv_url_legality)
    TextView mTvUrlLegality;
    @BindView(R.id.et_link_text)
    ClearEditText mEtButtonText;
    @BindView(R.id.et_link_url)
    ClearEditText mEtLinkUrl;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * Background and text colours start as black and white for a new button, are overwritten from
     * the model in edit mode, and are passed unchanged to every save. mIconUrl holds the remote
     * icon sent to the presenter, and mLinkId comes from the extras.
     */
    private String mLinkId, mIconUrl, mBgColor = "#000000", mTxtColor = "#ffffff";
    /**
     * Local path of an album image that still has to be uploaded. A non-empty value makes save go
     * through the token and upload path, and picking a library icon clears it.
     */
    private String mIconPath;
    /**
     * Id of the edited button; it keeps the int default of 0 when no button model was passed in.
     */
    private int mButtonId;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerButtonEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_button_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here: initToolbar sets the "add" title first so that initDatas can replace
        // it with the "edit" title, and initEvents runs last.
        initToolbar();
        initDatas();
        initEvents();
    }

    private void initToolbar() {
        setTitle(R.string.add_button);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            // The mere presence of the "button" key switches the title and shows the delete
            // action, even if the parcel inside turns out to be null.
            if (bundle.containsKey("button")) {
                setTitle(R.string.edit_button);
                mTvDelete.setVisibility(View.VISIBLE);
                ButtonModel buttonModel = bundle.getParcelable("button");
                if (buttonModel != null) {
                    mBgColor = buttonModel.bcolor;
                    mTxtColor = buttonModel.tcolor;
                    mIconUrl = buttonModel.icon;
                    mButtonId = buttonModel.id;
                    mEtButtonText.setText(buttonModel.title);
                    mEtLinkUrl.setText(buttonModel.link);
                    // The URL watcher is attached only later in initEvents, so setting the text
                    // above does not update the badge; it is computed here by hand, from the link
                    // as stored rather than lower-cased.
                    if (!TextUtils.isEmpty(buttonModel.link)) {
                        mTvUrlLegality.setVisibility(View.VISIBLE);
                        mEtLinkUrl.setText(buttonModel.link);
                        if (CommonUtils.checkUrl(buttonModel.link)) {
                            mTvUrlLegality.setText(R.string.link_available);
                            mTvUrlLegality.setTextColor(Color.parseColor("#3FBB22"));
                            mTvUrlLegality.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.yes), null, null, null);
                        } else {
                            mTvUrlLegality.setText(R.string.link_unavailable);
                            mTvUrlLegality.setTextColor(Color.parseColor("#FF3334"));
                            mTvUrlLegality.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.no), null, null, null);
                        }
                    }
                    // The preview is loaded from the model's image field through getImageLoadUrl,
                    // while mIconUrl keeps the model's icon field for saving.
                    Glide.with(this).load(CommonUtils.getImageLoadUrl(buttonModel.image)).into(mCivIcon);
                }
            }
        }
    }

    private void initEvents() {
        mEtLinkUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().toLowerCase();
                // An empty field hides the badge completely instead of marking the link
                // unavailable.
                if (TextUtils.isEmpty(content)) {
                    mTvUrlLegality.setVisibility(View.GONE);
                } else {
                    mTvUrlLegality.setVisibility(View.VISIBLE);
                    if (CommonUtils.checkUrl(content)) {
                        mTvUrlLegality.setVisibility(View.VISIBLE);
                        mTvUrlLegality.setText(R.string.link_available);
                        mTvUrlLegality.setTextColor(Color.parseColor("#3FBB22"));
                        mTvUrlLegality.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ButtonEditActivity.this, R.drawable.yes), null, null, null);
                    } else {
                        mTvUrlLegality.setText(R.string.link_unavailable);
                        mTvUrlLegality.setTextColor(Color.parseColor("#FF3334"));
                        mTvUrlLegality.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ButtonEditActivity.this, R.drawable.no), null, null, null);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Skipping show() while the activity is finishing avoids attaching a dialog to a window
        // that is going away; the isShowing check avoids stacking a second show.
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
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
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

    @OnClick({R.id.toolbar_right, R.id.icon_container, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                String text = mEtButtonText.getText().toString();
                String link = mEtLinkUrl.getText().toString();
                // Both title and link are required. Only the title field shakes, even when it is
                // the link that is empty.
                if(TextUtils.isEmpty(text) || TextUtils.isEmpty(link)) {
                    mEtButtonText.setShakeAnimation(3);
                    return;
                }

                // With no pending album image the current mIconUrl is saved as is. Otherwise the
                // save happens only after the token arrives in onTokenGetSuccess and the upload
                // completes.
                if (TextUtils.isEmpty(mIconPath)) {
                    mPresenter.editArtistButton(mLinkId, mButtonId, link, text, mIconUrl, mBgColor, mTxtColor);
                } else {
                    mPresenter.getQiNiuToken();
                }
                break;
            case R.id.icon_container:
                // Sheet positions follow the addItem order below: 0 is the icon library and 1 is
                // the album.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .setGravityCenter(true)
                        .setAddCancelBtn(true)
                        .setAllowDrag(true)
                        .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                            dialog.dismiss();
                            switch (position) {
                                case 0:
                                    // The library screen is started without a result request; its
                                    // choice comes back through the "change_icon" subscriber.
                                    ArmsUtils.startActivity(IconLibraryActivity.class);
                                    break;
                                case 1:
                                    //selector single and image
                                    PictureSelector.create(this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setSelectionMode(SelectModeConfig.SINGLE)
                                            .isDirectReturnSingle(true)
                                            .isPreviewImage(false)
                                            .setSkipCropMimeType(PictureMimeType.ofGIF())
                                            .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder()
                                                    .withAspectRatio(1f, 1f)
                                                    .withMaxResultSize(200, 200)
                                                    .build()))
                                            .setCompressEngine(new ImageFileCompressEngine())
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    if (CollectionUtils.isNotEmpty(result)) {
                                                        LocalMedia localMedia = result.get(0);
                                                        // The first available path wins, in this order:
                                                        // compressed, then cropped, then original, then the
                                                        // raw path converted to a file path. For example, a
                                                        // cropped and compressed image uses the compressed
                                                        // file.
                                                        if (localMedia.isCompressed()) {
                                                            mIconPath = localMedia.getCompressPath();
                                                        } else if (localMedia.isCut()) {
                                                            mIconPath = localMedia.getCutPath();
                                                        } else if (localMedia.isOriginal()) {
                                                            mIconPath = localMedia.getOriginalPath();
                                                        } else {
                                                            mIconPath = CommonUtils.toFilePath(localMedia.getPath());
                                                        }
                                                        Glide.with(ButtonEditActivity.this).load(mIconPath).into(mCivIcon);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    break;
                                default:
                                    break;
                            }
                        })
                        .addItem(getString(R.string.choose_from_icon_library))
                        .addItem(getString(R.string.choose_from_album))
                        .build()
                        .show();
                break;
            case R.id.tv_delete:
                // Confirmation dialog; the presenter is asked to delete only from the second,
                // negative-styled action.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(R.string.delete_button)
                        .setMessage(R.string.delete_button_prompt)
                        .addAction(android.R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            mPresenter.deleteArtistButton(mLinkId, mButtonId);
                            dialog.dismiss();
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTokenGetSuccess(QiNiuBean qiNiuBean) {
        // Guards against the token arriving after a library icon has cleared the pending path; in
        // that case nothing is uploaded or saved.
        if (TextUtils.isEmpty(mIconPath)) {
            return;
        }
        UploadManager uploadManager = new UploadManager(CommonUtils.getConfiguration());
        // The key and token come from the presenter's token response, and no extra upload options
        // are passed. The completion callback reads the stored key from the JSON response.
        uploadManager.put(mIconPath, qiNiuBean.key, qiNiuBean.token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        try {
                            mIconUrl = response.getString("key");
                            // The title and link are read again when the upload finishes, so edits
                            // made during the upload are what gets saved.
                            mPresenter.editArtistButton(mLinkId, mButtonId, mEtLinkUrl.getText().toString(),
                                    mEtButtonText.getText().toString(), mIconUrl, mBgColor, mTxtColor);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed upload shows the upload error, and the button is not saved.
                        showMessage(info.error);
                    }
                }, null);
    }

    @Subscriber(tag = "change_icon")
    public void onChangeIconEvent(Bundle bundle) {
        // The bundle must be non-null; a missing "icon" entry leaves the form unchanged.
        IconModel iconModel = bundle.getParcelable("icon");
        if (iconModel != null) {
            mIconUrl = iconModel.image;
            // a library icon replaces any image picked from the album earlier
            mIconPath = null;
            // A library icon also overwrites the title and link fields with the icon's own values.
            mEtButtonText.setText(iconModel.title);
            mEtLinkUrl.setText(iconModel.link);
            Glide.with(this).load(CommonUtils.getImageLoadUrl(iconModel.image)).into(mCivIcon);
        }
    }

}
