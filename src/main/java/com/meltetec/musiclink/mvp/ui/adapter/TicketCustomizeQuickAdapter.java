/*
 * Binds read-only event cards: venue, location, a button label, the month and day taken from
 * start, and a mask over events that have expired.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;

public class TicketCustomizeQuickAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    public TicketCustomizeQuickAdapter(List<EventBean> data) {
        super(R.layout.recycle_item_ticket_customize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        // An empty btnText shows the get_tickets string. The dates are read from start, but the
        // expiry check reads startUtc, and the mask is shown only when hasExpired returns true.
        helper.setText(R.id.tv_venue_name, item.venueName)
                .setText(R.id.tv_location, item.location)
                .setText(R.id.tv_button_text, TextUtils.isEmpty(item.btnText) ? mContext.getString(R.string.get_tickets) : item.btnText)
                .setText(R.id.tv_month, CommonUtils.utc2Local(item.start, "MMM"))
                .setText(R.id.tv_day, CommonUtils.utc2Local(item.start, "dd"))
                .setGone(R.id.view_mask, CommonUtils.hasExpired(item.startUtc));
    }
}
