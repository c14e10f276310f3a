/*
 * Lists events with their rank, date, click count, venue and click share; the share depends on the
 * total passed to setTotal before the rows are bound.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import java.util.List;
import java.util.Locale;

public class TicketAnalysisQuickAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {

    private int mTotal; //总的点击量

    public TicketAnalysisQuickAdapter(List<EventBean> data) {
        super(R.layout.recycle_item_ticket_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        // The rank is the adapter position plus one. The share is count divided by mTotal as a
        // percentage, so 25 of 200 gives 12.50%. With mTotal 0, the ternary promotes the int 0 to
        // double, so %.2f still receives a double and prints 0.00%.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_date, CommonUtils.utc2Local(item.data.start, "MMMdd,yyyy"))
                .setText(R.id.tv_click_count, String.valueOf(item.count))
                .setText(R.id.tv_venue_name, item.data.venueName)
                .setText(R.id.tv_ctr_value, String.format(Locale.getDefault(), "%.2f%%", mTotal == 0 ? 0 : (double) item.count / mTotal * 100));
    }

    /**
     * Rows already on screen keep their old share until the adapter binds them again.
     */
    public void setTotal(int total) {
        mTotal = total;
    }
}
