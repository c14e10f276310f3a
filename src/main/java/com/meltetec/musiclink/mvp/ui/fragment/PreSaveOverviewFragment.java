/*
 * Shows analytics for one link as three line charts (visits, clicks, and pre-saves or follows),
 * with running totals and a click-through rate. On start the fragment reads the link id and link
 * type from its arguments, styles the charts, and asks the presenter for the "overview" result
 * over one day; onQuerySuccess then fills every total and chart. Tapping a filter label opens an
 * OverviewFilterPpw popup, and an "overviewFilter" event relabels that filter and requests one
 * series again, so onQuerySuccess redraws only the matching chart. The three LineDataSet fields
 * are shared by all of these refreshes.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.meltetec.musiclink.di.component.DaggerPreSaveOverviewComponent;
import com.meltetec.musiclink.mvp.contract.PreSaveOverviewContract;
import com.meltetec.musiclink.mvp.presenter.PreSaveOverviewPresenter;
import com.meltetec.musiclink.mvp.ui.widget.CustomMarkerView;
import com.meltetec.musiclink.mvp.ui.widget.OverviewFilterPpw;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the view side of PreSaveOverviewContract; mPresenter is set by the Dagger injection in
 * setupFragmentComponent and is used by loadNet and onFilterChangeEvent.
 */
public class PreSaveOverviewFragment extends BaseFragment<PreSaveOverviewPresenter> implements PreSaveOverviewContract.View {

