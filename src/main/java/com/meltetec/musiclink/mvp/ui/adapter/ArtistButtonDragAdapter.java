/*
 * Binds button models into rows of a list that supports dragging items to reorder them. Each row
 * shows a title and a circle-cropped icon. The item's showDrag flag switches the row between a
 * drag mode and a normal tappable mode.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.ButtonModel;

import java.util.List;

public class ArtistButtonDragAdapter extends BaseItemDraggableAdapter<ButtonModel, BaseViewHolder> {

    public ArtistButtonDragAdapter(List<ButtonModel> data) {
        super(R.layout.recycle_item_artist_button, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtonModel item) {
        // With showDrag true, the drag handle is visible and the next arrow is gone; with false,
        // it is the reverse.
        helper
                .setText(R.id.tv_button_text, item.title)
                .setGone(R.id.iv_drag, item.showDrag)
                .setGone(R.id.iv_next, !item.showDrag);

        // In drag mode the row stops taking clicks, so taps there do not fire the row's click
        // handling.
        helper.itemView.setClickable(!item.showDrag);

        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.image))
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_button_icon));
    }
}
