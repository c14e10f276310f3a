/*
 * Fills one ranked table row per region: the position number, the region code or an "unknown"
 * label, visit and click counts, a click-through percentage, and a flag. The click-count column is
 * shown unless the link type passed to the constructor is 2. The flag is read from app assets by
 * region code.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import java.util.List;
import java.util.Locale;

public class RegionQuickAdapter extends BaseQuickAdapter<LocationResp.VisitClickBeanX, BaseViewHolder> {
    /**
     * Set once in the constructor and only compared with 2.
     */
    private int mLinkType;

    public RegionQuickAdapter(int layoutResId, @Nullable List<LocationResp.VisitClickBeanX> data, int linkType) {
        super(layoutResId, data);
        mLinkType = linkType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocationResp.VisitClickBeanX item) {
        // The rank is the adapter position plus one. The percentage is click / count * 100 with
        // two decimals, so 3 clicks over 40 visits gives "7.50%". Zero visits gives "0.00%"
        // instead of dividing by zero. The decimal separator follows the device locale.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_country_code, TextUtils.isEmpty(item._id) ? mContext.getString(R.string.unknown) : item._id)
                .setText(R.id.tv_visit_count, String.valueOf(item.count))
                .setText(R.id.tv_click_count, String.valueOf(item.click))
                .setGone(R.id.tv_click_count, mLinkType != 2)
                .setText(R.id.tv_ctr_value, String.format(Locale.getDefault(), "%.2f%%", item.count == 0 ? 0.0 : (double) item.click / item.count * 100.0));

        // An empty or null _id shows the bundled unknown-location drawable. Otherwise the code
        // becomes the asset file name, so an _id of FR loads flags/FR.png.
        if (TextUtils.isEmpty(item._id)) {
            Glide.with(mContext)
                    .load(R.drawable.ic_unknown_location)
                    .into((ImageView) helper.getView(R.id.iv_national_flag));
        } else {
            Glide.with(mContext)
                    .load(String.format("file:///android_asset/flags/%s.png", item._id))
                    .into((ImageView) helper.getView(R.id.iv_national_flag));
        }
    }
}
