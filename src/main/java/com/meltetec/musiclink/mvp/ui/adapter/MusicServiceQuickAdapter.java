/*
 * Binds a selectable list of music services: the display name from CommonUtils.getPlatformName, a
 * selected or unselected mark from item.selected, and a circular logo read from the app's assets.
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

public class MusicServiceQuickAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    public MusicServiceQuickAdapter(int layoutResId, List<PlatformBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        helper.setText(R.id.tv_platform, CommonUtils.getPlatformName(item.platform))
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected);

        // The logo path is built from the platform key, so "spotify" loads logos/spotify.png from
        // the assets folder.
        Glide.with(mContext)
                .load(String.format("file:///android_asset/logos/%s.png", item.platform))
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
