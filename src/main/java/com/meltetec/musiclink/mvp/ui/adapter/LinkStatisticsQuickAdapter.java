/*
 * Binds ranked click-statistics rows: position number, title, target URL, click count, a rate from
 * CommonUtils.calculatePercentage and a circular logo. The rate's denominator is the total passed
 * in through setTotal, and all rows share it.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkStatisticsModel;

import java.util.List;

public class LinkStatisticsQuickAdapter extends BaseQuickAdapter<LinkStatisticsModel, BaseViewHolder> {

    /**
     * Zero until setTotal is called; call it before the list is drawn or refreshed so the rates
     * use the right total.
     */
    private int total;

    public LinkStatisticsQuickAdapter(List<LinkStatisticsModel> data) {
        super(R.layout.recycle_item_link_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LinkStatisticsModel item) {
        // A missing data object is replaced with an empty LinkBean, so the url and image reads
        // below never touch null.
        LinkBean linkInfo = item.data == null ? new LinkBean() : item.data;

        // Rank is the adapter position plus one, so the first row shows 1.
        holder.setText(R.id.tv_no, String.valueOf(holder.getAdapterPosition() + 1))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_link, linkInfo.url)
                .setText(R.id.tv_click_count, String.valueOf(item.count))
                .setText(R.id.tv_ctr_value, CommonUtils.calculatePercentage(item.count, total));

        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(linkInfo.image))
                .circleCrop()
                .into((ImageView) holder.getView(R.id.iv_logo));
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
