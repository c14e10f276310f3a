/*
 * Shows a selectable action row with the action's text, a selected or unselected marker, and the
 * platform's circle-cropped logo read from app assets.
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
import com.meltetec.musiclink.mvp.model.entity.ActionBean;

import java.util.List;

public class SupportActionQuickAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {
    public SupportActionQuickAdapter(int layoutResId, @Nullable List<ActionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActionBean item) {
        // The marker switches between the selected and unselected drawables on every bind, so a
        // recycled row never keeps a stale state.
        helper.setText(R.id.tv_platform, item.action)
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected);
        // The asset file name is the platform key itself, so each key needs a matching
        // logos/<key>.png in assets.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.platform))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
