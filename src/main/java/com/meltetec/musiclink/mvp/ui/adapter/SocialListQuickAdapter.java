/*
 * Renders a selectable list of social entries, each with its title and a circle-cropped image. The
 * selected state is shown by a check icon and a tinted background.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import java.util.List;

public class SocialListQuickAdapter extends BaseQuickAdapter<SocialBean, BaseViewHolder> {
    public SocialListQuickAdapter(int layoutResId, @Nullable List<SocialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialBean item) {
        // The check icon is visible only when the entry is selected.
        helper.setText(R.id.tv_social_name, item.title)
                .setGone(R.id.iv_checked_icon, item.selected);
        // Both branches set a background, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (item.selected) {
            helper.itemView.setBackgroundResource(R.color.color_f9);
        } else {
            helper.itemView.setBackgroundResource(R.color.white);
        }
        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.image))
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
