/*
 * Lists languages as single-choice rows. The selected one gets the checked radio image and light
 * blue text; the others get the unchecked image and the default text color.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.LanguageBean;

import java.util.List;

public class LanguageQuickAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public LanguageQuickAdapter(List<LanguageBean> data) {
        super(R.layout.recycle_item_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        // Icon and color both come from the same selected flag on every bind, so recycled rows
        // never mix a checked icon with unselected text.
        helper.setText(R.id.tv_language, item.language)
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.rb_selected : R.drawable.rb_unselected)
                .setTextColor(R.id.tv_language, item.selected ? ContextCompat.getColor(mContext, R.color.color_light_blue)
                        : ContextCompat.getColor(mContext, R.color.color_all_3));
    }
}
