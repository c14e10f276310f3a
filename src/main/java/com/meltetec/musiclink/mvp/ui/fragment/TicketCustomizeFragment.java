/*
 * Shows a summary of one link: the cover image, title and description, ticket events, an embedded
 * video page and social logos. Tapping one of five labels opens the matching edit screen. initData
 * reads the link id and part from the arguments and prepares the two lists and the WebView. The
 * content arrives later through setData, which stores the LinkDetail and its parts in fields.
 * onViewClicked reads those fields to fill the extras of the launched activity, so taps before
 * setData either pass null parts or are ignored.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.YoutubeEditActivity;
import com.meltetec.musiclink.mvp.ui.adapter.SocialLogoQuickAdapter;
import com.meltetec.musiclink.mvp.ui.adapter.TicketCustomizeQuickAdapter;

import java.util.ArrayList;

public class TicketCustomizeFragment extends BaseFragment {
    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rv_tickets)
    RecyclerView mRvTickets;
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
    /**
     * Id of the link being edited; it is copied into every launched Intent under "link_id".
     */
    private String mLinkId;
    /**
     * Part value read from the arguments under "part". It decides which music lists the cover
     * editor receives (1 or 3) and is sent to the theme screen as "type". initDatas replaces the
     * initial 1, and Bundle.getInt yields 0 when the key is absent.
     */
    private int mLinkType = 1;
    /**
     * Parts of the last LinkDetail passed to setData, kept so onViewClicked can pass them on. They
     * stay null until then.
     */
    private LinkDetail.CoverBean mCoverBean;
    private LinkDetail mLinkDetail;
    private TicketCustomizeQuickAdapter mTicketAdapter;
    private SocialLogoQuickAdapter mSocialAdapter;
    private LinkDetail.YoutubeBean mYoutubeBean;
    private LinkDetail.MediaBean mMediaBean;

    public static TicketCustomizeFragment newInstance() {
        TicketCustomizeFragment fragment = new TicketCustomizeFragment();
        return fragment;
    }

    /**
     * Injects nothing; this fragment gets its content only through setData.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_customize, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initDatas();
        initViews();
    }

    private void initDatas() {
        // Precondition: the fragment must have been given arguments, because the bundle is
        // dereferenced without a check.
        Bundle arguments = getArguments();
        mLinkId = arguments.getString("link_id");
        mLinkType = arguments.getInt("part");
    }

    private void initViews() {
        // The ticket list is laid out vertically, and nested scrolling is off so the list does not
        // take part in nested scrolling with its parent.
        mRvTickets.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTickets.setNestedScrollingEnabled(false);
        mTicketAdapter = new TicketCustomizeQuickAdapter(new ArrayList<>());
        mRvTickets.setAdapter(mTicketAdapter);
        // Adds 15 dp below every ticket row, including the last one.
        mRvTickets.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
            }
        });

        // Logos sit in a five-column grid, so seven logos fill two rows. Each cell gets 15 dp
        // below it.
        mRvSocials.setLayoutManager(new GridLayoutManager(mContext, 5));
        mSocialAdapter = new SocialLogoQuickAdapter(R.layout.recycle_item_social_logo,  new ArrayList<>());
        mRvSocials.setAdapter(mSocialAdapter);
        mRvSocials.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
            }
        });
        WebSettings webSettings = mWebView.getSettings(); // Enable Javascript
        // JavaScript is turned on here, before setData loads the video page URL into this WebView.
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void setData(Object data) {
        // Data of any other type is ignored, and the screen keeps what it showed.
        if (data instanceof LinkDetail) {
            mLinkDetail = (LinkDetail) data;
            mCoverBean = mLinkDetail.cover;
            // Without a cover, the image and texts keep whatever they showed before.
            if (mCoverBean != null) {
                Glide.with(mContext).load(CommonUtils.getImageLoadUrl(mCoverBean.cover))
                        .placeholder(R.drawable.small_image_placeholder)
                        .error(R.drawable.small_image_placeholder)
                        .into(mIvMusicCover);
                mTvTitle.setText(mCoverBean.coverTitle);
                mTvDesc.setText(mCoverBean.coverDesc);
            }
            // A null events list becomes an empty list, so the ticket rows are cleared rather than
            // left stale.
            mTicketAdapter.replaceData(mLinkDetail.events != null ? mLinkDetail.events : new ArrayList<>());
            mYoutubeBean = mLinkDetail.youtube;
            // A state of 0 hides the WebView and its spacer and shows the "off" label; any other
            // value does the reverse. The page is loaded in both cases. With a null bean,
            // visibilities and page stay unchanged.
            if (mYoutubeBean != null) {
                if (mYoutubeBean.state == 0) {
                    mWebView.setVisibility(View.GONE);
                    mSpace.setVisibility(View.GONE);
                    mTvYoutubeOff.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    mSpace.setVisibility(View.VISIBLE);
                    mTvYoutubeOff.setVisibility(View.GONE);
                }
                mWebView.loadUrl(mYoutubeBean.url);
            }
            mMediaBean = mLinkDetail.media;
            // The social list and its "off" label follow the same 0 versus other switch. The logos
            // are replaced even while the list is hidden.
            if (mMediaBean != null) {
                if (mMediaBean.state == 0) {
                    mRvSocials.setVisibility(View.GONE);
                    mTvSocialOff.setVisibility(View.VISIBLE);
                } else {
                    mRvSocials.setVisibility(View.VISIBLE);
                    mTvSocialOff.setVisibility(View.GONE);
                }
                mSocialAdapter.replaceData(mMediaBean.socials);
            }
        }
    }


    /**
     * Each tap builds a Bundle holding link_id, adds the extras the target editor needs, then
     * starts it. A tap on tv_theme, or on tv_cover for part 1 or 3, returns without launching
     * while no LinkDetail is stored.
     */
    @OnClick({R.id.tv_theme, R.id.tv_cover, R.id.tv_tickets, R.id.tv_youtube, R.id.tv_social_media})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        switch (view.getId()) {
            case R.id.tv_theme:
                intent.setClass(mContext, SelectThemeActivity.class);
                bundle.putInt("type", mLinkType);
                // Reads mLinkDetail, so the click is ignored until setData has received a
                // LinkDetail.
                if (mLinkDetail == null) return;
                bundle.putParcelable("theme", mLinkDetail.theme);
                break;
            case R.id.tv_cover:
                intent.setClass(mContext, CoverEditActivity.class);
                bundle.putInt("part", mLinkType);
                bundle.putParcelable("cover", mCoverBean);
                // Only parts 1 and 3 read mLinkDetail, so only they abort on null. For example,
                // part 2 with no detail still opens the cover editor with link_id, part and a
                // possibly null cover.
                if (mLinkDetail == null && (mLinkType == 1 || mLinkType == 3)) return;
                if (mLinkType == 1) {
                    // The raw casts require these lists to be ArrayList instances at runtime.
                    bundle.putParcelableArrayList("listen_music", (ArrayList) mLinkDetail.listens);
                    bundle.putParcelableArrayList("buy_music", (ArrayList) mLinkDetail.buys);
                } else if (mLinkType == 3) {
                    bundle.putParcelableArrayList("musics", (ArrayList) mLinkDetail.musics);
                }
                break;
            case R.id.tv_tickets:
                // The tickets editor receives only link_id.
                intent.setClass(mContext, TicketEditActivity.class);
                break;
            case R.id.tv_youtube:
                intent.setClass(mContext, YoutubeEditActivity.class);
                bundle.putParcelable("youtube", mYoutubeBean);
                break;
            case R.id.tv_social_media:
                intent.setClass(mContext, SocialEditActivity.class);
                bundle.putParcelable("media", mMediaBean);
                break;
        }
        intent.putExtras(bundle);
        launchActivity(intent);
    }


    /**
     * Rejects a null Intent, then starts the activity through ArmsUtils.
     */
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
