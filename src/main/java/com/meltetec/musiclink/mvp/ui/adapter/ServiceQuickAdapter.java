/*
 * Binds one ranked row per service from ServiceAnalysisBean: the rank, the service id with its
 * first letter capitalised, the click count, that count's share of the total, and a circle-cropped
 * logo read from assets by the same id.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.ServiceAnalysisBean;

import java.util.List;
import java.util.Locale;

public class ServiceQuickAdapter extends BaseQuickAdapter<ServiceAnalysisBean, BaseViewHolder> {
    public ServiceQuickAdapter(int layoutResId, @Nullable List<ServiceAnalysisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceAnalysisBean item) {
        // The share is count / total * 100 to two decimals in the default locale. A count of 5 out
        // of a total of 20 gives "25.00%", and a total of 0 gives "0.00%". The label turns
        // "spotify" into "Spotify".
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_platform, StringUtils.upperFirstLetter(item._id))
                .setText(R.id.tv_click_count, String.valueOf(item.count))
                .setText(R.id.tv_ctr_value, String.format(Locale.getDefault(), "%.2f%%", item.total == 0 ? 0.0 : (double) item.count / item.total * 100.0));

        // The asset path uses the raw id, not the capitalised label, so the logo file name must
        // match the id exactly, including its case.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item._id))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
