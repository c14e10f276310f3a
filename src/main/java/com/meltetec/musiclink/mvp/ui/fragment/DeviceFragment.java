/*
 * Shows visit statistics for one link, broken down by device. initData reads the link id and a
 * "part" type from the arguments, puts the status view into its loading state and creates an empty
 * adapter. lazyLoadData, which the retry button also calls, asks the injected presenter for the
 * data. The presenter answers through onLoadSuccess or onLoadFail. On success the list is filled
 * and totals for visits, clicks and click rate are summed from the device entries. On failure the
 * status view switches to its error state.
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
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerDeviceComponent;
import com.meltetec.musiclink.mvp.contract.DeviceContract;
import com.meltetec.musiclink.mvp.model.entity.DeviceAnlResp;
import com.meltetec.musiclink.mvp.model.entity.DeviceBean;
import com.meltetec.musiclink.mvp.presenter.DevicePresenter;
import com.meltetec.musiclink.mvp.ui.adapter.DeviceQuickAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * ================================================
 * Description:  设备分类统计数据
 * <p>
 * ================================================
 */
public class DeviceFragment extends BaseLazyLoadFragment<DevicePresenter> implements DeviceContract.View {

    /**
     * These views are set by DeviceFragment_ViewBinding; they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.tv_category_count)
    TextView mTvCategoryCount;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.tv_total_ctr)
    TextView mTvTotalCtr;
    @BindView(R.id.rv_devices)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_click_label)
    TextView mTvClickLabel;
    @BindView(R.id.tv_ctr_label)
    TextView mTvCtrLabel;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;

    /**
     * Set from the arguments in initDatas. mLinkId is the only parameter of the presenter request.
     * mLinkType changes the labels and is passed to the adapter.
     */
    private String mLinkId;
    private DeviceQuickAdapter mAdapter;
    private int mLinkType;

    /**
     * The bundle must carry "link_id" and "part", because initDatas reads both without checks; a
     * missing "part" reads as 0.
     */
    public static DeviceFragment newInstance(Bundle bundle) {
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment in as the view and injects it, which is how mPresenter gets its
        // DevicePresenter before lazyLoadData uses it.
        DaggerDeviceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initDatas sets mLinkType before initRecyclerView passes it to the
        // adapter.
        initDatas();
        initStatusView();
        initRecyclerView();
    }

    private void initDatas() {
        Bundle arguments = getArguments();
        mLinkId = arguments.getString("link_id");
        mLinkType = arguments.getInt("part");
        // For part 2 the click total and its label are hidden and the rate label becomes
        // R.string.percentage; onLoadSuccess still computes the rate from clicks.
        if (mLinkType == 2) {
            mTvTotalClick.setVisibility(View.GONE);
            mTvClickLabel.setVisibility(View.GONE);
            mTvCtrLabel.setText(R.string.percentage);
        }
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry follows the same path as the first load: it shows loading again, then sends the
        // presenter request.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DeviceQuickAdapter(R.layout.recycle_item_device, new ArrayList<>(), mLinkType);
        mRecyclerView.setAdapter(mAdapter);

        // Adds 15dp of space below every row, the last one included; the decoration only sets
        // offsets and draws nothing.
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
            }
        };
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getDeviceAnalysis(mLinkId);
    }

    @Override
    public void onLoadSuccess(DeviceAnlResp response) {
        mStatusView.showContent();
        // showContent runs first, so a null response leaves the content area showing instead of
        // the loading state.
        if (response == null) {
            return;
        }
        // Rows are appended to the adapter, and the totals below come from this response alone.
        mAdapter.addData(response.data);
        int totalVisit = 0;
        int totalClick = 0;
        // Each bean's nested data supplies its visit and click counts, which are added into int
        // totals.
        for (DeviceBean bean : response.data) {
            totalVisit +=  bean.data.visit;
            totalClick += bean.data.click;
        }
        mTvTotalVisit.setText(String.valueOf(totalVisit));
        mTvTotalClick.setText(String.valueOf(totalClick));

        // The rate is clicks divided by visits, times 100. It is 0 when there are no visits, which
        // avoids dividing by zero. For example, 3 clicks over 8 visits gives 37.5.
        double ctr = totalVisit == 0 ? 0 : (double) totalClick / totalVisit * 100;
        // "%.2f%%" gives two decimals and a literal percent sign, so 37.5 shows as "37.50%". The
        // default locale chooses the decimal separator.
        mTvTotalCtr.setText(String.format(Locale.getDefault(), "%.2f%%", ctr));
        // The category count is the number of device entries in this response.
        mTvCategoryCount.setText(getString(R.string.categories_with_count, response.data.size()));
    }

    @Override
    public void onLoadFail(String msg) {
        mStatusView.showError();
        // The error state is shown even when msg is empty; only the snackbar is skipped.
        if(!TextUtils.isEmpty(msg)) showMessage(msg);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Left empty: this screen gets its data only from the presenter callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
