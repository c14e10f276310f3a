/*
 * Shows a preview of an unlock-style link page and opens an editor for each of its parts. initView
 * inflates the layout, then initData reads the "link_id" argument and sets up an empty five-column
 * social-logo grid. setData fills the cover, social list and unlock button from a LinkDetail and
 * keeps that object in mLinkDetail. onViewClicked builds each editor's extras from mLinkDetail and
 * mLinkId, so setData must have stored a LinkDetail before any click; no dependencies are
 * injected.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.noober.background.drawable.DrawableCreator;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.UnlockButtonEditActivity;
import com.meltetec.musiclink.mvp.ui.adapter.SocialLogoQuickAdapter;

import java.util.ArrayList;

public class UnlockCustomizeFragment extends BaseFragment {

    @BindView(R.id.iv_music_cover)
    ImageView mIvMusicCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_social_off)
    TextView mTvSocialOff;
    @BindView(R.id.rv_socials)
    RecyclerView mRvSocials;
    @BindView(R.id.fl_button_container)
    FrameLayout mButtonBg;
    @BindView(R.id.tv_button_text)
    TextView mTvButtonText;
    /**
     * The last LinkDetail given to setData. It stays null until one arrives, and later calls with
     * other data reuse it to redraw the button.
     */
    private LinkDetail mLinkDetail;
    /**
     * Read once in initData and passed to every editor screen.
     */
    private String mLinkId;

    /**
     * Created empty in initViews; its items are replaced from media.socials on each setData.
     */
    private SocialLogoQuickAdapter mSocialAdapter;

    /**
     * No arguments are set here, yet readLinkId reads "link_id" from getArguments(), so the caller
     * must attach a Bundle before the fragment initialises its data.
     */
    public static UnlockCustomizeFragment newInstance() {
        UnlockCustomizeFragment fragment = new UnlockCustomizeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlock_customize, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readLinkId();
        initViews();
    }

    private void readLinkId() {
        mLinkId = getArguments().getString("link_id");
    }

    private void initViews() {
        // Five logos per row. The decoration adds a 15 dp gap under every cell and no side
        // spacing.
        mRvSocials.setLayoutManager(new GridLayoutManager(mContext, 5));
        mSocialAdapter = new SocialLogoQuickAdapter(R.layout.recycle_item_social_logo, new ArrayList<>());
        mRvSocials.setAdapter(mSocialAdapter);
        mRvSocials.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {
        // Data that is not a LinkDetail, null included, skips the refill, but the button is still
        // redrawn from the stored detail.
        if (data instanceof LinkDetail) {
            mLinkDetail = (LinkDetail) data;
            LinkDetail.CoverBean cover = mLinkDetail.cover;
            if (cover != null) {
                Glide.with(mContext).load(CommonUtils.getImageLoadUrl(cover.cover)).placeholder(R.drawable.small_image_placeholder).error(R.drawable.small_image_placeholder).into(mIvMusicCover);
                mTvTitle.setText(cover.coverTitle);
                mTvDesc.setText(cover.coverDesc);
            }
            LinkDetail.MediaBean media = mLinkDetail.media;
            if (media != null) {
                // State 0 hides the grid and shows the off label, and any other value shows the
                // grid. The list is replaced in both cases, so it is current when shown again.
                if (media.state == 0) {
                    mRvSocials.setVisibility(View.GONE);
                    mTvSocialOff.setVisibility(View.VISIBLE);
                } else {
                    mRvSocials.setVisibility(View.VISIBLE);
                    mTvSocialOff.setVisibility(View.GONE);
                }
                mSocialAdapter.replaceData(media.socials);
            }

        }
        // There is nothing to draw until some LinkDetail has been received.
        if (mLinkDetail == null) {
            return;
        }
        // Unlock button
        String text = "Spotify Follow";
        // The label starts as the Spotify text, so it is still used when basic is null, unless a
        // custom unlock text overrides it below.
        LinkBean basic = mLinkDetail.basic;
        if (basic != null) {
            int resId = R.drawable.ic_spotify_white;
            String color = "#2FD565";
            // Maps the link type to a label, a background colour string and a white icon. Type 1
            // and unknown types end with the same values, and type 3 gives "Twitter Follow" with
            // the Twitter icon.
            switch (basic.type) {
                case 1:
                    text = "Spotify Follow";
                    color = "#2FD565";
                    resId = R.drawable.ic_spotify_white;
                    break;
                case 2:
                    text = "Deezer Follow";
                    color = "#000000";
                    resId = R.drawable.ic_deezer_white;
                    break;
                case 3:
                    text = "Twitter Follow";
                    color = "#1DA1F3";
                    resId = R.drawable.ic_twitter_white;
                    break;
                case 4:
                    text = "Youtube Subscribe";
                    color = "#E62017";
                    resId = R.drawable.ic_youtube_white;
                    break;
                default:
                    break;
            }
            // A solid rounded rectangle with 4 dp corners. Color.parseColor accepts these #RRGGBB
            // strings.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(SizeUtils.dp2px(4))
                    .setSolidColor(Color.parseColor(color))
                    .build();
            mButtonBg.setBackground(drawable);

            // set icon
            Glide.with(mContext)
                    .load(resId)
                    .override(SizeUtils.dp2px(26), SizeUtils.dp2px(26))
                    .into(new SimpleTarget<Drawable>() {
                        // The icon is loaded at 26x26 dp and set as the left compound drawable, so
                        // it sits before the text. It arrives asynchronously, after the text has
                        // already been set.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mTvButtonText.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }
                    });
        }

        // set button text
        LinkDetail.UnlockBean unlock = mLinkDetail.unlock;
        // A non-empty btntext wins. Otherwise the type label is used, so type 4 with an empty
        // btntext shows "Youtube Subscribe".
        if (unlock != null && !TextUtils.isEmpty(unlock.btntext)) {
            mTvButtonText.setText(unlock.btntext);
        } else {
            mTvButtonText.setText(text);
        }
    }

    /**
     * Handles all four edit entries. Each case builds an explicit Intent holding the link id and
     * the part of mLinkDetail that the target editor changes.
     */
    @OnClick({R.id.tv_cover, R.id.tv_social_media, R.id.tv_theme, R.id.tv_unlock_button})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_cover:
                Intent intent = new Intent(mContext, CoverEditActivity.class);
                bundle.putString("link_id", mLinkId);
                bundle.putInt("part", 4);
                bundle.putParcelable("cover", mLinkDetail.cover);
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            case R.id.tv_social_media:
                Intent intent2 = new Intent(mContext, SocialEditActivity.class);
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("media", mLinkDetail.media);
                intent2.putExtras(bundle);
                launchActivity(intent2);
                break;
            case R.id.tv_theme:
                Intent intent3 = new Intent(mContext, SelectThemeActivity.class);
                bundle.putString("link_id", mLinkId);
                bundle.putInt("type", 4);
                // subType is added only when basic exists. Otherwise the extra is simply absent
                // from the bundle.
                if (mLinkDetail.basic != null) {
                    bundle.putInt("subType", mLinkDetail.basic.type);
                }
                bundle.putParcelable("theme", mLinkDetail.theme);
                intent3.putExtras(bundle);
                launchActivity(intent3);
                break;
            case R.id.tv_unlock_button:
                Intent intent4 = new Intent(mContext, UnlockButtonEditActivity.class);
                // Unlike the other cases, the extras go straight onto the Intent. text is null
                // when the detail has no unlock data.
                intent4.putExtra("link_id", mLinkId);
                intent4.putExtra("text", mLinkDetail.unlock != null ? mLinkDetail.unlock.btntext : null);
                launchActivity(intent4);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Throws if intent is null, then starts it through ArmsUtils.
     */
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
