/*
 * Shows domains as a single-choice list in which the selected item gets a check icon and a tinted
 * background.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;

import java.util.List;

public class ChooseDomainQuickAdapter extends BaseQuickAdapter<DomainBean, BaseViewHolder> {

    public ChooseDomainQuickAdapter(int layoutResId, List<DomainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DomainBean item) {

        helper.setText(R.id.tv_domain, item.domain)
                .setGone(R.id.iv_checked_icon, item.selected);

        // Both branches set the background because rows are recycled. Without the transparent
        // reset, a row reused for an unselected domain would keep the tint of an earlier selected
        // one.
        if (item.selected) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f9));
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
