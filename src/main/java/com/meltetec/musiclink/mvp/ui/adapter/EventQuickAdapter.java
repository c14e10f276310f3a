/*
 * Renders event rows with a cover image, name, start time, venue address and a selection mark. The
 * cover is fetched with Glide and shaped to the image view. The text fields fall back to empty
 * strings when the event lacks a start time or a venue.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EventQuickAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public EventQuickAdapter(List<EventBean> data) {
        super(R.layout.recycle_item_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        // The logo is center-cropped before its corners are rounded by 2dp, so the rounding
        // applies to the cropped shape. music_bg is both the placeholder and the error image, and
        // a thumbnail request from CommonUtils.loadTransform on that drawable is passed in
        // alongside.
        Glide.with(mContext)
                .load(item.logo)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(2),0)))
                        .placeholder(R.drawable.music_bg)
                        .error(R.drawable.music_bg))
                .thumbnail(CommonUtils.loadTransform(mContext, R.drawable.music_bg, 2))
                .into((ImageView) helper.getView(R.id.riv_logo));

        // The start value is converted from UTC to local time with the given pattern only when
        // non-empty; a null venue leaves the location blank.
        helper.setText(R.id.tv_event_name, item.name)
                .setText(R.id.tv_time, TextUtils.isEmpty(item.start)
                        ? "" : CommonUtils.utc2Local(item.start, "EEE, MMM d, yyyy HH:mm aa"))
                .setText(R.id.tv_location, item.venue != null ? item.venue.address : "")
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected);
    }
}
