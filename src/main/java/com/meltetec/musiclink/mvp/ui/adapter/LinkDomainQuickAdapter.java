/*
 * Lists domains for a link, showing each name with a radio mark on the left and, for pro domains,
 * a pro badge on the right.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;

import java.util.List;

public class LinkDomainQuickAdapter extends BaseQuickAdapter<DomainBean, BaseViewHolder> {

    public LinkDomainQuickAdapter(int layoutResId, List<DomainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DomainBean item) {

        TextView tvDomain = helper.getView(R.id.tv_domain);
        tvDomain.setText(item.domain);

        // The four cases come from selected and pro == 1. Each call sets all four compound
        // drawables at once, so passing 0 clears any badge or mark left from an earlier bind of
        // the recycled view. For example, a selected non-pro domain gets only the checked radio on
        // the left.
        if (item.selected) {

            if (item.pro == 1) {
                tvDomain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_selected, 0, R.drawable.domain_pro, 0);
            } else {
                tvDomain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_selected, 0, 0, 0);
            }

        } else {

            if (item.pro == 1) {
                tvDomain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_unselected, 0, R.drawable.domain_pro, 0);
            } else {
                tvDomain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rb_unselected, 0, 0, 0);
            }

        }
    }
}
