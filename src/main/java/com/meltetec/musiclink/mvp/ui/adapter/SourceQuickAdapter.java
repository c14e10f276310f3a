/*
 * Fills one ranked row per referrer source with visits, clicks and click-through rate. The
 * click-count column is shown unless the link type passed to the constructor is 2.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.SourceBean;

import java.util.List;
import java.util.Locale;

public class SourceQuickAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {
    private int mLinkType;

    public SourceQuickAdapter(int layoutResId, @Nullable List<SourceBean> data, int linkType) {
        super(layoutResId, data);
        mLinkType = linkType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SourceBean item) {
        // item.data must be non-null, since its fields are read directly. The rate is click /
        // visit * 100 to two decimals, so 1 click over 8 visits gives "12.50%". Zero visits gives
        // "0.00%".
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_referrer, item.key)
                .setText(R.id.tv_visit_count, String.valueOf(item.data.visit))
                .setText(R.id.tv_click_count, String.valueOf(item.data.click))
                .setGone(R.id.tv_click_count, mLinkType != 2)
                .setText(R.id.tv_ctr_value, String.format(Locale.getDefault(), "%.2f%%", item.data.visit == 0 ? 0.0 : (double) item.data.click / item.data.visit * 100.0));
    }
}
