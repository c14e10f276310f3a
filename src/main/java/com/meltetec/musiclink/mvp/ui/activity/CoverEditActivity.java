/*
 * Lets the user edit a link's cover (image, title, description, an optional message and a sample
 * source) and saves it through the presenter. initViews reads the link id, a link type from the
 * "part" extra and the current cover from the launching intent. It builds the sample choices in
 * mData and restores the form; the link type decides which fields show and which presenter call
 * saves. A "selectSample" event applies a chosen sample, setting mPlatform, mSample and
 * mCoverType, and typed URLs are checked by the presenter, whose callbacks set sampleValid. On
 * save, a newly picked local image is uploaded first: the presenter fetches a token,
 * onTokenGetSuccess uploads the file with the Qiniu UploadManager and then sends the edit with the
 * returned key; without a new image the edit goes out directly with the existing cover.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.lxj.xpopup.XPopup;
import com.qiniu.android.storage.UploadManager;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.ImageFileCompressEngine;
import com.meltetec.musiclink.app.ImageFileCropEngine;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.GlideEngine;
import com.meltetec.musiclink.app.utils.UCropOptionsBuilder;
import com.meltetec.musiclink.di.component.DaggerCoverEditComponent;
import com.meltetec.musiclink.mvp.contract.CoverEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.CoverEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.meltetec.musiclink.mvp.ui.widget.SearchEditText;
import com.meltetec.musiclink.mvp.ui.widget.SelectSampleBottomPpw;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view of the cover-edit contract; every network action goes through the injected
 * mPresenter, and results come back through the contract callbacks below.
 */
public class CoverEditActivity extends BaseActivity<CoverEditPresenter> implements CoverEditContract.View {

    @BindView(R.id.et_msg)
    ClearEditText mEtMsg;
    @BindView(R.id.group_msg)
    Group mGroupMsg;
    @BindView(R.id.et_url)
    SearchEditText mEtUrl;
    @BindView(R.id.group_other)
    Group mGroupOther;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;
    @BindView(R.id.tv_title_length)
    TextView mTvTitleLength;
    @BindView(R.id.tv_desc_length)
    TextView mTvDescLength;
    @BindView(R.id.tv_link_invalid)
    TextView mTvLinkInvalid;
    @BindView(R.id.iv_valid_icon)
    ImageView mIvValidIcon;

    private LoadingDialog mLoadingDialog;

    @BindView(R.id.tv_sample)
    TextView mTvSample;
    @BindView(R.id.tv_media_sample)
    TextView mTvMediaSample;

    /**
     * Sample choices passed to the picker popup. For link types 1 and 3 it always starts with a
     * "nosample" entry and ends with "youtube" and "other" entries; other link types leave it
     * empty.
     */
    private ArrayList<PlatformBean> mData = new ArrayList<>();
    private String mLinkId;

    /**
     * Cover reference read from the incoming cover; sent unchanged when no new image was picked,
     * while an upload sends the returned key instead without storing it here.
     */
    private String mCover;
    /**
     * Sample value sent on save: "0" when no sample is chosen, a platform item's id, the URL text
     * for "other", or the value returned by a successful sample check.
     */
    private String mSample;
    private String mPlatform;
    /**
     * Taken from the "part" extra; only 1, 3, 4, 5 and 6 change the form, and those are the only
     * ones the save button acts on.
     */
    private int mLinkType;
    /**
     * 1 for no sample or a listed platform, 2 for a YouTube URL, 3 for a free URL. It stays 0
     * until the cover or a sample selection sets it.
     */
    private int mCoverType;
    private PlatformBean mSelectedSample;
    /**
     * Local path of a newly picked image; only when it is non-empty and the file exists does
     * saving go through the upload path.
     */
    private String mCoverPath;
    /**
     * Starts false and only onSampleCheckSuccess sets it, so a YouTube cover cannot be saved until
     * a check passes.
     */
    private boolean sampleValid;

