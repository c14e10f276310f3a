/*
 * Fills a ranked table of visit statistics per city: rank, city, country code, visits, clicks,
 * click-through rate and a flag image. The row number comes from the adapter position. The flag is
 * chosen from the country code, with a fallback icon when the country is empty.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;

import java.util.List;
import java.util.Locale;

public class CityQuickAdapter extends BaseQuickAdapter<LocationResp.VisitClickBean, BaseViewHolder> {

    private int mLinkType; // link type 2 hides the click count column

    public CityQuickAdapter(int layoutResId, List<LocationResp.VisitClickBean> data, int linkType) {
        super(layoutResId, data);
        mLinkType = linkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationResp.VisitClickBean item) {
        // Rank is position plus one, so the first row reads 1. A null or empty city shows the
        // localized unknown text, and the country code view is shown only when a country is
        // present. CTR is click / count × 100 with two decimals: 3 clicks over 8 visits gives
        // 37.50%, and zero visits gives 0.00% without dividing.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_city, TextUtils.isEmpty(item._id.city) ? mContext.getString(R.string.unknown) : item._id.city)
                .setText(R.id.tv_country_code, item._id.country)
                .setText(R.id.tv_visit_count, String.valueOf(item.count))
                .setText(R.id.tv_click_count, String.valueOf(item.click))
                .setGone(R.id.tv_click_count, mLinkType != 2)
                .setGone(R.id.tv_country_code, !TextUtils.isEmpty(item._id.country))
                .setText(R.id.tv_ctr_value, String.format(Locale.getDefault(), "%.2f%%", item.count == 0 ? 0 : (double)item.click / item.count * 100));

        if (TextUtils.isEmpty(item._id.country)) {
            Glide.with(mContext)
                    .load(R.drawable.ic_unknown_location)
                    .into((ImageView) helper.getView(R.id.iv_national_flag));
        } else {
            // Flags are read from app assets named after the country code, so country US loads
            // flags/US.png.
            Glide.with(mContext)
                    .load(String.format("file:///android_asset/flags/%s.png", item._id.country))
                    .into((ImageView) helper.getView(R.id.iv_national_flag));
        }
    }
}
