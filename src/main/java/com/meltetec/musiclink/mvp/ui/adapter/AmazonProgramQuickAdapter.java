/*
 * Binds each Amazon program entry to a list row that shows its code and a country label.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.AmazonProgram;

import java.util.List;

public class AmazonProgramQuickAdapter extends BaseQuickAdapter<AmazonProgram, BaseViewHolder> {

    public AmazonProgramQuickAdapter(int layoutResId, List<AmazonProgram> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmazonProgram item) {
        // The country text uses the item's own country name. When that is null or empty, it falls
        // back to a name looked up from countryCode through CommonUtils.
        helper.setText(R.id.et_amazon_code, item.code)
                .setText(R.id.tv_country, TextUtils.isEmpty(item.country) ? CommonUtils.getCountryByCode(item.countryCode) : item.country);
    }
}
