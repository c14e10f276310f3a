/*
 * Renders sort options, with the selected option marked by a check icon and a tinted background.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.SortItem;

import java.util.List;

public class SortQuickAdapter extends BaseQuickAdapter<SortItem, BaseViewHolder> {
    public SortQuickAdapter(int layoutResId, @Nullable List<SortItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SortItem item) {
        helper.setText(R.id.tv_title, item.title);

        // Both branches set the background and the icon visibility, so a recycled row does not
        // keep the previous option's selected look.
        if (item.selected) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f9));
            helper.setGone(R.id.iv_checked_icon, true);
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.setGone(R.id.iv_checked_icon, false);
        }

    }
}
