/*
 * Shows a smart URL's total visits and a line chart of visits, loaded through the injected
 * presenter. initData reads the link id from the arguments, prepares the chart with
 * OverviewFragment's helper and asks for the first load, and results come back in onQuerySuccess.
 * Tapping the filter label opens an OverviewFilterPpw popup. A Bundle posted on the event bus tag
 * "overviewFilter" starts a new query for the chosen number of days. initData uses mPresenter,
 * which setupFragmentComponent injects through Dagger.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerSmartUrlOverviewComponent;
import com.meltetec.musiclink.mvp.contract.SmartUrlOverviewContract;
import com.meltetec.musiclink.mvp.presenter.SmartUrlOverviewPresenter;
import com.meltetec.musiclink.mvp.ui.widget.OverviewFilterPpw;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Overview of a smart URL: it redirects at once, so there are visits and no clicks. Shows the total
 * visits and a line chart of them with its period filter.
 */
public class SmartUrlOverviewFragment extends BaseFragment<SmartUrlOverviewPresenter> implements SmartUrlOverviewContract.View {

    @BindView(R.id.chart_visit)
    LineChart mLineChartVisit;
    @BindView(R.id.tv_visit_filter)
    TextView mTvVisitFilter;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;

    /**
     * Read once from the arguments in initData and reused for every query, including those started
     * by filter changes.
     */
    private String mLinkId;

    /**
     * Must be given a bundle holding the "link_id" string, because initData reads the arguments
     * without a null check.
     */
    public static SmartUrlOverviewFragment newInstance(Bundle bundle) {
        SmartUrlOverviewFragment fragment = new SmartUrlOverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSmartUrlOverviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_url_overview, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mLinkId = getArguments().getString("link_id");
        OverviewFragment.initChart(mContext, mLineChartVisit);
        // The first query asks for 1 day with the field "overview", so onQuerySuccess fills the
        // total as well as the chart.
        mPresenter.getOverviewData(mLinkId, 1, "overview");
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
     * "overview" fills the total and the chart; "visit" refreshes the chart.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onQuerySuccess(Map<String, Object> data, String chartField, int days) {
        // Only an "overview" answer updates the total; any other field, such as "visit", updates
        // just the chart.
        if ("overview".equals(chartField)) {
            // Needs a map under "overview". String.valueOf turns its "visit" entry into the label
            // text: 42 shows "42", and a missing entry shows "null".
            mTvTotalVisit.setText(String.valueOf(((Map<String, Object>) data.get("overview")).get("visit")));
        }
        // Runs for every field and draws the "visit" list for the days value passed back with the
        // result.
        OverviewFragment.setSeries(mContext, mLineChartVisit, (List<Integer>) data.get("visit"), days);
    }

    @OnClick(R.id.tv_visit_filter)
    public void onViewClicked(View view) {
        // Anchors the popup to the tapped label, centred horizontally with no dimmed background.
        // It gets the label's current text and the type "visit".
        new XPopup.Builder(mContext)
                .isCenterHorizontal(true)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(new OverviewFilterPpw(mContext, mTvVisitFilter.getText().toString(), "visit"))
                .show();
    }

    /**
     * Any Bundle posted with this tag reaches this method. It reads "days" as an int and passes
     * "type" on as the field for the next query.
     */
    @Subscriber(tag = "overviewFilter")
    public void onFilterChangeEvent(Bundle args) {
        final int days = args.getInt("days");
        // The label changes before the query returns, so it shows the new period even if the load
        // then fails.
        mTvVisitFilter.setText(OverviewFragment.filterTextOf(days));
        mPresenter.getOverviewData(mLinkId, days, args.getString("type"));
    }
}
