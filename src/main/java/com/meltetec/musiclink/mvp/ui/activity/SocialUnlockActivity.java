/*
 * Screen for building a social-unlock link. The user picks a platform action, enters a profile
 * link that the presenter checks, and chooses whether a successful unlock shows a message or
 * redirects to a URL, then submits. initData runs toolbar, data, views, events and network load in
 * that order. A "link_id" extra switches the screen to edit mode: it fetches saved state through
 * getUnlockInfo and later sends updates instead of creating. Presenter callbacks and the
 * "selectAction" event fill the shared state (mBasic, checkSuccess, mActionBean, unlockType),
 * which the toolbar click reads to build the JSON request.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerSocialUnlockComponent;
import com.meltetec.musiclink.mvp.contract.SocialUnlockContract;
import com.meltetec.musiclink.mvp.model.entity.ActionBean;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.SocialUnlockReq;
import com.meltetec.musiclink.mvp.presenter.SocialUnlockPresenter;
import com.meltetec.musiclink.mvp.ui.widget.ClearEditText;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.meltetec.musiclink.mvp.ui.widget.SearchEditText;
import com.meltetec.musiclink.mvp.ui.widget.SelectActionBottomPpw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.simple.eventbus.Subscriber;

public class SocialUnlockActivity extends BaseActivity<SocialUnlockPresenter> implements SocialUnlockContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.et_uri)
    SearchEditText mEtUri;
    @BindView(R.id.iv_artist_avatar)
    ImageView mIvArtistAvatar;
    @BindView(R.id.tv_artist)
    TextView mTvArtist;
    @BindView(R.id.group_artist)
    Group mGroupArtist;
    @BindView(R.id.spinner_type)
    NiceSpinner mSpinnerType;
    @BindView(R.id.et_successful_msg)
    ClearEditText mEtSuccessfulMsg;
    @BindView(R.id.et_redirect_url)
    ClearEditText mEtRedirectUrl;
    @BindView(R.id.group_redirect)
    Group mGroupRedirect;
    @BindView(R.id.tv_artist_uri)
    TextView mTvArtistUri;

    /**
     * Set when the intent carries a "type" extra. It locks the action: the dropdown arrow is not
     * drawn and clicking tv_action does not open the picker.
     */
    private boolean fromTheme;
    private List<ActionBean> mActionBeans;
    private ActionBean mActionBean;
    private LoadingDialog mLoadingDialog;
    /**
     * 1 means show a message and 2 means redirect to a URL, matching spinner positions 0 and 1. It
     * is sent as unlock.type.
     */
    private int unlockType = 1;
    /**
     * Platform data for the profile; onCheckSuccess fills it, or onQuerySuccess replaces it. Its
     * type is copied from mActionBean only at submit time.
     */
    private LinkBean mBasic = new LinkBean();
    /**
     * Set only by a non-null result in onCheckSuccess. The create path refuses to submit without
     * it; the edit path does not look at it.
     */
    private boolean checkSuccess;
    /**
     * Non-empty means edit mode: the toolbar shows Save, the saved link is loaded, and submit
     * calls updateSocialInfo.
     */
    private String mLinkId;
    private boolean isFirstEnter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSocialUnlockComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_unlock;
    }

    /**
     * Order matters. initToolbar sets "Next" before initDatas may relabel it "Save", initViews
     * indexes the list that initDatas builds, and loadNet reads the mLinkId that initDatas sets.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initViews();
        initEvents();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.social_unlock);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.next);
    }

    private void initDatas() {
        mActionBeans = new ArrayList<>();
        // Action types 1 to 3 sit at list indices 0 to 2. initViews and onQuerySuccess rely on
        // this.
        mActionBeans.add(new ActionBean(1, String.format("%s:%s", "Spotify", getString(R.string.follow)), "spotify"));
        mActionBeans.add(new ActionBean(2, String.format("%s:%s", "Deezer", getString(R.string.follow)), "deezer"));
        mActionBeans.add(new ActionBean(3, String.format("%s:%s", "Twitter", getString(R.string.follow)), "twitter"));
        Bundle arguments = getIntent().getExtras();
        if (arguments != null && arguments.containsKey("link_id")) {
            mLinkId = arguments.getString("link_id");
            mToolbarRight.setText(R.string.save);
        }
    }

    private void initViews() {
        Intent intent = getIntent();
        // A "type" extra of 1, 2 or 3 picks the action at index type-1. Without the extra, the
        // default is the first action (Spotify follow).
        if (intent.hasExtra("type")) {
            fromTheme = true;
            int type = intent.getIntExtra("type", 1);
            switch (type) {
                case 1:
                    mActionBean = mActionBeans.get(0);
                    break;
                case 2:
                    mActionBean = mActionBeans.get(1);
                    break;
                case 3:
                    mActionBean = mActionBeans.get(2);
                    break;
            }
        } else {
            mActionBean = mActionBeans.get(0);
        }
        mTvAction.setText(mActionBean.action);
        // The platform key names an asset; for example "spotify" loads logos/spotify.png, scaled
        // to 16dp and drawn left of the label. The right-hand arrow hints that the picker can
        // open, so it is omitted when fromTheme.
        Glide.with(this).load(String.format("file:///android_asset/logos/%s.png", mActionBean.platform))
                .override(SizeUtils.dp2px(16), SizeUtils.dp2px(16))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mTvAction.setCompoundDrawablesWithIntrinsicBounds(resource, null, fromTheme ? null : ContextCompat.getDrawable(SocialUnlockActivity.this, R.drawable.insight_arrow_down), null);
                    }
                });
        // The entry order (message, then redirect) must match the position switch in initEvents.
        LinkedList<String> data = new LinkedList<>(Arrays.asList(getString(R.string.message), getString(R.string.redirect_to_url)));
        mSpinnerType.attachDataSource(data);
    }

    private void initEvents() {
        // Only the keyboard's search action triggers a check. Returning false leaves the default
        // editor handling in place.
        mEtUri.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String url = v.getText().toString();
                // Only supported profile links are sent for checking
                if (url.contains("twitter.com") || url.contains("youtube.com/channel") || url.contains("spotify.com/artist") || url.contains("deezer.com/us/artist")) {
                    mPresenter.checkSocial(url);
                } else {
                    ToastUtils.showShort(R.string.link_incorrectly_filled);
                }
            }
            return false;
        });

        // Position 0 hides the redirect fields and sets type 1. Position 1 shows them and sets
        // type 2.
        mSpinnerType.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    mGroupRedirect.setVisibility(View.GONE);
                    unlockType = 1;
                    break;
                case 1:
                    mGroupRedirect.setVisibility(View.VISIBLE);
                    unlockType = 2;
                    break;
            }
        });
    }

    /**
     * Only edit mode loads existing state; create mode starts blank.
     */
    private void loadNet() {
        if (!TextUtils.isEmpty(mLinkId)) {
            mPresenter.getUnlockInfo(mLinkId);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The guard lets onDestroy call this even if the dialog was never created or shown.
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
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, so it does not leak the activity's
        // window.
        hideLoading();
        super.onDestroy();
    }

    @OnClick({R.id.toolbar_right, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Create mode requires a successful check first. Edit mode sends straight away,
                // reusing the mBasic restored by onQuerySuccess.
                if (TextUtils.isEmpty(mLinkId)) {
                    if (checkSuccess) {
                        SocialUnlockReq req = new SocialUnlockReq();
                        // part 4 is also passed to LandingPageActivity in onCreateSuccess.
                        req.part = 4;
                        mBasic.type = mActionBean.type;
                        req.basic = mBasic;
                        LinkDetail.UnlockBean unlock = new LinkDetail.UnlockBean();
                        unlock.type = unlockType;
                        unlock.text = mEtSuccessfulMsg.getText().toString();
                        // The URL is sent only in redirect mode. In message mode an empty string
                        // is sent even if the redirect field still holds text from earlier.
                        if (unlockType == 2) {
                            unlock.url = mEtRedirectUrl.getText().toString();
                        } else {
                            unlock.url = "";
                        }
                        req.unlock = unlock;
                        // Serializes req to JSON with Gson and posts it as a UTF-8 JSON body.
                        mPresenter.create(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req)));
                    } else {
                        ToastUtils.showShort(R.string.link_incorrectly_filled);
                    }
                } else {
                    SocialUnlockReq req = new SocialUnlockReq();
                    req.part = 4;
                    mBasic.type = mActionBean.type;
                    req.basic = mBasic;
                    LinkDetail.UnlockBean unlock = new LinkDetail.UnlockBean();
                    unlock.type = unlockType;
                    unlock.text = mEtSuccessfulMsg.getText().toString();
                    if (unlockType == 2) {
                        unlock.url = mEtRedirectUrl.getText().toString();
                    } else {
                        unlock.url = "";
                    }
                    req.unlock = unlock;
                    mPresenter.updateSocialInfo(mLinkId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req)));
                }
                break;
            case R.id.tv_action:
                // The picker opens only when creating and when no action was preset through the
                // "type" extra.
                if (TextUtils.isEmpty(mLinkId) && !fromTheme) {
                    new XPopup.Builder(this)
                            .asCustom(new SelectActionBottomPpw(this, mActionBean, mActionBeans))
                            .show();
                }
                break;
        }
    }

    @Subscriber(tag = "selectAction")
    public void onSelectActionEvent(ActionBean actionBean) {
        mActionBean = actionBean;
        mTvAction.setText(mActionBean.action);
        Glide.with(this).load(String.format("file:///android_asset/logos/%s.png", mActionBean.platform))
                .override(SizeUtils.dp2px(16), SizeUtils.dp2px(16))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mTvAction.setCompoundDrawablesWithIntrinsicBounds(resource, null, ContextCompat.getDrawable(SocialUnlockActivity.this, R.drawable.insight_arrow_down), null);
                    }
                });
        switch (actionBean.type) {
            case 1:
                mTvArtistUri.setText(R.string.spotify_artist_uri);
                mEtUri.setHint("spotify...");
                break;
            case 2:
                mTvArtistUri.setText(R.string.deezer_artist_url);
                mEtUri.setHint("https://www.deezer.com/artist/...");
                break;
            case 3:
                mTvArtistUri.setText(R.string.twitter_users_url);
                mEtUri.setHint("https://twitter.com/...");
                break;
            // Type 4 changes only the caption; the previous hint stays.
            case 4:
                mTvArtistUri.setText(R.string.youtube_channel_url);
                break;
        }
    }

    @Override
    public void onCreateSuccess(LinkBean linkBean) {
        // Opens the landing page for the new link id, marked as a fresh creation of part 4.
        Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra("link_id", linkBean.id);
        intent.putExtra("isCreate", true);
        intent.putExtra("part", 4);
        launchActivity(intent);
    }

    @Override
    public void onCheckSuccess(PlatformBean platformBean) {
        // A null result is ignored and leaves checkSuccess unchanged.
        if (platformBean != null) {
            // These values are kept for the request built in onViewClicked; the artist name is
            // only displayed.
            mBasic.cover = platformBean.cover;
            mBasic.title = platformBean.title;
            mBasic.url = platformBean.url;
            checkSuccess = true;
            mGroupArtist.setVisibility(View.VISIBLE);
            mTvArtist.setText(platformBean.artist);
            Glide.with(this).load(CommonUtils.getImageLoadUrl(platformBean.cover)).into(mIvArtistAvatar);
        }
    }

    @Override
    public void onQuerySuccess(LinkDetail data) {
        if (data != null) {
            if (data.unlock != null) {
                // Only type 2 moves the spinner. Any other type keeps position 0 and unlockType 1
                // from the defaults.
                if (data.unlock.type == 2) {
                    unlockType = 2;
                    mGroupRedirect.setVisibility(View.VISIBLE);
                    mSpinnerType.setSelectedIndex(1);
                }
                // Both fields are filled whatever the type, so the redirect URL is kept if the
                // user later switches to redirect.
                mEtRedirectUrl.setText(data.unlock.url);
                mEtSuccessfulMsg.setText(data.unlock.text);
            }
            if (data.basic != null) {
                // The server object replaces the local one, so its fields go back unchanged on
                // update except url.
                mBasic = data.basic;
                // The saved source link is sent back as the url on update
                mBasic.url = data.basic.source;
                mGroupArtist.setVisibility(View.VISIBLE);
                mEtUri.setText(data.basic.source);
                mTvArtist.setText(data.basic.title);
                Glide.with(this).load(CommonUtils.getImageLoadUrl(data.basic.cover)).into(mIvArtistAvatar);
                // Looks for the action whose type matches the saved one. If none matches (the list
                // holds only types 1 to 3), mActionBean stays as initViews set it.
                for (ActionBean actionBean : mActionBeans) {
                    if (actionBean.type == data.basic.type) {
                        mActionBean = actionBean;
                        mTvAction.setText(mActionBean.action);
                        Glide.with(this).load(String.format("file:///android_asset/logos/%s.png", mActionBean.platform))
                                .override(SizeUtils.dp2px(16), SizeUtils.dp2px(16))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        // No arrow is drawn because the picker stays closed in
                                        // edit mode.
                                        mTvAction.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                                    }
                                });
                        break;
                    }
                }
                switch (data.basic.type) {
                    case 1:
                        mTvArtistUri.setText(R.string.spotify_artist_uri);
                        break;
                    case 2:
                        mTvArtistUri.setText(R.string.deezer_artist_url);
                        break;
                    case 3:
                        mTvArtistUri.setText(R.string.twitter_users_url);
                        break;
                    case 4:
                        mTvArtistUri.setText(R.string.youtube_channel_url);
                        break;
                }
            }
        }
    }
}
