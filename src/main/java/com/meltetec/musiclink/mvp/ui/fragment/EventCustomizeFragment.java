/*
 * Shows an event-type link for editing and opens the editor for whichever section is tapped.
 * initData reads the link id and "part" type from the arguments and prepares the social grid and
 * the WebView. setData takes the full LinkDetail and fills the cover, the event date and place,
 * the YouTube embed and the social logos. It also keeps each section's object. onViewClicked
 * builds one Intent that carries the link id plus the saved object of the tapped section, then
 * starts the matching editor activity. setData needs initData to have run first, because it uses
 * the adapter that initViews creates.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.YoutubeEditActivity;
import com.meltetec.musiclink.mvp.ui.adapter.SocialLogoQuickAdapter;

import java.util.ArrayList;

/**
 * The component setup is empty, so nothing is injected; all content arrives through setData.
 */
public class EventCustomizeFragment extends BaseFragment {

    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_youtube_off)
    TextView mTvYoutubeOff;
    @BindView(R.id.tv_social_off)
    TextView mTvSocialOff;
    @BindView(R.id.rv_socials)
    RecyclerView mRvSocials;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.tv_event_time)
    TextView mTvEventTime;
    @BindView(R.id.tv_event_location)
    TextView mTvEventLocation;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    /**
     * These section objects come from the last setData, so onViewClicked can pass them to the
     * editors; each stays null until a LinkDetail arrives.
     */
    private SocialLogoQuickAdapter mSocialAdapter;
    private LinkDetail.CoverBean mCoverBean;
    private LinkDetail.YoutubeBean mYoutubeBean;
    private LinkDetail.MediaBean mMediaBean;
    private String mLinkId;
    private LinkDetail mLinkDetail;

    /**
     * Starts at 1, but initDatas overwrites it from "part", which gives 0 when the key is absent.
     */
    private int mLinkType = 1;


    /**
     * Sets no arguments, yet initDatas reads "link_id" and "part" from getArguments(), so the
     * caller must attach a bundle before the fragment is used.
     */
    public static EventCustomizeFragment newInstance() {
        EventCustomizeFragment fragment = new EventCustomizeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_customize, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDatas();
        initViews();
    }

    private void initDatas() {
        Bundle arguments = getArguments();
        mLinkId = arguments.getString("link_id");
        mLinkType = arguments.getInt("part");
    }

    private void initViews() {
        // Social logos are laid out five per row, with 15dp of bottom offset under each item.
        mRvSocials.setLayoutManager(new GridLayoutManager(mContext, 5));
        mSocialAdapter = new SocialLogoQuickAdapter(R.layout.recycle_item_social_logo, new ArrayList<>());
        mRvSocials.setAdapter(mSocialAdapter);
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
            }
        };
        mRvSocials.addItemDecoration(divider);

        // JavaScript is enabled for whatever page setData later loads from the YouTube section's
        // url.
        mWebView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void setData(@Nullable Object data) {
        // Any other object, null included, is ignored, and the content already shown stays in
        // place.
        if (!(data instanceof LinkDetail)) {
            return;
        }
        mLinkDetail = (LinkDetail) data;
        mCoverBean = mLinkDetail.cover;
        // The cover image shows the small placeholder both while it loads and if loading fails.
        if (mCoverBean != null) {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(mCoverBean.cover))
                    .placeholder(R.drawable.small_image_placeholder)
                    .error(R.drawable.small_image_placeholder)
                    .into(mIvMusicCover);
            mTvTitle.setText(mCoverBean.coverTitle);
            mTvDesc.setText(mCoverBean.coverDesc);
        }

        EventBean event = mLinkDetail.event;
        if (event != null) {
            // The event start is a UTC string converted to local time three ways: the full date
            // and time here, then the month abbreviation and the day for the calendar badge.
            mTvEventTime.setText(TextUtils.isEmpty(event.start) ? "" : CommonUtils.utc2Local(event.start, "dd MMM yyyy HH:mm aa"));
            mTvEventLocation.setText(String.format("%s\n%s", event.venueName, event.location));
            mTvMonth.setText(CommonUtils.utc2Local(event.start, "MMM"));
            mTvDay.setText(CommonUtils.utc2Local(event.start, "dd"));
        }

        mYoutubeBean = mLinkDetail.youtube;
        if (mYoutubeBean != null) {
            // State 0 hides the embed and its spacer and shows the off text; any nonzero state
            // does the reverse.
            if (mYoutubeBean.state == 0) {
                mWebView.setVisibility(View.GONE);
                mSpace.setVisibility(View.GONE);
                mTvYoutubeOff.setVisibility(View.VISIBLE);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                mSpace.setVisibility(View.VISIBLE);
                mTvYoutubeOff.setVisibility(View.GONE);
            }
            // The url is loaded whatever the state, so a hidden WebView still holds the page.
            mWebView.loadUrl(mYoutubeBean.url);
        }

        mMediaBean = mLinkDetail.media;
        if (mMediaBean != null) {
            if (mMediaBean.state == 0) {
                mRvSocials.setVisibility(View.GONE);
                mTvSocialOff.setVisibility(View.VISIBLE);
            } else {
                mRvSocials.setVisibility(View.VISIBLE);
                mTvSocialOff.setVisibility(View.GONE);
            }
            // replaceData swaps in the whole logo list, so repeated setData calls don't pile up
            // entries; it runs even while the grid is hidden.
            mSocialAdapter.replaceData(mMediaBean.socials);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.tv_theme, R.id.tv_cover, R.id.tv_event_details, R.id.tv_youtube, R.id.tv_social_media})
    public void onViewClicked(View view) {
        // One Intent and one Bundle serve every case; link_id goes in first so every editor
        // receives it.
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        switch (view.getId()) {
            case R.id.tv_cover:
                it.setClass(mContext, CoverEditActivity.class);
                // The cover editor also gets the part type, plus track lists that depend on it.
                // Type 1 sends the listen and buy lists, type 3 sends one music list, and other
                // types send none.
                bundle.putInt("part", mLinkType);
                bundle.putParcelable("cover", mCoverBean);
                if (mLinkDetail != null && mLinkType == 1) {
                    bundle.putParcelableArrayList("listen_music", (ArrayList<? extends Parcelable>) mLinkDetail.listens);
                    bundle.putParcelableArrayList("buy_music", (ArrayList<? extends Parcelable>) mLinkDetail.buys);
                } else if (mLinkDetail != null && mLinkType == 3) {
                    bundle.putParcelableArrayList("musics", (ArrayList<? extends Parcelable>) mLinkDetail.musics);
                }
                break;
            case R.id.tv_event_details:
                it.setClass(mContext, EventEditActivity.class);
                // mLinkDetail is read here and in the theme case, so a click before
                // setData has run passes null.
                bundle.putParcelable("event", mLinkDetail == null ? null : mLinkDetail.event);
                break;
            case R.id.tv_youtube:
                it.setClass(mContext, YoutubeEditActivity.class);
                // Passes the object kept by setData, which is null if no LinkDetail has arrived
                // yet.
                bundle.putParcelable("youtube", mYoutubeBean);
                break;
            case R.id.tv_social_media:
                it.setClass(mContext, SocialEditActivity.class);
                bundle.putParcelable("media", mMediaBean);
                break;
            case R.id.tv_theme:
                it.setClass(mContext, SelectThemeActivity.class);
                // The theme editor receives the link type under the key "type", not "part" as the
                // cover editor does.
                bundle.putInt("type", mLinkType);
                bundle.putParcelable("theme", mLinkDetail == null ? null : mLinkDetail.theme);
                break;

        }
        // The extras are attached after the switch so that each case's additions are included.
        it.putExtras(bundle);
        launchActivity(it);
    }

    /**
     * 跳页
     */
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null Intent before passing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


}
