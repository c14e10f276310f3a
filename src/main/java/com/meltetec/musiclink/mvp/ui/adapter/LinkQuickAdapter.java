/*
 * Binds one row per LinkBean in a list of created links: title, displayed address, visit count,
 * cover art and a link-type icon, plus four action buttons whose clicks go to the adapter's
 * child-click listener. The row's part value steers most choices: it picks the cover shape, the
 * icon drawable and whether tv_artist gets a subtitle. The type value matters only for parts 1 and
 * 4, where it selects the label shown before the artist. Rows keep no state of their own, and
 * every bind resets what it writes.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LinkQuickAdapter extends BaseQuickAdapter<LinkBean, BaseViewHolder> {
    public LinkQuickAdapter(int layoutResId, List<LinkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkBean item) {
        // Without a domain, the address is a fixed host joined to item.link by a slash; with one,
        // CommonUtils builds it. The count word is plural only above 1, so pv 3 shows "3 visits",
        // while both 1 and 0 take the singular word.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_link, TextUtils.isEmpty(item.domain) ? String.format("%s/%s", "links.example", item.link) : CommonUtils.getLinkPreviewUrl(item, false))
                .setText(R.id.tv_visit_count, String.format(Locale.getDefault(), "%d %s", item.pv, item.pv > 1 ? mContext.getString(R.string.visits) : mContext.getString(R.string.visit)))
                .addOnClickListener(R.id.iv_analysis)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.iv_copy)
                .addOnClickListener(R.id.iv_preview);

        // Part 8 covers are circle-cropped. Every other part gets a center crop with 4dp rounded
        // corners, a cross-fade and a placeholder thumbnail from CommonUtils.loadTransform.
        if (item.part == 8) {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.cover))
                    .circleCrop()
                    .placeholder(R.drawable.image_def)
                    .error(R.drawable.image_def)
                    .into((ImageView) helper.getView(R.id.iv_music_cover));

        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.cover))
                    .placeholder(R.drawable.image_def)
                    .error(R.drawable.image_def)
                    .thumbnail(CommonUtils.loadTransform(mContext, R.drawable.image_def, 4f))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(4f), 0))))
                    .into((ImageView) helper.getView(R.id.iv_music_cover));
        }
        // Part 1, and any part value the switch does not list, such as 7, keeps this music icon.
        int iconResId = R.drawable.linktype_music;
        String sectionName = "";
        // Only parts 1, 4 and 5 write tv_artist; for other parts the view is left empty.
        helper.setText(R.id.tv_artist, "");
        switch (item.part) {
            case 1:
                switch (item.type) {
                    case 1:
                        sectionName = mContext.getString(R.string.album);
                        break;
                    case 2:
                        sectionName = mContext.getString(R.string.track);
                        break;
                    case 3:
                        sectionName = mContext.getString(R.string.artist);
                        break;
                    case 4:
                        sectionName = mContext.getString(R.string.playlist);
                        break;
                }

                // With both values present the text reads like "Album | name". An unlisted type
                // leaves sectionName empty, so only the artist shows; an empty artist leaves only
                // the label.
                if (!TextUtils.isEmpty(sectionName) && !TextUtils.isEmpty(item.artist)) {
                    helper.setText(R.id.tv_artist, String.format("%s | %s", sectionName, item.artist));
                } else if (TextUtils.isEmpty(sectionName)) {
                    helper.setText(R.id.tv_artist, item.artist);
                } else if (TextUtils.isEmpty(item.artist)) {
                    helper.setText(R.id.tv_artist, sectionName);
                } else {
                    helper.setText(R.id.tv_artist, "");
                }

                break;
            case 2:
                iconResId = R.drawable.linktype_smartlink;
                break;
            case 3:
                iconResId = R.drawable.linktype_presave;
                break;
            // An unlisted type value leaves sectionName empty, so the text starts with " | "
            // before the artist.
            case 4:
                switch (item.type) {
                    case 1:
                        sectionName = "Spotify";
                        break;
                    case 2:
                        sectionName = "Deezer";
                        break;
                    case 3:
                        sectionName = "Twitter";
                        break;
                    case 4:
                        sectionName = "Youtube";
                        break;
                }
                helper.setText(R.id.tv_artist, String.format("%s | %s", sectionName, item.artist));
                iconResId = R.drawable.linktype_unlocksocial;

                break;
            case 5:
                helper.setText(R.id.tv_artist, item.artist);
                iconResId = R.drawable.linktype_tickets;
                break;
            case 6:
                iconResId = R.drawable.linktype_event;
                break;
            case 8:
                iconResId = R.drawable.linktype_artistpage;
                break;
        }

        // The icon is loaded last, after the switch has settled iconResId for this part.
        Glide.with(mContext)
                .load(iconResId)
                .into((ImageView) helper.getView(R.id.iv_link_type));
    }

}
