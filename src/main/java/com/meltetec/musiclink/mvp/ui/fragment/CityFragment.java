/*
 * Shows per-city visit and click statistics for one link. initData reads the link id and type from
 * the arguments, puts the status view into its loading state, builds the list and asks the
 * presenter for location data. The presenter answers through onLoadSuccess, which sums and merges
 * the counts into the header labels and list, or through onLoadFail, which shows the error view
 * whose retry button repeats the request. Link type 2 hides the click column and relabels the
 * ratio.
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
import com.meltetec.musiclink.di.component.DaggerCityComponent;
import com.meltetec.musiclink.mvp.contract.CityContract;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;
import com.meltetec.musiclink.mvp.presenter.CityPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.CityQuickAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class CityFragment extends BaseFragment<CityPresenter> implements CityContract.View {

    @BindView(R.id.rv_citys)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_city_count)
    TextView mTvCityCount;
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
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;

    /**
     * Id of the link whose location data is requested; read from the "link_id" argument.
     */
    private String mLinkId;
    private CityQuickAdapter mAdapter;
    /**
     * Value of the "part" argument; 2 means clicks are neither shown nor merged into the visit
     * rows.
     */
    private int mLinkType;

    public static CityFragment newInstance() {
        CityFragment fragment = new CityFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        return view;
    }

    /**
     * initDatas must run before initRecyclerView because the adapter is built with mLinkType.
     * loadNet runs last so the status view and adapter exist before any callback arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initDatas();
        initStatusView();
        initRecyclerView();
        loadNet();
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        mLinkId = bundle.getString("link_id");
        mLinkType = bundle.getInt("part");
        if (mLinkType == 2) {
            mTvTotalClick.setVisibility(View.GONE);
            mTvClickLabel.setVisibility(View.GONE);
            mTvCtrLabel.setText(R.string.percentage);
        }
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // A retry shows the loading state again; it stays until onLoadSuccess or onLoadFail swaps
        // it out.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            loadNet();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CityQuickAdapter(R.layout.recycle_item_city, new ArrayList<>(), mLinkType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, the last included, gets 15dp of space below it.
                outRect.bottom = (int) SizeUtils.dp2px(15);
            }
        });
    }

    private void loadNet() {
        // With no injected presenter nothing is requested and the status view stays in its loading
        // state.
        if (this.mPresenter != null) {
            mPresenter.getLocationData(mLinkId);
        }
    }

    /**
     * Left empty: this screen gets its data only through its own request.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLoadSuccess(LocationResp resp) {
        mStatusView.showContent();
        // Content is shown even when the response or its city part is null, leaving labels and
        // list untouched.
        if (resp != null && resp.city != null) {
            LocationResp.CityBean cityBean = resp.city;
            int visitTotal = 0;
            int clickTotal = 0;

            // Each visit row takes the count of any click row with the same city name. clickTotal
            // therefore counts only clicks in visited cities. Example: visits A=10, B=5 and clicks
            // A=2, C=3 give visitTotal 15, clickTotal 2, A.click 2, and B.click is not set.
            for (LocationResp.VisitClickBean bean : cityBean.visit) {
                visitTotal += bean.count;
                if (mLinkType != 2) {
                    for (LocationResp.VisitClickBean bean2 : cityBean.click) {
                        if (TextUtils.equals(bean._id.city, bean2._id.city)) {
                            bean.click = bean2.count;
                            clickTotal += bean2.count;
                        }
                    }
                }
            }

            // The plural label is used only above one, so 0 and 1 both read as "city".
            mTvCityCount.setText(String.format(Locale.getDefault(), "%d %s", cityBean.visit.size(), getString(cityBean.visit.size() > 1 ? R.string.cities : R.string.city)));
            mTvTotalVisit.setText(String.valueOf(visitTotal));
            mTvTotalClick.setText(String.valueOf(clickTotal));
            // The ratio is a percentage with two decimals: 2 clicks over 15 visits gives 13.33%.
            // With no visits the int 0 is widened to double and shows 0.00% rather than dividing
            // by zero.
            mTvTotalCtr.setText(String.format(Locale.getDefault(), "%.2f%%", visitTotal == 0 ? 0 : 100 * (((double) clickTotal) / visitTotal)));
            // addData appends to the rows already in the adapter; it does not replace them.
            mAdapter.addData(cityBean.visit);
        }
    }

    @Override
    public void onLoadFail(String msg) {
        mStatusView.showError();
        // An empty or null message shows only the error view, with no snackbar.
        if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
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
