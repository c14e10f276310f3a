/*
 * Lets the user edit their avatar and username, starting from the account stored in MMKV under
 * "account". Tapping the avatar opens a single-image picker that crops to a square and compresses,
 * and the resulting local path goes into mLogoPath. Tapping the toolbar action either asks the
 * presenter for an upload token, when a picked file exists, or goes straight to the presenter's
 * profile update. Once a token arrives, the file is uploaded with UploadManager and the returned
 * key becomes the new avatar, which is sent with the username. On success the stored account is
 * rewritten, posted on the event bus with tag "updateProfile", and the screen closes.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.qiniu.android.storage.UploadManager;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;
import com.meltetec.musiclink.di.component.DaggerProfileEditComponent;
import com.meltetec.musiclink.mvp.contract.ProfileEditContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.ProfileEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ProfileEditActivity extends BaseActivity<ProfileEditPresenter> implements ProfileEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.et_username)
    EditText mEtUsername;


    /**
     * Local file of a newly picked avatar. It stays null until the picker returns an image, and
     * whether it is set decides if saving uploads first.
     */
    private String mLogoPath;
    /**
     * Avatar key sent to the presenter. It starts as the stored account's avatar and is replaced
     * by the upload key after a successful upload, so saving without a new image resends the old
     * key.
     */
    private String mAvatar;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects the presenter into it.
        DaggerProfileEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource the base activity uses as this screen's content.
        return R.layout.activity_profile_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.edit_profile);
        // Makes the toolbar's right-hand action visible; clicking it saves the profile through
        // onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Reads the cached account. The avatar is loaded through CommonUtils.getImageLoadUrl, and
        // the default avatar drawable is shown while it loads or if it fails.
        AccountInfo accountInfo = MMKV.defaultMMKV().decodeParcelable("account", AccountInfo.class);
        mAvatar = accountInfo.avatar;
        Glide.with(this).load(CommonUtils.getImageLoadUrl(mAvatar)).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(mCivAvatar);
        if (!TextUtils.isEmpty(accountInfo.username)) {
            mEtUsername.setText(accountInfo.username);
            // Puts the cursor after the existing name so that typing appends to it.
            mEtUsername.setSelection(accountInfo.username.length());
        }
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
        // Dismisses only a dialog that is showing, so a call with no dialog, or a repeated call,
        // does nothing.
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
    public void onTokenGetSuccess(QiNiuBean token) {
        // Checks the picked file again, because it can disappear between the click and the token
        // response.
        File f = new File(mLogoPath);
        if (!f.exists()) {
            showMessage("文件不存在");
            return;
        }

        UploadManager uploadManager = new UploadManager();
        // Uploads to the key and with the token returned by the presenter. The callback's JSON
        // response carries the stored key.
        uploadManager.put(f, token.key, token.token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        Timber.i("Upload Success");
                        try {
                            // The key from the upload response becomes the new avatar and is
                            // submitted with the username as it reads at this moment.
                            mAvatar = response.getString("key");
                            mPresenter.updateProfile(mAvatar, mEtUsername.getText().toString());
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort("Image upload fail");
                        // Dismisses the dialog through runOnUiThread so the view is touched on the
                        // main thread, whichever thread delivers the callback.
                        runOnUiThread(() -> hideLoading());
                    }
                    Timber.i(key + ",\r\n "
                            + info + ",\r\n "
                            + response);

                }, null);
    }

    @Override
    public void onUpdateSuccess() {
        // Reloads the stored account and overwrites only the username and, when one is set, the
        // avatar. All other fields keep their stored values.
        AccountInfo accountInfo = MMKV.defaultMMKV().decodeParcelable("account", AccountInfo.class);
        accountInfo.username = mEtUsername.getText().toString();
        if (!TextUtils.isEmpty(mAvatar)) {
            accountInfo.avatar = mAvatar;
        }
        MMKV.defaultMMKV().encode("account", accountInfo);
        // Subscribers tagged "updateProfile" receive the updated account before this screen
        // finishes.
        EventBus.getDefault().post(accountInfo, "updateProfile");
        killMyself();
    }

    @OnClick({R.id.toolbar_right, R.id.civ_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Uploads only when a new image was picked and still exists on disk. Otherwise the
                // current avatar key, which may be unchanged, is sent with the username.
                if (!TextUtils.isEmpty(mLogoPath) && new File(mLogoPath).exists()) {
                    mPresenter.getQiNiuToken();
                } else {
                    mPresenter.updateProfile(mAvatar, mEtUsername.getText().toString());
                }
                break;
            case R.id.civ_avatar:
                chooseImage();
                break;
        }
    }

    private void chooseImage() {
        // Picks a single image and returns it directly, with no preview. GIFs skip cropping; other
        // images are cropped to 1:1 at most 200×200 and then compressed. Glide serves as the image
        // engine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder().withAspectRatio(1f, 1f).withMaxResultSize(200, 200).build()))
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (CollectionUtils.isNotEmpty(result)) {
                            LocalMedia mediaBean = result.get(0);
                            // Takes the most processed file: compressed first, then cropped, then
                            // original, and otherwise the raw path converted to a file path. For
                            // example, an image that was both cropped and compressed yields its
                            // compressed path.
                            if (mediaBean.isCompressed()) {
                                mLogoPath = mediaBean.getCompressPath();
                            } else if (mediaBean.isCut()) {
                                mLogoPath = mediaBean.getCutPath();
                            } else if (mediaBean.isOriginal()) {
                                mLogoPath = mediaBean.getOriginalPath();
                            } else {
                                mLogoPath = CommonUtils.toFilePath(mediaBean.getPath());
                            }
                            // Previews the local file right away; nothing is uploaded until the
                            // toolbar action is tapped.
                            Glide.with(ProfileEditActivity.this).load(mLogoPath).into(mCivAvatar);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
