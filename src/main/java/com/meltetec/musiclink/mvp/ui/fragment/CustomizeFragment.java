/*
 * Edit screen for one link. It shows the cover, a list of music services, a YouTube player and
 * social logos, all taken from a LinkDetail passed in through setData. initData reads the link id
 * and type and builds the adapters, so setData must come after it. No request is made here. For
 * link type 1 the service list is split into sections according to the theme's ptype, and for type
 * 3 it is a flat list with a released flag. Each edit button opens an activity carrying the link
 * id, the type and the matching part of the current detail.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerCustomizeComponent;
import com.meltetec.musiclink.mvp.contract.CustomizeContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.ServiceSection;
import com.meltetec.musiclink.mvp.presenter.CustomizePresenter;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.MusicServiceEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.YoutubeEditActivity;
import com.meltetec.musiclink.mvp.ui.adapter.ServiceSectionQuickAdapter;
import com.meltetec.musiclink.mvp.ui.adapter.SocialLogoQuickAdapter;

import java.util.ArrayList;

public class CustomizeFragment extends BaseFragment<CustomizePresenter> implements CustomizeContract.View {

    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rv_services)
    RecyclerView mRvServices;
    @BindView(R.id.rv_socials)
    RecyclerView mRvSocials;
    @BindView(R.id.tv_youtube_off)
    TextView mTvYoutubeOff;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.tv_social_off)
    TextView mTvSocialOff;

    private String mLinkId;
    /**
     * Last detail received by setData; null until then, so the click handlers may pass null parts.
     */
    private LinkDetail mLinkDetail;
    /**
     * Overwritten in initDatas; Bundle.getInt yields 0 when "part" is absent, not this default of
     * 1.
     */
    private int mLinkType = 1;
    private ServiceSectionQuickAdapter mServiceAdapter;
    /**
     * These three beans are kept from setData so the matching edit screens can be given the
     * current values.
     */
    private LinkDetail.CoverBean mCoverBean;
    private LinkDetail.YoutubeBean mYoutubeBean;
    private LinkDetail.MediaBean mMediaBean;
    private SocialLogoQuickAdapter mSocialAdapter;


    public static CustomizeFragment newInstance() {
        CustomizeFragment fragment = new CustomizeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCustomizeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only arguments and views are set up here; the list content arrives later through
        // setData.
        initDatas();
        initViews();
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        mLinkId = bundle.getString("link_id");
        mLinkType = bundle.getInt("part");
    }

    @Override
    public void setData(@Nullable Object data) {
        // Any other kind of data is ignored and leaves the screen unchanged.
        if (data instanceof LinkDetail) {
            this.mLinkDetail = (LinkDetail) data;
            this.mCoverBean = mLinkDetail.cover;
            // Without a cover the previous image and texts stay as they are.
            if (mCoverBean != null) {
                Glide.with(mContext).load(CommonUtils.getImageLoadUrl(mCoverBean.cover))
                        .placeholder(R.drawable.small_image_placeholder)
                        .error(R.drawable.small_image_placeholder)
                        .into(mIvMusicCover);
                mTvTitle.setText(mCoverBean.coverTitle);
                mTvDesc.setText(mCoverBean.coverDesc);
            }

            // The list is emptied and redrawn before it is rebuilt, so repeated setData calls do
            // not duplicate rows.
            mServiceAdapter.setLinkType(mLinkType);
            mServiceAdapter.getData().clear();
            mServiceAdapter.notifyDataSetChanged();
            // Types other than 1 and 3 leave the service list empty.
            switch (mLinkType) {
                case 1:
                    if (mLinkDetail.theme != null) {
                        // ptype 1 gives a "listen" header followed by the listen entries. ptype 2
                        // adds a "buy" header followed by the buy entries. Headers are added even
                        // when their lists are empty. A null theme or any other ptype leaves the
                        // list empty.
                        switch (mLinkDetail.theme.ptype) {
                            case 1:
                                mServiceAdapter.addData(new ServiceSection(true, getString(R.string.listen)));
                                if (mLinkDetail.listens != null && mLinkDetail.listens.size() > 0) {
                                    for (PlatformBean bean : mLinkDetail.listens) {
                                        // The two platforms named here are labelled as buy and
                                        // every other listen platform as play.
                                        if ("iTunes".equals(bean.platform) || "amazon".equals(bean.platform))
                                            bean.action = getString(R.string.buy);
                                        else
                                            bean.action = getString(R.string.play);
                                        // The same ServiceSection class as the import, written
                                        // with its full name.
                                        mServiceAdapter.addData(new com.meltetec.musiclink.mvp.model.entity.ServiceSection(bean));
                                    }
                                }
                                break;
                            case 2:
                                mServiceAdapter.addData(new ServiceSection(true, getString(R.string.listen)));
                                if (mLinkDetail.listens != null && mLinkDetail.listens.size() > 0) {
                                    for (PlatformBean bean : mLinkDetail.listens) {
                                        if ("iTunes".equals(bean.platform) || "amazon".equals(bean.platform))
                                            bean.action = getString(R.string.buy);
                                        else
                                            bean.action = getString(R.string.play);
                                        mServiceAdapter.addData(new ServiceSection(bean));
                                    }
                                }

                                mServiceAdapter.addData(new ServiceSection(true, getString(R.string.buy)));
                                if (mLinkDetail.buys != null && mLinkDetail.buys.size() > 0) {
                                    for (PlatformBean bean : mLinkDetail.buys) {
                                        // Every buy entry is labelled buy, whatever its platform.
                                        bean.action = getString(R.string.buy);
                                        mServiceAdapter.addData(new ServiceSection(bean));
                                    }
                                }
                                break;
                        }
                    }

                    break;
                case 3:
                    // The adapter's released flag is set from whether the release time has passed;
                    // a null basic leaves the flag as it was.
                    if (mLinkDetail.basic != null) {
                        if (CommonUtils.hasExpired(mLinkDetail.basic.releasedUTC))
                            mServiceAdapter.setReleased(true);
                        else
                            mServiceAdapter.setReleased(false);
                    }

                    // Type 3 adds no header rows, only one row per music entry.
                    for (PlatformBean bean : mLinkDetail.musics) {
                        mServiceAdapter.addData(new com.meltetec.musiclink.mvp.model.entity.ServiceSection(bean));
                    }
                    break;
            }

            mYoutubeBean = mLinkDetail.youtube;
            if (mYoutubeBean != null) {
                // State 0 hides the player and its spacer and shows the "off" notice; any other
                // state shows the player.
                if (mYoutubeBean.state == 0) {
                    mWebView.setVisibility(View.GONE);
                    mSpace.setVisibility(View.GONE);
                    mTvYoutubeOff.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    mSpace.setVisibility(View.VISIBLE);
                    mTvYoutubeOff.setVisibility(View.GONE);
                }
                // The URL is loaded whatever the state, so a hidden player still loads it.
                mWebView.loadUrl(mYoutubeBean.url);
            }

            mMediaBean = mLinkDetail.media;
            if (mMediaBean != null) {
                // State 0 hides the logo grid and shows the "off" notice; any other state shows
                // the grid.
                if (mMediaBean.state == 0) {
                    mRvSocials.setVisibility(View.GONE);
                    mTvSocialOff.setVisibility(View.VISIBLE);
                } else {
                    mRvSocials.setVisibility(View.VISIBLE);
                    mTvSocialOff.setVisibility(View.GONE);
                }
                // replaceData swaps in the whole social list instead of appending to it.
                mSocialAdapter.replaceData(mMediaBean.socials);
            }
        }
    }

    private void initViews() {
        mRvServices.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off for the service list.
        mRvServices.setNestedScrollingEnabled(false);
        mServiceAdapter = new ServiceSectionQuickAdapter(R.layout.layout_service_section_item, R.layout.layout_music_service_section, new ArrayList<>());
        mRvServices.setAdapter(mServiceAdapter);
        // Non-header rows get 10dp below them; the row type is read from the adapter at the
        // child's adapter position.
        mRvServices.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Section headers get no bottom spacing
                if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != Constants.SECTION_HEADER_VIEW)
                    outRect.bottom = SizeUtils.dp2px(10);
            }
        });

        // Social logos are laid out five per row, with 15dp below each.
        mRvSocials.setLayoutManager(new GridLayoutManager(mContext, 5));
        mSocialAdapter = new SocialLogoQuickAdapter(R.layout.recycle_item_social_logo, new ArrayList<>());
        mRvSocials.setAdapter(mSocialAdapter);
        mRvSocials.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = (int) SizeUtils.dp2px(15);
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is turned on for the page loaded from the YouTube URL in setData.
        webSettings.setJavaScriptEnabled(true);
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

    /**
     * Each button builds a fresh bundle holding the link id plus the part that its edit activity
     * works on.
     */
    @OnClick({R.id.tv_cover, R.id.tv_music_service, R.id.tv_theme, R.id.tv_youtube, R.id.tv_social_media})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.tv_cover:
                intent = new Intent(mContext, CoverEditActivity.class);
                bundle.putString("link_id", mLinkId);
                bundle.putInt("part", mLinkType);
                bundle.putParcelable("cover", mCoverBean);
                // Type 1 passes the listen and buy lists and type 3 passes the music list. Nothing
                // is passed before setData has run. The casts require these lists to be ArrayLists
                // of Parcelable items.
                if (mLinkType == 1) {
                    if (mLinkDetail != null) {
                        bundle.putParcelableArrayList("listen_music", (ArrayList<? extends Parcelable>) mLinkDetail.listens);
                        bundle.putParcelableArrayList("buy_music", (ArrayList<? extends Parcelable>) mLinkDetail.buys);
                    }
                } else if (mLinkType == 3) {
                    if (mLinkDetail != null) {
                        bundle.putParcelableArrayList("musics", (ArrayList<? extends Parcelable>) mLinkDetail.musics);
                    }
                }
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            case R.id.tv_music_service:
                //music service activity
                intent = new Intent(mContext, MusicServiceEditActivity.class);
                intent.putExtra("link_id", mLinkId);
                intent.putExtra("part", mLinkType);
                // The whole detail is passed, and it is null if setData has not run yet.
                intent.putExtra("detail", mLinkDetail);
                launchActivity(intent);
                break;
            case R.id.tv_theme:
                intent = new Intent(mContext, SelectThemeActivity.class);
                bundle.putString("link_id", mLinkId);
                // The theme screen reads the link type under "type", while the cover screen uses
                // "part".
                bundle.putInt("type", mLinkType);
                // No theme is passed while mLinkDetail is still null because setData has not run.
                bundle.putParcelable("theme", mLinkDetail != null ? mLinkDetail.theme : null);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            case R.id.tv_youtube:
                //youtube activity
                intent = new Intent(mContext, YoutubeEditActivity.class);
                bundle.putString("link_id", mLinkId);
                // The YouTube and media beans are null until setData has supplied a detail that
                // has them.
                bundle.putParcelable("youtube", mYoutubeBean);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            case R.id.tv_social_media:
                //media activity
                intent = new Intent(mContext, SocialEditActivity.class);
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("media", mMediaBean);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
        }
    }
}
