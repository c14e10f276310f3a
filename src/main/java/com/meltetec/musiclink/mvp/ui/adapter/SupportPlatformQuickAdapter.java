/*
 * Shows a selectable platform row with the platform's display name, a circle-cropped logo read
 * from assets by platform key, and a selection marker that is dimmed when the entry is locked.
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
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import java.util.List;

public class SupportPlatformQuickAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {
    public SupportPlatformQuickAdapter(int layoutResId, @Nullable List<PlatformBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlatformBean item) {
        // The visible name comes from getPlatformName, while the raw key is used for the asset
        // logo. A locked entry keeps its marker but at 0.3 alpha.
        helper.setText(R.id.tv_platform, CommonUtils.getPlatformName(item.platform))
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected)
                .setAlpha(R.id.iv_select_status, item.locked ? 0.3f : 1.0f);
        // The logo path uses the raw platform key, so a key with no matching asset file loads no
        // logo.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.platform))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