    /**
     * Only platforms named here are copied from the incoming music lists into mData.
     */
    private List<String> supportSamplePlatforms = Arrays.asList("spotify", "applemusic", "deezer", "napster");

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it; this is what
        // supplies mPresenter for every check and save below.
        DaggerCoverEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The text watchers are attached before initViews restores the title and description, so
        // the length counters already show the restored lengths.
        initToolbar();
        initEvents();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.edit_cover);
        // The right toolbar button is the save action handled in onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current length is formatted into the _0_100 string resource; for example,
                // typing a 12-character title passes 12.
                mTvTitleLength.setText(getString(R.string._0_100, s.length()));
            }
        });

        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter as the title, driven by the description length.
                mTvDescLength.setText(getString(R.string._0_100, s.length()));
            }
        });

        // When the cover type is not 3, each non-empty change is sent to the presenter for
        // checking, and the result arrives through onSampleCheckSuccess or onSampleCheckFailed.
        // For type 3 the raw text becomes mSample with no check. Empty text with another type does
        // nothing, so sampleValid keeps its previous value.
        mEtUrl.setOnTextChangedListener(s -> {
            if (mCoverType != 3 && !TextUtils.isEmpty(s)) {
                mPresenter.checkSample(mLinkId, mSample, mCoverType, mPlatform, s, mLinkType);
            } else if (mCoverType == 3) {
                mSample = s;
            }
        });
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; the link id and the link type are read before anything
        // else because both drive the rest of the setup.
        mLinkId = bundle.getString("link_id");
        mLinkType = bundle.getInt("part");
        switch (mLinkType) {
            case 1:
                // Link type 1 merges two incoming lists, keeping only supported platforms in their
                // original order.
                ArrayList<PlatformBean> musicData = bundle.getParcelableArrayList("listen_music");
                ArrayList<PlatformBean> featuredSampleMusics = bundle.getParcelableArrayList("buy_music");
                if (!CollectionUtils.isEmpty(musicData)) {
                    for (PlatformBean item : musicData) {
                        if (supportSamplePlatforms.contains(item.platform)) {
                            mData.add(item);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(featuredSampleMusics)) {
                    for (PlatformBean item : featuredSampleMusics) {
                        if (supportSamplePlatforms.contains(item.platform)) {
                            mData.add(item);
                        }
                    }
                }
                // The "nosample" entry has id "0", matching the "0" sample value used for no
                // sample. For example, incoming [spotify, tidal] and [deezer] give [nosample,
                // spotify, deezer, youtube, other].
                PlatformBean platformBean = new PlatformBean();
                platformBean.platform = "nosample";
                platformBean.id = String.valueOf(0);
                mData.add(0, platformBean);
                mData.add(new PlatformBean("youtube"));
                mData.add(new PlatformBean("other"));
                break;
            case 3:
                // Link type 3 filters a single "musics" list the same way.
                ArrayList<PlatformBean> preSaveMusicData = bundle.getParcelableArrayList("musics");
                if (!CollectionUtils.isEmpty(preSaveMusicData)) {
                    for (PlatformBean item : preSaveMusicData) {
                        if (supportSamplePlatforms.contains(item.platform)) {
                            mData.add(item);
                        }
                    }
                }
                PlatformBean platformBean1 = new PlatformBean();
                platformBean1.platform = "nosample";
                platformBean1.id = String.valueOf(0);
                mData.add(0, platformBean1);
                mData.add(new PlatformBean("youtube"));
                mData.add(new PlatformBean("other"));
                // Only link type 3 shows the message field, and only its save passes the message
                // text.
                mGroupMsg.setVisibility(View.VISIBLE);
                break;

            case 4:
                // Link type 4 has no sample picker: the platform is fixed to "other" and the URL
                // field is shown directly, so mData stays empty.
                mPlatform = "other";
                mTvSample.setVisibility(View.GONE);
                mGroupOther.setVisibility(View.VISIBLE);
                break;

            case 5:
            case 6:
                // Link types 5 and 6 hide both sample selectors; their saves send no sample at
                // all.
                mTvMediaSample.setVisibility(View.GONE);
                mTvSample.setVisibility(View.GONE);
                break;
        }
        LinkDetail.CoverBean coverBean = bundle.getParcelable("cover");
        // Without an incoming cover the form stays blank and mCoverType stays 0.
        if (coverBean == null) return;
        mCover = coverBean.cover;
        // The stored cover goes through CommonUtils.getImageLoadUrl before loading; music_bg is
        // shown while loading and on failure.
        Glide.with(this)
                .load(CommonUtils.getImageLoadUrl(coverBean.cover))
                .placeholder(R.drawable.music_bg)
                .error(R.drawable.music_bg)
                .into(mIvMusicCover);

        mEtTitle.setText(coverBean.coverTitle);
        mEtDesc.setText(coverBean.coverDesc);
        mEtMsg.setText(coverBean.text);
        // The stored sample is restored before the type-specific branches, which read it to find
        // the selected entry.
        mSample = coverBean.sample;
        switch (mLinkType) {
            case 1:
            case 3:
                // The cover type is only restored for link types 1 and 3. Types 4 to 6 do not need
                // it: type 4 saves without one and 5 and 6 always send 0.
                mCoverType = coverBean.coverType;
                switch (coverBean.coverType) {
                    case 1:
                        // A sample of "0" selects the "nosample" entry that initViews always adds
                        // for these link types.
                        if ("0".equals(mSample)) {
                            for (PlatformBean item : mData) {
                                if ("nosample".equals(item.platform)) {
                                    mSelectedSample = item;
                                }
                            }
                            mTvSample.setText(CommonUtils.getPlatformName(mSelectedSample.platform));
                            // Loads the platform's logo from assets/logos/<platform>.png,
                            // circle-cropped at 24dp, and sets it as the label's left drawable
                            // with a down arrow on the right. The alive check keeps a late image
                            // load from touching views after the activity has gone.
                            Glide.with(this)
                                    .load(String.format("file:///android_asset/logos/%s.png", mSelectedSample.platform))
                                    .apply(
                                            RequestOptions.centerCropTransform()
                                                    .circleCrop()
                                    )
                                    .override(SizeUtils.dp2px(24), SizeUtils.dp2px(24))
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            if (ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                                                mTvSample.setCompoundDrawablesWithIntrinsicBounds(resource, null,
                                                        ContextCompat.getDrawable(CoverEditActivity.this, R.drawable.insight_arrow_down),
                                                        null);
                                            }
                                        }
                                    });
                        } else {
                            // Otherwise the sample is matched against the entries' ids and the
                            // first match wins. If nothing matches, mSelectedSample stays unset
                            // and the label keeps its layout text.
                            for (PlatformBean item : mData) {
                                if (TextUtils.equals(mSample, item.id)) {
                                    mSelectedSample = item;
                                    mTvSample.setText(CommonUtils.getPlatformName(item.platform));
                                    Glide.with(this)
                                            .load(String.format("file:///android_asset/logos/%s.png", mSelectedSample.platform))
                                            .apply(
                                                    RequestOptions.centerCropTransform()
                                                            .circleCrop()
                                            )
                                            .override(SizeUtils.dp2px(24), SizeUtils.dp2px(24))
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    if (ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                                                        mTvSample.setCompoundDrawablesWithIntrinsicBounds(resource, null,
                                                                ContextCompat.getDrawable(CoverEditActivity.this, R.drawable.insight_arrow_down),
                                                                null);
                                                    }
                                                }
                                            });
                                    break;
                                }
                            }
                        }
                        break;
                    // A YouTube cover selects the "youtube" entry, shows the URL field and fills
                    // it with the stored YouTube URL.
                    case 2:
                        for (PlatformBean item : mData) {
                            if ("youtube".equals(item.platform)) {
                                mSelectedSample = item;
                            }
                        }
                        mTvSample.setText(CommonUtils.getPlatformName(mSelectedSample.platform));
                        Glide.with(this)
                                .load(String.format("file:///android_asset/logos/%s.png", mSelectedSample.platform))
                                .apply(
                                        RequestOptions.centerCropTransform()
                                                .circleCrop()
                                )
                                .override(SizeUtils.dp2px(24), SizeUtils.dp2px(24))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        if (ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                                            mTvSample.setCompoundDrawablesWithIntrinsicBounds(resource, null,
                                                    ContextCompat.getDrawable(CoverEditActivity.this, R.drawable.insight_arrow_down),
                                                    null);
                                        }
                                    }
                                });
                        // For a YouTube cover the URL field holds the YouTube link, not the sample
                        // value.
                        mGroupOther.setVisibility(View.VISIBLE);
                        mEtUrl.setText(coverBean.coverYoutube);
                        break;

                    // For an "other" cover the sample itself is the URL, so the URL field is
                    // filled from coverBean.sample.
                    case 3:
                        for (PlatformBean item : mData) {
                            if ("other".equals(item.platform)) {
                                mSelectedSample = item;
                            }
                        }
                        mTvSample.setText(CommonUtils.getPlatformName(mSelectedSample.platform));
                        Glide.with(this)
                                .load(String.format("file:///android_asset/logos/%s.png", mSelectedSample.platform))
                                .apply(
                                        RequestOptions.centerCropTransform()
                                                .circleCrop()
                                )
                                .override(SizeUtils.dp2px(24), SizeUtils.dp2px(24))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        if (ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                                            mTvSample.setCompoundDrawablesWithIntrinsicBounds(resource, null,
                                                    ContextCompat.getDrawable(CoverEditActivity.this, R.drawable.insight_arrow_down),
                                                    null);
                                        }
                                    }
                                });
                        mGroupOther.setVisibility(View.VISIBLE);
                        mEtUrl.setText(coverBean.sample);
                        break;
                }
                break;
            case 4:
                // For link type 4 the sample is shown as the URL unless it is the "0" no-sample
                // value.
                if (!"0".equals(mSample)) {
                    mEtUrl.setText(mSample);
                }

        }
    }

    // Hide the soft keyboard when a touch lands outside the focused input field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so moves and lifts within the same gesture do not hide the
        // keyboard again. The event is always passed on to super, so the touch still reaches the
        // views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // Determine whether the touch falls outside the focused input field.
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if (view instanceof EditText) {
            // The field's position is read in window coordinates and compared with the event's x
            // and y. For example, a field at left 40 with width 600 counts a touch at x 700 as
            // outside. The comparisons are strict, so a touch exactly on an edge also counts as
            // outside. A focused view that is not an EditText never hides the keyboard.
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            //  If the click does not occur in the input field.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cover_edit;
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards. It is only shown while the
        // activity is not finishing and not already showing, so repeated calls do not stack
        // dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (!isFinishing()) {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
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
        // Called by the presenter to close the screen, presumably after a successful save.
        finish();
    }

    @OnClick({R.id.tv_upload, R.id.toolbar_right, R.id.tv_sample})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                chooseImage();
                break;

            case R.id.toolbar_right:
                // Saving depends on the link type, and within types 1 and 3 on the cover type.
                // Each branch either uploads a new image first or calls the matching edit method
                // directly with the existing cover.
                switch (mLinkType) {
                    case 1:
                        // A YouTube cover is refused until a sample check has passed.
                        if (mCoverType == 2) {
                            if (sampleValid) {
                                // A new image triggers only the token request; the edit itself is
                                // sent from onTokenGetSuccess after the upload.
                                if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                                    mPresenter.getQiNiuToken();
                                } else {
                                    // The URL field's text is sent as the YouTube link, next to
                                    // the sample value the check returned.
                                    mPresenter.editLinkCover(
                                            mLinkId,
                                            mCover,
                                            mCoverType,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            mSample,
                                            mEtUrl.getText().toString()
                                    );
                                }
                            } else {
                                ToastUtils.showShort("Link not supported");
                            }
                        } else if (mCoverType == 3) {
                            // An "other" cover needs URL text; mSample already holds that text
                            // from the URL listener, and no YouTube link is sent.
                            if (TextUtils.isEmpty(mEtUrl.getText())) {
                                ToastUtils.showShort("Please enter preview URL.");
                            } else {
                                if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                                    mPresenter.getQiNiuToken();
                                } else {
                                    mPresenter.editLinkCover(
                                            mLinkId,
                                            mCover,
                                            mCoverType,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            mSample,
                                            null
                                    );
                                }
                            }
                        } else {
                            // Covers with no sample or a listed platform (and type 0 when no cover
                            // was given) need no URL, so the link is sent as null.
                            if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                                mPresenter.getQiNiuToken();
                            } else {
                                mPresenter.editLinkCover(
                                        mLinkId,
                                        mCover,
                                        mCoverType,
                                        mEtTitle.getText().toString(),
                                        mEtDesc.getText().toString(),
                                        mSample,
                                        null
                                );
                            }
                        }
                        break;

                    case 3:
                        // Same rules as link type 1 for the YouTube case, but saved as a pre-save
                        // cover with the message text.
                        if (mCoverType == 2) {
                            if (sampleValid) {
                                if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                                    mPresenter.getQiNiuToken();
                                } else {
                                    mPresenter.editPreSaveCover(mLinkId,
                                            mCover,
                                            mCoverType,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            mSample,
                                            mEtUrl.getText().toString(),
                                            mEtMsg.getText().toString());
                                }
                            } else {
                                ToastUtils.showShort("Link not supported");
                            }
                        } else {
                            // Any other pre-save cover type, including "other", skips the URL
                            // checks and sends no YouTube link.
                            if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                                mPresenter.getQiNiuToken();
                            } else {
                                mPresenter.editPreSaveCover(mLinkId,
                                        mCover,
                                        mCoverType,
                                        mEtTitle.getText().toString(),
                                        mEtDesc.getText().toString(),
                                        mSample,
                                        null,
                                        mEtMsg.getText().toString());
                            }
                        }
                        break;

                    case 4:
                        // Unlock covers carry no cover type; the sample passed is the stored one
                        // for this link type.
                        if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                            mPresenter.getQiNiuToken();
                        } else {
                            mPresenter.editUnlockCover(
                                    mLinkId,
                                    mCover,
                                    mEtTitle.getText().toString(),
                                    mEtDesc.getText().toString(),
                                    mSample
                            );
                        }
                        break;
                    case 5:
                    case 6:
                        // Link types 5 and 6 always save with cover type 0 and null sample and
                        // link.
                        if (!TextUtils.isEmpty(mCoverPath) && new File(mCoverPath).exists()) {
                            mPresenter.getQiNiuToken();
                        } else {
                            mPresenter.editLinkCover(
                                    mLinkId,
                                    mCover,
                                    0,
                                    mEtTitle.getText().toString(),
                                    mEtDesc.getText().toString(),
                                    null,
                                    null
                            );
                        }
                        break;
                }
                break;

            case R.id.tv_sample:
                // Opens the sample picker with the current choices and the current selection; the
                // choice is applied in onSelectSampleEvent.
                new XPopup.Builder(this)
                        .asCustom(new SelectSampleBottomPpw(this, mData, mLinkId, mLinkType, mSelectedSample))
                        .show();

                break;

        }
    }

    private void chooseImage() {
        // Picks a single image and returns without preview. Non-GIF images are cropped to a 1:1
        // ratio at no more than 500 by 500 and then compressed.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setCropEngine(new ImageFileCropEngine(
                        new UCropOptionsBuilder()
                                .withAspectRatio(1f, 1f)
                                .withMaxResultSize(500, 500)
                                .build()))
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        // The picker can report back after the activity has been closed; in that
                        // case the result is dropped.
                        if (!ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                            return;
                        }

                        if (CollectionUtils.isNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            // The path is taken from the most processed version available:
                            // compressed, then cropped, then original, and otherwise the media
                            // path converted by CommonUtils.toFilePath.
                            if (media.isCompressed()) {
                                mCoverPath = media.getCompressPath();
                            } else if (media.isCut()) {
                                mCoverPath = media.getCutPath();
                            } else if (media.isOriginal()) {
                                mCoverPath = media.getOriginalPath();
                            } else {
                                mCoverPath = CommonUtils.toFilePath(media.getPath());
                            }
                            // Only the preview changes here; the picked file is uploaded when the
                            // user saves.
                            Glide.with(CoverEditActivity.this)
                                    .load(mCoverPath)
                                    .into(mIvMusicCover);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onTokenGetSuccess(QiNiuBean bean) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // Relies on mCoverPath being set, since the token is only requested after the save path
        // found the file.
        File file = new File(mCoverPath);
        // If the file has disappeared since saving was pressed, nothing is uploaded and no edit is
        // sent.
        if (!file.exists()) return;
        UploadManager uploadManager = new UploadManager(CommonUtils.getConfiguration());
        // Uploads under the key and token from the presenter's response; the trailing null passes
        // no extra upload options.
        uploadManager.put(file, bean.key, bean.token,
                (key, info, response) -> {
                    // The upload can finish after the activity has gone, in which case the result
                    // is ignored.
                    if (!ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                        return;
                    }
                    if (info.isOK()) {
                        try {
                            // The stored key is read from the upload response and replaces mCover
                            // in the per-type edit call below, which otherwise mirrors the direct
                            // save.
                            String key1 = response.getString("key");
                            switch (mLinkType) {
                                case 1:
                                    mPresenter.editLinkCover(mLinkId,
                                            key1,
                                            mCoverType,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            mSample,
                                            mEtUrl.getText().toString()
                                    );
                                    break;

                                case 3:
                                    mPresenter.editPreSaveCover(mLinkId,
                                            key1,
                                            mCoverType,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            mSample,
                                            mEtUrl.getText().toString(),
                                            mEtMsg.getText().toString());
                                    break;

                                case 4:
                                    // The unlock edit here passes the URL field's text as the
                                    // sample argument.
                                    mPresenter.editUnlockCover(
                                            mLinkId,
                                            key1,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            mEtUrl.getText().toString()
                                    );
                                    break;
                                case 5:
                                case 6:
                                    mPresenter.editLinkCover(
                                            mLinkId,
                                            key1,
                                            0,
                                            mEtTitle.getText().toString(),
                                            mEtDesc.getText().toString(),
                                            null,
                                            null
                                    );
                                    break;
                            }
                        } catch (JSONException e) {
                            // A response without "key" is only logged, so no edit is sent.
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showShort("Image upload failed!");
                        // hideLoading runs through runOnUiThread so the dialog is dismissed on the
                        // main thread whichever thread runs the callback.
                        runOnUiThread(this::hideLoading);
                    }
                }, null);

    }

    @Override
    public void onSampleCheckSuccess(String sample) {
        mTvLinkInvalid.setVisibility(View.GONE);
        // The saved sample becomes the value returned by the check, not the text as typed.
        mSample = sample;
        sampleValid = true;
        mIvValidIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSampleCheckFailed() {
        // A failed check shows the warning, clears sampleValid and hides the valid icon.
        mTvLinkInvalid.setVisibility(View.VISIBLE);
        // mSample keeps its earlier value, and while this flag is false a YouTube cover cannot be
        // saved.
        sampleValid = false;
        mIvValidIcon.setVisibility(View.GONE);
    }

    @Subscriber(tag = "selectSample")
    public void onSelectSampleEvent(Bundle bundle) {
        // The bundle must carry a "music" entry, because its platform is read right away. The
        // "sample" value is replaced below when "nosample" is chosen.
        mSample = bundle.getString("sample");
        PlatformBean bean = bundle.getParcelable("music");
        mSelectedSample = bean;
        mTvSample.setText(CommonUtils.getPlatformName(bean.platform));
        Glide.with(this)
                .load(String.format("file:///android_asset/logos/%s.png", bean.platform))
                .apply(
                        RequestOptions.centerCropTransform()
                                .circleCrop()
                )
                .override(SizeUtils.dp2px(24), SizeUtils.dp2px(24))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (ActivityUtils.isActivityAlive(CoverEditActivity.this)) {
                            mTvSample.setCompoundDrawablesWithIntrinsicBounds(resource, null,
                                    ContextCompat.getDrawable(CoverEditActivity.this, R.drawable.insight_arrow_down),
                                    null);
                        }
                    }
                });
        // Only "other" and "youtube" need the URL field; choosing a listed platform hides it.
        if ("other".equals(bean.platform) || "youtube".equals(bean.platform)) {
            mGroupOther.setVisibility(View.VISIBLE);
        } else {
            mGroupOther.setVisibility(View.GONE);
        }
        mPlatform = bean.platform;
        // Maps the chosen platform to a cover type. For example, choosing "deezer" gives type 1
        // with the sample from the bundle, and "nosample" gives type 1 with sample "0". For
        // "youtube", sampleValid and the warning keep their earlier state until the URL is checked
        // again.
        switch (bean.platform) {
            case "nosample":
                mSample = String.valueOf(0);
                mCoverType = 1;
                mTvLinkInvalid.setVisibility(View.GONE);
                break;
            case "youtube":
                mCoverType = 2;
                break;
            case "other":
                mCoverType = 3;
                mTvLinkInvalid.setVisibility(View.GONE);
                break;
            default:
                mCoverType = 1;
        }
    }
}
