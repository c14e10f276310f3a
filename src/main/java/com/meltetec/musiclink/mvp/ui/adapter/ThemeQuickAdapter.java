/*
 * Binds theme tiles: a cross-faded snapshot loaded through CommonUtils.getImageLoadUrl, plus three
 * badges whose visibility follows the item.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;

import java.util.List;

public class ThemeQuickAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {

    public ThemeQuickAdapter(int layoutResId, List<ThemeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {

        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.img))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.iv_theme_snapshot));

        // setGone shows a view when its flag is true. The VIP symbol appears when fee is 1, the
        // default label appears only for the theme with id 1, and the current label appears when
        // current is set. Any other fee or id hides the first two.
        helper.setGone(R.id.iv_vip_symbol, item.fee == 1)
                .setGone(R.id.tv_default_flag, item.id == 1)
                .setGone(R.id.tv_current_flag, item.current);
    }
}
