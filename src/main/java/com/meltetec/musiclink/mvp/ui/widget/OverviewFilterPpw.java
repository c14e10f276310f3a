/*
 * Shows a popup anchored to a view that offers three time ranges and reports the one chosen.
 * onCreate marks the active range with a check drawable. A click packs the stored type and the
 * range in days into a Bundle, posts it on the EventBus under the tag "overviewFilter", and then
 * closes the popup.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.meltetec.musiclink.R;

import org.simple.eventbus.EventBus;

public class OverviewFilterPpw extends AttachPopupView implements View.OnClickListener {
    /**
     * mFilter is compared with the localized range labels to decide which row shows the check;
     * mType is passed back unchanged in the posted Bundle.
     */
    private String mFilter;
    private String mType;
    private Context mContext;

    public OverviewFilterPpw(Context context, String filter, String type) {
        super(context);
        mContext = context;
        mFilter = filter;
        mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        final TextView tvDay = findViewById(R.id.tv_day);
        final TextView tvWeek = findViewById(R.id.tv_week);
        final TextView tvMonth = findViewById(R.id.tv_month);

        tvDay.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);

        // The match is against label strings read from resources, so mFilter must hold the same
        // localized text; if it matches none of them, no row is checked.
        if (TextUtils.equals(mFilter, mContext.getString(R.string._24_hours))) {
            tvDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.correct, 0);
        } else if (TextUtils.equals(mFilter, mContext.getString(R.string.last_7_days))) {
            tvWeek.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.correct, 0);
        } else if (TextUtils.equals(mFilter, mContext.getString(R.string.last_30_days))) {
            tvMonth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.correct, 0);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.overview_filter_popup;
    }

    @Override
    public void onClick(View v) {

        // The three rows map to 1, 7 and 30 days. This listener is set only on those rows, so
        // "days" is always filled before posting.
        Bundle bundle = new Bundle();
        bundle.putString("type", mType);

        switch (v.getId()) {
            case R.id.tv_day:
                bundle.putInt("days", 1);
                break;
            case R.id.tv_week:
                bundle.putInt("days", 7);
                break;
            case R.id.tv_month:
                bundle.putInt("days", 30);
                break;
        }
        EventBus.getDefault().post(bundle, "overviewFilter");

        dismiss();
    }
}
