/*
 * Renders artist rows as selectable entries: name, tracker text, an optional verified badge, a
 * selection mark and a circular logo loaded through Glide. The selection mark follows the item's
 * selected flag, so changing it means toggling that flag and refreshing the row.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.ArtistBean;

import java.util.List;

public class ArtistQuickAdapter extends BaseQuickAdapter<ArtistBean, BaseViewHolder> {

    public ArtistQuickAdapter(List<ArtistBean> data) {
        super(R.layout.recycle_item_artist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistBean item) {
        // The verified badge shows only when verifiedSrc is non-empty. The status image is set on
        // every bind from the selected flag, so recycled rows do not keep a mark from an earlier
        // item.
        helper.setText(R.id.tv_artist, item.name)
                .setText(R.id.tv_tracker_count, item.tracker)
                .setGone(R.id.iv_verified_icon, !TextUtils.isEmpty(item.verifiedSrc))
                .setImageResource(R.id.iv_select_status, item.selected ? R.drawable.selected : R.drawable.unselected);

        // artist_def fills the circle while the logo loads and replaces it if the load fails.
        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.logo))
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.artist_def)
                        .error(R.drawable.artist_def))
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
