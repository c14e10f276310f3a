/*
 * Shows only a circle-cropped logo for each social entry. The logo comes from the entry's own
 * image when it has one, and otherwise from a fixed media path built from the entry's type number.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;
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
import java.util.Locale;

public class SocialLogoQuickAdapter extends BaseQuickAdapter<SocialBean, BaseViewHolder> {
    public SocialLogoQuickAdapter(int layoutResId, @Nullable List<SocialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialBean item) {
        // In the fallback path, %d inserts item.type, so type 7 ends in social/2_7.png. Because
        // the format uses the default locale, the digits follow the device's number formatting.
        if (TextUtils.isEmpty(item.image)) {
            Glide.with(mContext)
                    .load(String.format(Locale.getDefault(), "%sml/static/images/links/social/2_%d.png", "https://media.example/", item.type))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.image))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
}
