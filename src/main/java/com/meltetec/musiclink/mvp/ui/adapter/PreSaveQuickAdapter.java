/*
 * Binds pre-save results per platform: rank, platform name, count, share of the total, an action
 * label chosen by platform and a circular logo from assets. The total is set through setTotal, and
 * all rows share it.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import java.util.List;
import java.util.Locale;

public class PreSaveQuickAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    /**
     * Zero until setTotal is called; every row's rate divides by it.
     */
    private int mTotal;

    public PreSaveQuickAdapter(int layoutResId, List<PlatformBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformBean item) {
        // The rate is count over mTotal as a percentage with two decimals, so a count of 3 out of
        // a total of 8 shows 37.50%. A zero total shows 0.00% instead of dividing by zero.
        holder.setText(R.id.tv_no, String.valueOf(holder.getAdapterPosition() + 1))
                .setText(R.id.tv_platform, CommonUtils.getPlatformName(item.platform))
                .setText(R.id.tv_pre_save_count, String.valueOf(item.count))
                .setText(R.id.tv_save_rate, String.format(Locale.getDefault(), "%.2f%%", mTotal == 0 ? 0 : item.count / (double) mTotal * 100));

        // spotify and deezer rows read as pre-save, applemusic as pre-add, and any other platform
        // key as pre-order.
        switch (item.platform) {
            case "spotify":
            case "deezer":
                holder.setText(R.id.tv_pre_save_type, R.string.pre_save);
                break;
            case "applemusic":
                holder.setText(R.id.tv_pre_save_type, R.string.pre_add);
                break;
            default:
                holder.setText(R.id.tv_pre_save_type, R.string.pre_order);
                break;
        }

        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.platform))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) holder.getView(R.id.iv_logo));
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }
}