    /**
     * Chart views are bound by Butter Knife to ids in fragment_pre_save_overview; the third chart
     * shows pre-saves or follows depending on mLinkType.
     */
    @BindView(R.id.chart_visit)
    LineChart mLineChartVisit;
    @BindView(R.id.chart_click)
    LineChart mLineChartClick;
    @BindView(R.id.chart_presave)
    LineChart mLineChartPresave;
    /**
     * Filter labels show the current time range of their chart; their text is handed to the filter
     * popup and rewritten by onFilterChangeEvent.
     */
    @BindView(R.id.tv_click_filter)
    TextView mTvClickFilter;
    @BindView(R.id.tv_presave_filter)
    TextView mTvPresaveFilter;
    @BindView(R.id.tv_visit_filter)
    TextView mTvVisitFilter;
    /**
     * Total views are written only when an "overview" result arrives, never by the single-series
     * refreshes.
     */
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.tv_total_ctr)
    TextView mTvTotalCtr;
    @BindView(R.id.tv_total_presaved)
    TextView mTvTotalPresaved;
    /**
     * Label above the pre-save total; initViews swaps it to the follow string for link type 4.
     */
    @BindView(R.id.tv_pre_saved_label)
    TextView mTvPreSavedLabel;

    /**
     * Styled data sets reused across refreshes. Each is created the first time its chart gets
     * data, and every later refresh replaces its entries and wraps it in a new LineData.
     */
    private LineDataSet mVisitDataSet;
    private LineDataSet mClickDataSet;
    private LineDataSet mPresaveDataSet;

    /**
     * Link id sent with every data request; read from the "link_id" argument.
     */
    private String mLinkId;
    /**
     * Link type from the "part" argument: 3 uses pre-save data, 4 uses follow data, and any other
     * value leaves the third chart empty and its total unchanged.
     */
    private int mLinkType;


    /**
     * Callers must pass a bundle holding "link_id" and "part", because initDatas reads the
     * arguments without a null check; a missing "part" reads as 0.
     */
    public static PreSaveOverviewFragment newInstance(Bundle bundle) {
        PreSaveOverviewFragment fragment = new PreSaveOverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the Dagger component from the app component and this view and injects the presenter;
     * mPresenter is unset until this has run.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPreSaveOverviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Inflates without attaching to the container; attaching is left to the fragment framework.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pre_save_overview, container, false);
    }

    /**
     * Order matters: initDatas sets mLinkType, which initViews reads to choose the label, and the
     * charts are styled before loadNet so the first result lands on configured charts.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initDatas();
        initViews();
        loadNet();
    }

    private void initDatas() {
        final Bundle arguments = getArguments();
        // A missing key gives a null id, which is passed on to the presenter as it is.
        mLinkId = arguments.getString("link_id");
        mLinkType = arguments.getInt("part");
    }

    private void initViews() {
        initVisitChart();
        initClickChart();
        initPresaveChart();

        // link type 4 counts follows instead of pre-saves
        if (mLinkType == 4) {
            mTvPreSavedLabel.setText(R.string.follow);
        }
    }

    /**
     * Requests one day of data with type "overview"; that single result carries the totals and all
     * three series, so one call fills the whole screen.
     */
    private void loadNet() {
        //visit data is also fetched
        mPresenter.getOverviewData(mLinkId, 1, "overview");
    }

    /**
     * Styles the visit chart. initClickChart and initPresaveChart apply the same settings to their
     * charts, so a change here usually belongs in all three.
     */
    private void initVisitChart() {
        XAxis xAxis = mLineChartVisit.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the x labels on whole steps, so zooming in never produces in-between
        // labels.
        xAxis.setGranularity(1f);

        // Only the left axis is shown. Its minimum is pinned at 0 so a series of counts, even an
        // all-zero one, sits on the baseline.
        AxisBase yAxis = mLineChartVisit.getAxisRight();
        yAxis.setEnabled(false);
        YAxis yAxis1 = mLineChartVisit.getAxisLeft();
        // Horizontal grid lines are dashed, with dashes and gaps of length 10 starting at phase 0.
        yAxis1.enableGridDashedLine(10f, 10f, 0);
        yAxis1.setAxisMinimum(0f);

        Legend l = mLineChartVisit.getLegend();
        // Form NONE hides the legend swatch; the data sets are also created with an empty label.
        l.setForm(Legend.LegendForm.NONE);

        // Both axes animate over 1000 ms.
        mLineChartVisit.animateXY(1000, 1000);

        Description description = new Description();
        description.setEnabled(false);
        mLineChartVisit.setDescription(description);

        mLineChartVisit.setPinchZoom(true);
        mLineChartVisit.setDragEnabled(true);

        // A chart draws its marker only for a highlighted entry, which is why every data set built
        // in onQuerySuccess keeps highlighting enabled.
        CustomMarkerView mv = new CustomMarkerView(mContext);
        mv.setChartView(mLineChartVisit); // For bounds control
        mLineChartVisit.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Same settings as initVisitChart, applied to the click chart.
     */
    private void initClickChart() {
        XAxis xAxis = mLineChartClick.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        AxisBase yAxis = mLineChartClick.getAxisRight();
        yAxis.setEnabled(false);
        YAxis yAxis1 = mLineChartClick.getAxisLeft();
        yAxis1.enableGridDashedLine(10f, 10f, 0);
        yAxis1.setAxisMinimum(0f);

        Legend l = mLineChartClick.getLegend();
        l.setForm(Legend.LegendForm.NONE);

        mLineChartClick.animateXY(1000, 1000);

        Description description = new Description();
        description.setEnabled(false);
        mLineChartClick.setDescription(description);

        mLineChartClick.setPinchZoom(true);
        mLineChartClick.setDragEnabled(true);

        CustomMarkerView mv = new CustomMarkerView(mContext);
        mv.setChartView(mLineChartClick); // For bounds control
        mLineChartClick.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Same settings again, applied to the pre-save/follow chart.
     */
    private void initPresaveChart() {
        XAxis xAxis = mLineChartPresave.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        AxisBase yAxis = mLineChartPresave.getAxisRight();
        yAxis.setEnabled(false);
        YAxis yAxis1 = mLineChartPresave.getAxisLeft();
        yAxis1.enableGridDashedLine(10f, 10f, 0);
        yAxis1.setAxisMinimum(0f);

        Legend l = mLineChartPresave.getLegend();
        l.setForm(Legend.LegendForm.NONE);

        mLineChartPresave.animateXY(1000, 1000);

        Description description = new Description();
        description.setEnabled(false);
        mLineChartPresave.setDescription(description);

        mLineChartPresave.setPinchZoom(true);
        mLineChartPresave.setDragEnabled(true);

        CustomMarkerView mv = new CustomMarkerView(mContext);
        mv.setChartView(mLineChartPresave); // For bounds control
        mLineChartPresave.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Shows the message in a snackbar; a null message fails the precondition check with an
     * exception before any snackbar is made.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Starts the activity through ArmsUtils after rejecting a null intent.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    /**
     * No progress indicator is shown here; both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Ignores its argument; results reach this view through onQuerySuccess.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Routes a presenter result by type: "overview" fills the totals and all three charts;
     * "visit", "presave" and "follow" refresh one chart; any other type refreshes the click chart.
     * days picks the x labels: 1 gives the 24 hour labels, 7 and 30 give CommonUtils.getPastDay
     * labels, and any other value leaves the label list empty. Every series pairs its element i
     * with label i, so the label list must be at least as long as the series and each label must
     * parse as a float.
     */
    @SuppressWarnings("all")
    @Override
    public void onQuerySuccess(Map<String, Object> result, String type, int days) {
        if ("overview".equals(type)) {
            // The map under "overview" must hold Integer values for "visit" and "click"; the cast
            // unboxes them and throws on null or on another type.
            final int total_visit = (int) ((Map) result.get("overview")).get("visit");
            final int total_click = (int) ((Map) result.get("overview")).get("click");
            // Type 3 shows the "presave" total and type 4 the "follow" total; for other types the
            // view keeps its current text.
            if (mLinkType == 3) {
                mTvTotalPresaved.setText(String.valueOf(((Map) result.get("overview")).get("presave")));
            } else if (mLinkType == 4) {
                mTvTotalPresaved.setText(String.valueOf(((Map) result.get("overview")).get("follow")));
            }
            mTvTotalClick.setText(String.valueOf(total_click));
            mTvTotalVisit.setText(String.valueOf(total_visit));
            // CTR is clicks as a percentage of visits: 30 clicks on 200 visits gives 15.00%. With
            // 0 visits the division is skipped and 0.00% is shown rather than an infinite or NaN
            // value.
            double ctr = 0.0d;
            if (total_visit != 0) {
                ctr = 100d * ((double) total_click / total_visit);
            }
            // Two decimals in the default locale, so the decimal separator follows the device
            // settings.
            mTvTotalCtr.setText(String.format(Locale.getDefault(), "%.2f%%", ctr));

            // Click counts, one Integer per time slot, in the same order as the x labels built
            // below.
            final List<Integer> clickData = (List<Integer>) result.get("click");
            LineData data = mLineChartClick.getData();
            ArrayList<Entry> values = new ArrayList<>();

            List<String> xValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    // Sorted ascending so hour entries are added in increasing x order, which the
                    // line chart expects of its entries.
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        xValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    xValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    xValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }
            Timber.tag(TAG).d("click xAxis data: %s", xValues.toString());

            // Each label string becomes the x value: label "5" with count 12 becomes the point (5,
            // 12). A label that does not parse throws NumberFormatException, and a series longer
            // than the labels throws IndexOutOfBoundsException.
            for (int i = 0; i < clickData.size(); i++) {
                values.add(new Entry(Float.valueOf(xValues.get(i)), Float.valueOf(clickData.get(i))));
            }

            // If the chart already holds data, its first set, which is the set stored in
            // mClickDataSet, takes the new entries, and both data and chart recompute their
            // bounds. Otherwise the set is created and styled, which only happens on the first
            // click result.
            if (data != null && data.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) data.getDataSetByIndex(0);
                set1.setValues(values);
                data.notifyDataChanged();
                mLineChartClick.notifyDataSetChanged();
            } else {
                // create a dataset
                mClickDataSet = new LineDataSet(values, "");
                // Line and circles share the light blue color used by all three charts.
                mClickDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mClickDataSet.setLineWidth(2f);
                mClickDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                // Highlighting stays on so a tap can show the marker, while the transparent
                // highlight color hides the highlight lines.
                mClickDataSet.setHighlightEnabled(true);
                mClickDataSet.setHighLightColor(Color.TRANSPARENT);
                mClickDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mClickDataSet.setDrawCircles(true);
                mClickDataSet.setCircleRadius(4f);
                // The area under the curve is filled with the fade_blue drawable, and no value
                // text is drawn next to the points.
                mClickDataSet.setDrawFilled(true);
                mClickDataSet.setDrawValues(false);
                mClickDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data1 = new LineData(mClickDataSet);

            // set data
            mLineChartClick.setData(data1);
            // Both paths end by wrapping the same set in a fresh LineData and handing it to the
            // chart; invalidate then redraws it.
            mLineChartClick.invalidate();

            // The third chart plots pre-saves for link type 3 and follows for type 4; other types
            // get an empty list, which plots no points.
            List<Integer> presaveFollowData;
            if (mLinkType == 3) {
                presaveFollowData = (List<Integer>) result.get("presave");

            } else if (mLinkType == 4) {
                presaveFollowData = (List<Integer>) result.get("follow");
            } else {
                presaveFollowData = new ArrayList<>();
            }
            // Same steps as the click chart, with its own label list and the mPresaveDataSet
            // field.
            LineData presaveLineData = mLineChartPresave.getData();
            ArrayList<Entry> presaveValues = new ArrayList<>();
            List<String> presaveXValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        presaveXValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    presaveXValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    presaveXValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }
            Timber.tag(TAG).d("presave xAxis data: %s", presaveXValues.toString());

            for (int i = 0; i < presaveFollowData.size(); i++) {
                presaveValues.add(new Entry(Float.valueOf(presaveXValues.get(i)), Float.valueOf(presaveFollowData.get(i))));
            }

            if (presaveLineData != null && presaveLineData.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) presaveLineData.getDataSetByIndex(0);
                set1.setValues(presaveValues);
                presaveLineData.notifyDataChanged();
                mLineChartPresave.notifyDataSetChanged();
            } else {
                // create a dataset
                mPresaveDataSet = new LineDataSet(presaveValues, "");
                mPresaveDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mPresaveDataSet.setLineWidth(2f);
                mPresaveDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mPresaveDataSet.setHighlightEnabled(true);
                mPresaveDataSet.setHighLightColor(Color.TRANSPARENT);
                mPresaveDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mPresaveDataSet.setDrawCircles(true);
                mPresaveDataSet.setCircleRadius(4f);
                mPresaveDataSet.setDrawFilled(true);
                mPresaveDataSet.setDrawValues(false);
                mPresaveDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data2 = new LineData(mPresaveDataSet);

            // set data
            mLineChartPresave.setData(data2);
            mLineChartPresave.invalidate();

            // Visit counts follow the same pairing of element i with label i.
            final List<Integer> visit = (List<Integer>) result.get("visit");
            LineData visitLineData = mLineChartVisit.getData();
            ArrayList<Entry> visitValues = new ArrayList<>();
            List<String> visitXValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        visitXValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    visitXValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    visitXValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }
            Timber.tag(TAG).d("visit xAxis data: %s", visitXValues.toString());

            for (int i = 0; i < visit.size(); i++) {
                visitValues.add(new Entry(Float.valueOf(visitXValues.get(i)), Float.valueOf(visit.get(i))));
            }

            if (visitLineData != null && visitLineData.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) visitLineData.getDataSetByIndex(0);
                set1.setValues(visitValues);
                visitLineData.notifyDataChanged();
                mLineChartVisit.notifyDataSetChanged();
            } else {
                // create a dataset
                mVisitDataSet = new LineDataSet(visitValues, "");
                mVisitDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mVisitDataSet.setLineWidth(2f);
                mVisitDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mVisitDataSet.setHighlightEnabled(true);
                mVisitDataSet.setHighLightColor(Color.TRANSPARENT);
                mVisitDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mVisitDataSet.setDrawCircles(true);
                mVisitDataSet.setCircleRadius(4f);
                mVisitDataSet.setDrawFilled(true);
                mVisitDataSet.setDrawValues(false);
                mVisitDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data3 = new LineData(mVisitDataSet);

            // set data
            mLineChartVisit.setData(data3);
            mLineChartVisit.invalidate();

        } else if ("visit".equals(type)) {
            // Visit refresh after a filter change; the totals and the other two charts keep what
            // they show.
            final List<Integer> visit = (List<Integer>) result.get("visit");
            LineData visitLineData = mLineChartVisit.getData();
            ArrayList<Entry> visitValues = new ArrayList<>();
            List<String> visitXValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        visitXValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    visitXValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    visitXValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }
            for (int i = 0; i < visit.size(); i++) {
                visitValues.add(new Entry(Float.valueOf(visitXValues.get(i)), Float.valueOf(visit.get(i))));
            }

            if (visitLineData != null && visitLineData.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) visitLineData.getDataSetByIndex(0);
                set1.setValues(visitValues);
                visitLineData.notifyDataChanged();
                mLineChartVisit.notifyDataSetChanged();
            } else {
                // create a dataset
                mVisitDataSet = new LineDataSet(visitValues, "");
                mVisitDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mVisitDataSet.setLineWidth(2f);
                mVisitDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mVisitDataSet.setHighlightEnabled(true);
                mVisitDataSet.setHighLightColor(Color.TRANSPARENT);
                mVisitDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mVisitDataSet.setDrawCircles(true);
                mVisitDataSet.setCircleRadius(4f);
                mVisitDataSet.setDrawFilled(true);
                mVisitDataSet.setDrawValues(false);
                mVisitDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data3 = new LineData(mVisitDataSet);

            // set data
            mLineChartVisit.setData(data3);
            mLineChartVisit.invalidate();
        } else if ("presave".equals(type)) {
            // Pre-save refresh, requested when the filter popup was opened with type "presave",
            // which onViewClicked uses for link type 3.
            final List<Integer> presave = (List<Integer>) result.get("presave");
            LineData presaveLineData = mLineChartPresave.getData();
            ArrayList<Entry> presaveValues = new ArrayList<>();
            List<String> presaveXValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        presaveXValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    presaveXValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    presaveXValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }

            for (int i = 0; i < presave.size(); i++) {
                presaveValues.add(new Entry(Float.valueOf(presaveXValues.get(i)), Float.valueOf(presave.get(i))));
            }

            if (presaveLineData != null && presaveLineData.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) presaveLineData.getDataSetByIndex(0);
                set1.setValues(presaveValues);
                presaveLineData.notifyDataChanged();
                mLineChartPresave.notifyDataSetChanged();
            } else {
                // create a dataset
                mPresaveDataSet = new LineDataSet(presaveValues, "");
                mPresaveDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mPresaveDataSet.setLineWidth(2f);
                mPresaveDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mPresaveDataSet.setHighlightEnabled(true);
                mPresaveDataSet.setHighLightColor(Color.TRANSPARENT);
                mPresaveDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mPresaveDataSet.setDrawCircles(true);
                mPresaveDataSet.setCircleRadius(4f);
                mPresaveDataSet.setDrawFilled(true);
                mPresaveDataSet.setDrawValues(false);
                mPresaveDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data2 = new LineData(mPresaveDataSet);

            // set data
            mLineChartPresave.setData(data2);
            mLineChartPresave.invalidate();
        } else if ("follow".equals(type)) {
            // Follow counts go into the same chart and the same mPresaveDataSet as pre-saves,
            // because that chart shows follows for link type 4.
            final List<Integer> follow = (List<Integer>) result.get("follow");
            LineData presaveLineData = mLineChartPresave.getData();
            ArrayList<Entry> presaveValues = new ArrayList<>();
            List<String> presaveXValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        presaveXValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    presaveXValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    presaveXValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }

            for (int i = 0; i < follow.size(); i++) {
                presaveValues.add(new Entry(Float.valueOf(presaveXValues.get(i)), Float.valueOf(follow.get(i))));
            }

            if (presaveLineData != null && presaveLineData.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) presaveLineData.getDataSetByIndex(0);
                set1.setValues(presaveValues);
                presaveLineData.notifyDataChanged();
                mLineChartPresave.notifyDataSetChanged();
            } else {
                // create a dataset
                mPresaveDataSet = new LineDataSet(presaveValues, "");
                mPresaveDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mPresaveDataSet.setLineWidth(2f);
                mPresaveDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mPresaveDataSet.setHighlightEnabled(true);
                mPresaveDataSet.setHighLightColor(Color.TRANSPARENT);
                mPresaveDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mPresaveDataSet.setDrawCircles(true);
                mPresaveDataSet.setCircleRadius(4f);
                mPresaveDataSet.setDrawFilled(true);
                mPresaveDataSet.setDrawValues(false);
                mPresaveDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data2 = new LineData(mPresaveDataSet);

            // set data
            mLineChartPresave.setData(data2);
            mLineChartPresave.invalidate();
        } else {
            // Any type not matched above, including "click" from the click filter, redraws the
            // click chart.
            final List<Integer> clickData = (List<Integer>) result.get("click");
            LineData data = mLineChartClick.getData();
            ArrayList<Entry> values = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            switch (days) {
                case 1:
                    int[] hours = CommonUtils.get24Hours();
                    ArrayUtils.sort(hours);
                    for (int hour : hours) {
                        xValues.add(String.valueOf(hour));
                    }
                    break;
                case 7:
                    xValues.addAll(CommonUtils.getPastDay(7));
                    break;
                case 30:
                    xValues.addAll(CommonUtils.getPastDay(30));
                    break;
            }
            Timber.tag(TAG).d("xAxis data: %s", xValues.toString());
            for (int i = 0; i < clickData.size(); i++) {
                values.add(new Entry(Float.valueOf(xValues.get(i)), Float.valueOf(clickData.get(i))));
            }

            if (data != null && data.getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) data.getDataSetByIndex(0);
                set1.setValues(values);
                data.notifyDataChanged();
                mLineChartClick.notifyDataSetChanged();
            } else {
                // create a dataset
                mClickDataSet = new LineDataSet(values, "");
                mClickDataSet.setColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mClickDataSet.setLineWidth(2f);
                mClickDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mClickDataSet.setHighlightEnabled(true);
                mClickDataSet.setHighLightColor(Color.TRANSPARENT);
                mClickDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_blue));
                mClickDataSet.setDrawCircles(true);
                mClickDataSet.setCircleRadius(4f);
                mClickDataSet.setDrawFilled(true);
                mClickDataSet.setDrawValues(false);
                mClickDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            }

            // create a data object with the data sets
            LineData data1 = new LineData(mClickDataSet);

            // set data
            mLineChartClick.setData(data1);
            mLineChartClick.invalidate();
        }
    }

    /**
     * Opens the filter popup centered on and anchored at the tapped label, with no shadow
     * background. The popup gets the label's current text and a type key; the pre-save label sends
     * "presave" for link type 3 and "follow" for every other type. onFilterChangeEvent handles
     * "overviewFilter" events that carry these same type keys.
     */
    @OnClick({R.id.tv_click_filter, R.id.tv_presave_filter, R.id.tv_visit_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_click_filter:
                new XPopup.Builder(mContext)
                        .isCenterHorizontal(true)
                        .atView(view)
                        .hasShadowBg(false)
                        .asCustom(new OverviewFilterPpw(mContext, mTvClickFilter.getText().toString(), "click"))
                        .show();
                break;
            case R.id.tv_presave_filter:
                new XPopup.Builder(mContext)
                        .isCenterHorizontal(true)
                        .atView(view)
                        .hasShadowBg(false)
                        .asCustom(new OverviewFilterPpw(mContext, mTvPresaveFilter.getText().toString(), mLinkType == 3 ? "presave" : "follow"))
                        .show();
                break;
            case R.id.tv_visit_filter:
                new XPopup.Builder(mContext)
                        .isCenterHorizontal(true)
                        .atView(view)
                        .hasShadowBg(false)
                        .asCustom(new OverviewFilterPpw(mContext, mTvVisitFilter.getText().toString(), "visit"))
                        .show();
                break;
        }
    }

    /**
     * Receives the "overviewFilter" bundle with a "type" string and a "days" int. For 1, 7 or 30
     * days it relabels the matching filter, and a type other than "click" or "visit" relabels the
     * pre-save filter. Any other day count changes no label, but the request below is still sent,
     * and onQuerySuccess builds no x labels for it.
     */
    @Subscriber(tag = "overviewFilter")
    public void onFilterChangeEvent(Bundle args) {
        final String type = args.getString("type");
        final int days = args.getInt("days");
        switch (days) {
            case 1:
                if ("click".equals(type)) {
                    mTvClickFilter.setText(R.string._24_hours);
                } else if ("visit".equals(type)) {
                    mTvVisitFilter.setText(R.string._24_hours);
                } else {
                    mTvPresaveFilter.setText(R.string._24_hours);
                }
                break;
            case 7:
                if ("click".equals(type)) {
                    mTvClickFilter.setText(R.string.last_7_days);
                } else if ("visit".equals(type)) {
                    mTvVisitFilter.setText(R.string.last_7_days);
                } else {
                    mTvPresaveFilter.setText(R.string.last_7_days);
                }
                break;
            case 30:
                if ("click".equals(type)) {
                    mTvClickFilter.setText(R.string.last_30_days);
                } else if ("visit".equals(type)) {
                    mTvVisitFilter.setText(R.string.last_30_days);
                } else {
                    mTvPresaveFilter.setText(R.string.last_30_days);
                }
                break;
        }

        // Requests only this series for the new range; onQuerySuccess matches the type to choose
        // the single chart it redraws.
        mPresenter.getOverviewData(mLinkId, days, type);
    }
}
