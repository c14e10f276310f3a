/*
 * Shows visits by region for one link, with totals for visits, clicks and click-through rate.
 * initData reads the "link_id" and "part" arguments, adjusts the labels, sets up the status view
 * and the list, then asks the presenter for location data. onLoadSuccess merges click counts into
 * the matching visit rows by _id, sums visits and clicks, and fills the header. onLoadFail shows
 * the error state, whose retry repeats the request. When part is 2, clicks are hidden and not
 * summed, and the rate label switches to the percentage string.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerRegionComponent;
import com.meltetec.musiclink.mvp.contract.RegionContract;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;
import com.meltetec.musiclink.mvp.presenter.RegionPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.RegionQuickAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class RegionFragment extends BaseFragment<RegionPresenter> implements RegionContract.View {
    @BindView(R.id.tv_region_count)
    TextView mTvRegionCount;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.tv_total_ctr)
    TextView mTvTotalCtr;
    @BindView(R.id.tv_click_label)
    TextView mTvClickLabel;
    @BindView(R.id.tv_ctr_label)
    TextView mTvCtrLabel;
    @BindView(R.id.rv_regions)
    RecyclerView mRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;

    private RegionQuickAdapter mAdapter;
    /**
     * Read from arguments in initDatas and sent with each request made by loadNet.
     */
    private String mLinkId;
    /**
     * A value of 2 hides the click column and skips click matching; any other value keeps clicks.
     */
    private int mLinkType;

    /**
     * No arguments are set here, so the caller must supply a Bundle with "link_id" and "part"
     * before initData runs, because initDatas reads both from it.
     */
    public static RegionFragment newInstance() {
        RegionFragment fragment = new RegionFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which loadNet checks for null before use.
        DaggerRegionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_region, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initDatas must run first: initRecyclerView passes mLinkType to the adapter, which would
        // otherwise get the default 0.
        initDatas();
        initStatusView();
        initRecyclerView();
        loadNet();
    }

    private void initDatas() {
        Bundle args = getArguments();
        mLinkId = args.getString("link_id");
        mLinkType = args.getInt("part");
        if (mLinkType == 2) {
            mTvTotalClick.setVisibility(View.GONE);
            mTvClickLabel.setVisibility(View.GONE);
            mTvCtrLabel.setText(R.string.percentage);
        }
    }

    private void initStatusView() {
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(view -> {
            mStatusView.showLoading();
            loadNet();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RegionQuickAdapter(R.layout.recycle_item_region, new ArrayList<>(), mLinkType);
        mRecyclerView.setAdapter(mAdapter);
        // Adds a 15dp gap below every row, with no extra gap above the first row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
            }
        });
    }


    /**
     * With no presenter, no request is sent and the loading state remains.
     */
    private void loadNet() {
        if (mPresenter != null) {
            mPresenter.getLocationData(mLinkId);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLoadSuccess(LocationResp data) {
        mStatusView.showContent();
        // Content is shown before this check, so a null response or a null region block leaves the
        // list and the header texts unchanged.
        if (data == null || data.cn == null) {
            return;
        }
        LocationResp.CnBean cnBean = data.cn;
        int totalVisits = 0;
        int totalClicks = 0;
        // Each visit row adds its count to the total; unless the type is 2, every click row with
        // the same _id copies its count onto the visit row and adds it to the click total. Click
        // rows with no matching visit are not counted. For example, visits A=10 and B=5 with
        // clicks A=3 and C=7 give 15 visits and 3 clicks. If two click rows share an _id, both are
        // summed, but the visit row keeps the later count.
        for (LocationResp.VisitClickBeanX visit : cnBean.visit) {
            totalVisits += visit.count;
            if (mLinkType != 2) {
                for (LocationResp.VisitClickBeanX click : cnBean.click) {
                    if (TextUtils.equals(visit._id, click._id)) {
                        visit.click = click.count;
                        totalClicks += click.count;
                    }
                }
            }
        }
        // The plural string is used only for more than one region, so 0 and 1 both take the
        // singular form, for example "2 regions" and "1 region".
        mTvRegionCount.setText(String.format(Locale.getDefault(), "%d %s", cnBean.visit.size(), cnBean.visit.size() > 1 ? getString(R.string.regions) : getString(R.string.region)));
        mTvTotalVisit.setText(String.valueOf(totalVisits));
        mTvTotalClick.setText(String.valueOf(totalClicks));
        // The rate is clicks over visits as a percentage, or 0 when there are no visits; for
        // example, 3 clicks over 15 visits shows "20.00%".
        double ctr = totalVisits == 0 ? 0 : ((double) totalClicks / totalVisits) * 100;
        mTvTotalCtr.setText(String.format(Locale.getDefault(), "%.2f%%", ctr));
        // Appends the visit rows, which now carry the click counts copied above.
        mAdapter.addData(cnBean.visit);
    }

    @Override
    public void onLoadFail(String errorMsg) {
        // The error state exposes the retry set up in initStatusView; a null or empty message
        // shows no snackbar.
        mStatusView.showError();
        if (!TextUtils.isEmpty(errorMsg)) {
            showMessage(errorMsg);
        }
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

}
