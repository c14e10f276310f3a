/*
 * Shows a link's total visits, total clicks and click-through rate, and draws its visits and its
 * clicks as two line charts. initData sets up both charts and asks the presenter for the
 * "overview" data over a one-day period, and onLoadSuccess then fills the totals and both charts.
 * Each filter label opens a popup whose choice comes back over the event bus to
 * onFilterChangeEvent. That method asks again for just that chart's type and period. The static
 * chart helpers have package access and use no state of this fragment.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.classic.common.MultipleStatusView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerOverviewComponent;
import com.meltetec.musiclink.mvp.contract.OverviewContract;
import com.meltetec.musiclink.mvp.presenter.OverviewPresenter;
import com.meltetec.musiclink.mvp.ui.widget.CustomMarkerView;
import com.meltetec.musiclink.mvp.ui.widget.OverviewFilterPpw;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Overview of a music, tickets, event or artist page link: total visits, clicks and click-through
 * rate, with a line chart of visits and one of clicks. Each chart has its own period filter.
 */
public class OverviewFragment extends BaseFragment<OverviewPresenter> implements OverviewContract.View {

    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.chart_visit)
    LineChart mLineChartVisit;
    @BindView(R.id.chart_click)
    LineChart mLineChartClick;
    @BindView(R.id.tv_visit_filter)
    TextView mTvVisitFilter;
    @BindView(R.id.tv_click_filter)
    TextView mTvClickFilter;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.tv_total_ctr)
    TextView mTvTotalCtr;

    /**
     * Read once from the "link_id" argument and sent with every request.
     */
    private String mLinkId;

    public static OverviewFragment newInstance(Bundle bundle) {
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOverviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The charts are set up once here, before the first load, so later data only changes their
        // values.
        mLinkId = getArguments().getString("link_id");
        initChart(mContext, mLineChartVisit);
        initChart(mContext, mLineChartClick);
        // Retry repeats the whole overview load, not the last filter request.
        mStatusView.setOnRetryClickListener((v) -> loadNet());
        loadNet();
    }

    private void loadNet() {
        mStatusView.showLoading();
        // Period 1 with type "overview" asks for the totals and both series at once, and both
        // charts are then drawn hourly.
        mPresenter.getOverviewData(mLinkId, 1, "overview");
    }

    /** The axes, marker and legend of an overview chart, as PreSaveOverviewFragment sets them up. */
    static void initChart(Context context, LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the x axis to whole steps, one per hour or day.
        xAxis.setGranularity(1f);

        chart.getAxisRight().setEnabled(false);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0);
        // The left axis is pinned at 0 instead of at the lowest value.
        yAxis.setAxisMinimum(0f);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.NONE);

        chart.animateXY(1000, 1000);

        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        chart.setPinchZoom(true);
        chart.setDragEnabled(true);

        CustomMarkerView mv = new CustomMarkerView(context);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);
    }

    /**
     * Puts a series on the chart: 24 hourly values (x = hour) for one day, else one value a day (x =
     * day of the month), oldest first.
     */
    static void setSeries(Context context, LineChart chart, List<Integer> series, int days) {
        List<String> xValues = new ArrayList<>();
        // One day uses hour labels sorted ascending, so x runs from the smallest hour to the
        // largest.
        if (days == 1) {
            int[] hours = CommonUtils.get24Hours();
            ArrayUtils.sort(hours);
            for (int hour : hours) {
                xValues.add(String.valueOf(hour));
            }
        } else {
            xValues.addAll(CommonUtils.getPastDay(days));
        }
        ArrayList<Entry> values = new ArrayList<>();
        // Entry i pairs label i, parsed as a float, with value i. series must be non-null and no
        // longer than the labels, and every label must parse as a number, or this throws.
        for (int i = 0; i < series.size(); i++) {
            values.add(new Entry(Float.valueOf(xValues.get(i)), Float.valueOf(series.get(i))));
        }

        LineData data = chart.getData();
        // An existing first data set is reused, so its style stays and only its values change;
        // both notify calls make the chart recompute its ranges.
        if (data != null && data.getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
            set.setValues(values);
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First drawing: the data set is created with its line, circle and fill style.
            LineDataSet set = new LineDataSet(values, "");
            set.setColor(ContextCompat.getColor(context, R.color.color_light_blue));
            set.setLineWidth(2f);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setHighlightEnabled(true);
            // Highlighting stays on for the marker, but the highlight lines are transparent.
            set.setHighLightColor(Color.TRANSPARENT);
            set.setCircleColor(ContextCompat.getColor(context, R.color.color_light_blue));
            set.setDrawCircles(true);
            set.setCircleRadius(4f);
            set.setDrawFilled(true);
            set.setDrawValues(false);
            set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_blue));
            chart.setData(new LineData(set));
        }
        chart.invalidate();
    }

    /** The label of a period filter: 1, 7 or 30 days. */
    static int filterTextOf(int days) {
        // Any value other than 1 or 7, e.g. 14, maps to the 30-day label.
        return days == 1 ? R.string._24_hours : days == 7 ? R.string.last_7_days : R.string.last_30_days;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * "overview" fills the totals and both charts; "visit" and "click" refresh their chart.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onLoadSuccess(Map<String, Object> result, String type, int days) {
        // Any success shows the content view, including after a filter request.
        mStatusView.showContent();
        if ("overview".equals(type)) {
            // The "overview" entry must be a map whose "visit" and "click" values are Integers; a
            // missing one or another number type throws on the unboxing cast.
            final Map<String, Object> totals = (Map<String, Object>) result.get("overview");
            final int totalVisit = (int) totals.get("visit");
            final int totalClick = (int) totals.get("click");
            mTvTotalVisit.setText(String.valueOf(totalVisit));
            mTvTotalClick.setText(String.valueOf(totalClick));
            double ctr = 0.0d;
            // E.g. 40 clicks over 160 visits give 25.00%; with no visits the rate shows 0.00%
            // instead of dividing by zero.
            if (totalVisit != 0) {
                ctr = 100d * ((double) totalClick / totalVisit);
            }
            // The default locale may use a comma as the decimal mark.
            mTvTotalCtr.setText(String.format(Locale.getDefault(), "%.2f%%", ctr));
            // Both series are drawn with the same days value, so they share the x labels.
            setSeries(mContext, mLineChartVisit, (List<Integer>) result.get("visit"), days);
            setSeries(mContext, mLineChartClick, (List<Integer>) result.get("click"), days);
        } else if ("visit".equals(type)) {
            setSeries(mContext, mLineChartVisit, (List<Integer>) result.get("visit"), days);
        } else {
            setSeries(mContext, mLineChartClick, (List<Integer>) result.get("click"), days);
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // A failed filter request also covers both charts with the error view, and retry then
        // reloads the whole overview.
        mStatusView.showError();
        if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        }
    }

    @OnClick({R.id.tv_visit_filter, R.id.tv_click_filter})
    public void onViewClicked(View view) {
        // The click filter is the only other bound id, so any view that is not the visit filter
        // counts as click.
        final boolean visit = view.getId() == R.id.tv_visit_filter;
        new XPopup.Builder(mContext)
                .isCenterHorizontal(true)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(new OverviewFilterPpw(mContext, ((TextView) view).getText().toString(), visit ? "visit" : "click"))
                .show();
    }

    /**
     * The popup's choice: the label of that chart is updated, then its data for the period is
     * requested.
     */
    @Subscriber(tag = "overviewFilter")
    public void onFilterChangeEvent(Bundle args) {
        // args must hold "type" and "days"; a missing "days" reads as 0, which filterTextOf shows
        // as the 30-day label.
        final String type = args.getString("type");
        final int days = args.getInt("days");
        ("visit".equals(type) ? mTvVisitFilter : mTvClickFilter).setText(filterTextOf(days));
        // Only the chosen chart is reloaded; the totals keep the values from the overview load.
        mPresenter.getOverviewData(mLinkId, days, type);
    }
}
