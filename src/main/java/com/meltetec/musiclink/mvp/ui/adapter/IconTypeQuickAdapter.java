package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.IconTypeModel;

import java.util.List;

/**
 * Shows icon category titles in a list in which the selected category is drawn in the accent
 * color.
 */
public class IconTypeQuickAdapter extends BaseQuickAdapter<IconTypeModel, BaseViewHolder> {

    public IconTypeQuickAdapter(List<IconTypeModel> data) {
        super(R.layout.recycle_item_icon_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconTypeModel item) {
        helper.setText(R.id.tv_type, item.title);

        // Both colors are set explicitly because rows are recycled. Leaving out the else branch
        // would let an unselected title keep the accent color from an earlier bind.
        if (item.isSelected) {
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(ContextCompat.getColor(mContext, R.color.color_all_3));
        }
    }
}
