/*
 * Binds each platform row: the name comes from CommonUtils.getPlatformName, the status icon from
 * the item's selected flag, and a circle-cropped logo is read from the app's assets.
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

public class SupportSampleQuickAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    public SupportSampleQuickAdapter(int layoutResId, List<PlatformBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        // A change to item.selected shows only after the row is bound again, because the icon is
        // picked from the flag here.
        helper.setText(R.id.tv_platform, CommonUtils.getPlatformName(item.platform))
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected);
        // The asset path is built from the platform value, so a platform value x loads logos/x.png
        // from the assets folder.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.platform))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
