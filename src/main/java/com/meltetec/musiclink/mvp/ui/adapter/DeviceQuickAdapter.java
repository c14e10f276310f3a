/*
 * Fills a ranked table of visit statistics per device category: rank, category name, visits,
 * clicks, click-through rate and a category image. It follows the same layout as the city table,
 * but takes its counts from each item's nested data object.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.DeviceBean;

import java.util.List;
import java.util.Locale;

public class DeviceQuickAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    private int mLinkType; // link type 2 hides the click count column

    public DeviceQuickAdapter(int layoutResId, List<DeviceBean> data, int linkType) {
        super(layoutResId, data);
        mLinkType = linkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        // The category key is shown with its first letter upper-cased, so mobile becomes Mobile.
        // CTR is click / visit × 100 with two decimals, and a visit count of zero yields 0.00%.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_device_category, StringUtils.upperFirstLetter(item.key))
                .setText(R.id.tv_visit_count, String.valueOf(item.data.visit))
                .setText(R.id.tv_click_count, String.valueOf(item.data.click))
                .setGone(R.id.tv_click_count, mLinkType != 2)
                .setText(R.id.tv_ctr_value, String.format(Locale.getDefault(), "%.2f%%", item.data.visit == 0 ? 0 : (double) item.data.click / item.data.visit * 100));

        // The image is resolved from the same key through CommonUtils.getResource.
        Glide.with(mContext)
                .load(CommonUtils.getResource(item.key, mContext))
                .into((ImageView) helper.getView(R.id.iv_device_img));
    }
}
