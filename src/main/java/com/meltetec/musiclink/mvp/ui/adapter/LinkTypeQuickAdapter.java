/*
 * Binds the list of link types to choose from, each with a title, a description, an optional pro
 * badge and an icon drawn above the title. Glide loads the icon into a plain target rather than an
 * ImageView, and the result is set as tv_type's top compound drawable.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.LinkTypeBean;

import java.util.List;

public class LinkTypeQuickAdapter extends BaseQuickAdapter<LinkTypeBean, BaseViewHolder> {
    public LinkTypeQuickAdapter(int layoutResId, List<LinkTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkTypeBean item) {
        // setGone's flag means visible, so the pro badge shows only for types 3 and 4 and is gone
        // otherwise.
        helper.setText(R.id.tv_type, item.title)
                .setText(R.id.tv_type_desc, item.desc)
                .setGone(R.id.iv_pro_flag, item.type == 3 || item.type == 4);

        // The fixed 30dp by 30dp override sets the decoded size, since
        // setCompoundDrawablesWithIntrinsicBounds draws the drawable at its intrinsic size.
        Glide.with(mContext)
                .load(item.iconResId)
                .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
                    }
                });
    }
}
