/*
 * Shows a selectable country row with the country name, a circle-cropped flag read from assets by
 * country code, and a selection marker that is dimmed when the entry is locked.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.TerritoryBean;

import java.util.List;

public class SupportCountryQuickAdapter extends BaseQuickAdapter<TerritoryBean, BaseViewHolder> {
    public SupportCountryQuickAdapter(int layoutResId, @Nullable List<TerritoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TerritoryBean item) {
        // A locked entry still shows its selected or unselected marker, but at 0.3 alpha instead
        // of full opacity.
        helper.setText(R.id.tv_platform, item.countryName)
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected)
                .setAlpha(R.id.iv_select_status, item.locked ? 0.3f : 1.0f);
        // The flag file name is the country code, matching the flags folder that
        // RegionQuickAdapter also uses.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/flags/%s.png", item.country))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
