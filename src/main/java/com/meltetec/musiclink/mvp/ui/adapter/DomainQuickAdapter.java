/*
 * Lists either root domains or subdomains, as chosen once by the constructor flag. Every row shows
 * how many links use the domain and mutes the colors of domains with none. Subdomain rows show the
 * full host name and register edit and delete as child-click views of the adapter. Root rows hide
 * those actions and mark pro domains with a badge.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.DomainBean;

import java.util.List;

public class DomainQuickAdapter extends BaseQuickAdapter<DomainBean, BaseViewHolder> {

    /**
     * Fixed per adapter instance, this flag decides which of the two row styles convert applies to
     * every item.
     */
    private boolean isSubdomain = false;

    public DomainQuickAdapter(int layoutResId, List<DomainBean> data, boolean isSubdomain) {
        super(layoutResId, data);
        this.isSubdomain = isSubdomain;
    }

    @Override
    protected void convert(BaseViewHolder helper, DomainBean item) {

        helper
                .setText(R.id.tv_count, mContext.getString(R.string.links_applied, item.count));

        // A count of zero switches both texts to muted colors; the else branch restores the normal
        // colors on recycled rows.
        if (item.count == 0) {
            helper.setTextColor(R.id.tv_domain, ContextCompat.getColor(mContext, R.color.color_all_7))
                    .setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.color_b6));
        } else {
            helper.setTextColor(R.id.tv_domain, ContextCompat.getColor(mContext, R.color.color_general_text))
                    .setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.color_light_blue));
        }

        TextView tvDomain = helper.getView(R.id.tv_domain);
        if (isSubdomain) {
            // The host is record joined to domain with a dot, so record blog and domain
            // example.com show blog.example.com.
            helper.setGone(R.id.tv_edit, true)
                    .setText(R.id.tv_domain, String.format("%s.%s", item.record, item.domain))
                    .addOnClickListener(R.id.tv_edit)
                    .addOnClickListener(R.id.tv_delete);

            // Delete is shown only for subdomains with a count of zero.
            if (item.count == 0) {
                helper.setGone(R.id.tv_delete, true);
            } else {
                helper.setGone(R.id.tv_delete, false);
            }
        } else { // root domain
            helper.setGone(R.id.tv_edit, false)
                    .setGone(R.id.tv_delete, false)
                    .setText(R.id.tv_domain, item.domain);
            // pro == 1 adds the pro badge to the right of the name with 6dp spacing. Any other
            // value clears the compound drawables, so a recycled row does not keep the badge.
            if (item.pro == 1) {
                tvDomain.setGravity(Gravity.CENTER_VERTICAL);
                tvDomain.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.domain_pro, 0);
                tvDomain.setCompoundDrawablePadding(SizeUtils.dp2px(6));
            } else {
                tvDomain.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
