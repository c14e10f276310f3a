/*
 * Edit screen for one platform entry of a link: it loads the entry through the presenter, fills
 * the URL, logo, cover, type and artist-title views, and sends the edited entry back as JSON.
 * mPlatformBean is the shared state: onQuerySuccess replaces it, the territory event replaces its
 * territory list, and the save click writes the URL field into it before serializing. The
 * territory page receives the current bean and returns its edits through the editTerritory event
 * bus tag.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerMusicInfoEditComponent;
import com.meltetec.musiclink.mvp.contract.MusicInfoEditContract;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.PreSaveReq;
import com.meltetec.musiclink.mvp.presenter.MusicInfoEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class MusicInfoEditActivity extends BaseActivity<MusicInfoEditPresenter> implements MusicInfoEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;

    @BindView(R.id.et_url)
    EditText mEtUrl;
    @BindView(R.id.tv_artist_title)
    TextView mTvArtistTitle;
    @BindView(R.id.tv_music_type)
    TextView mTvMusicType;


    private LoadingDialog mLoadingDialog;

    private String mLinkId;
    private int mPlatformId; //要编辑的平台 ID, iTunes, Spotify etc.

    /**
     * Entry being edited; it may be null when the query returned nothing, in which case save and
     * the territory event create an empty one.
     */
    private PlatformBean mPlatformBean;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this view and injects the presenter into mPresenter, which
        // loadNet needs.
        DaggerMusicInfoEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_music_info_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initToolbar();
        // Extras must be read before loadNet, which sends mLinkId and mPlatformId.
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.edit);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // The launching intent must carry extras, since the bundle is used without a null check; a
        // missing "id" reads as 0.
        Bundle bundle = getIntent().getExtras();
        mLinkId = bundle.getString("link_id");
        mPlatformId = bundle.getInt("id");
    }

    private void loadNet() {
        mPresenter.getMusicInfo(mLinkId, 1, mPlatformId);
    }

    @Override
    public void showLoading() {
        // The dialog is built once on first use and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if loading was never shown or the dialog is already closed.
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

    @OnClick({R.id.toolbar_right, R.id.tv_territory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // save changes

                PreSaveReq submitData = new PreSaveReq();
                submitData.part = 1;

                // Saving before any query result still sends a body, with a new bean holding the
                // typed URL.
                if (mPlatformBean == null) {
                    mPlatformBean = new PlatformBean();
                }
                // The text field overrides the URL the query returned; other fields keep their
                // loaded values.
                mPlatformBean.url = mEtUrl.getText().toString();
                submitData.music = mPlatformBean;

                // The whole PreSaveReq is serialized with Gson and sent as a UTF-8 JSON body.
                mPresenter.editMusicInfo(
                        mLinkId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(submitData))
                );
                break;
            case R.id.tv_territory:
                // Go to territory select page
                Intent intent = new Intent(this, TerritoryEditActivity.class);
                Bundle bundle = new Bundle();
                // The bean may still be null here; it is passed as is.
                bundle.putParcelable("platform", mPlatformBean);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
        }
    }

    /**
     * Posted with the edited territory list; a new blank bean is created if mPlatformBean is not
     * set yet.
     */
    @Subscriber(tag = "editTerritory")
    public void onEditTerritoryEvent(Bundle b) {
        if (mPlatformBean == null) {
            mPlatformBean = new PlatformBean();
        }
        // New territories
        mPlatformBean.territory = b.getParcelableArrayList("territories");
    }

    @Override
    public void onQuerySuccess(PlatformBean platform) {
        // Assigned before the null check, so a null result clears any earlier bean.
        mPlatformBean = platform;
        // For a non-null result the URL field is filled, the logo loads from the icon URL or, when
        // that is empty, a local drawable chosen by the platform field, and the cover is
        // center-cropped then rounded by 2 dp, with music_bg as placeholder, error image and
        // thumbnail.
        if (platform != null) {
            // 解析出当前平台信息
            mEtUrl.setText(mPlatformBean.url);
            // logo
            Glide.with(this)
                 .load(TextUtils.isEmpty(mPlatformBean.icon) ? CommonUtils.getResource(mPlatformBean.platform, this)
                         : CommonUtils.getImageLoadUrl(mPlatformBean.icon))
                 .into(mIvLogo);
            // music cover
            Glide.with(this)
                 .load(CommonUtils.getImageLoadUrl(mPlatformBean.cover))
                 .transition(DrawableTransitionOptions.withCrossFade())
                 .apply(new RequestOptions()
                         .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(2), 0)))
                         .placeholder(R.drawable.music_bg)
                         .error(R.drawable.music_bg))
                 .thumbnail(CommonUtils.loadTransform(this, R.drawable.music_bg, 2))
                 .into(mIvMusicCover);
            //music type
            String musicType;
            // Types 1, 3 and 4 map to album, artist and playlist; 0, 2 and any other value fall
            // back to track.
            switch (mPlatformBean.type) {

                case 1:
                    musicType = getString(R.string.album);
                    break;
                case 3:
                    musicType = getString(R.string.artist);
                    break;
                case 4:
                    musicType = getString(R.string.playlist);
                    break;
                case 0:
                case 2:
                default:
                    musicType = getString(R.string.track);
                    break;
            }
            // The label is uppercased in brackets, so a playlist label "Playlist" is shown as
            // "[PLAYLIST]".
            mTvMusicType.setText(String.format("[%s]", musicType.toUpperCase()));
            // artist and title
            if (TextUtils.isEmpty(mPlatformBean.artist) && TextUtils.isEmpty(mPlatformBean.title)) {
                // Both empty leaves the line blank; one empty shows only the other, and both
                // present give "artist - title", e.g. "A - B".
                mTvArtistTitle.setText("");
            } else if (TextUtils.isEmpty(mPlatformBean.title)) {
                mTvArtistTitle.setText(mPlatformBean.artist);
            } else if (TextUtils.isEmpty(mPlatformBean.artist)) {
                mTvArtistTitle.setText(mPlatformBean.title);
            } else {
                mTvArtistTitle.setText(String.format("%s - %s", mPlatformBean.artist, mPlatformBean.title));
            }

        }
    }
}
