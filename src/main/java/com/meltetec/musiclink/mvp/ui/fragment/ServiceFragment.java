/*
 * Shows per-service click counts for one link, loaded lazily through the injected presenter using
 * the "link_id" argument. The presenter answers through onLoadSuccess or onLoadFail, which move
 * the status view from loading to content or error. On success the counts are summed into a total,
 * that total is written into every item, and the items are appended to the adapter. The retry
 * button goes back to loading and repeats the same request. setupFragmentComponent must have
 * injected mPresenter before lazyLoadData runs.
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
import com.meltetec.musiclink.di.component.DaggerServiceComponent;
import com.meltetec.musiclink.mvp.contract.ServiceContract;
import com.meltetec.musiclink.mvp.model.entity.ServiceAnalysisBean;
import com.meltetec.musiclink.mvp.presenter.ServicePresenter;
import com.meltetec.musiclink.mvp.ui.adapter.ServiceQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceFragment extends BaseLazyLoadFragment<ServicePresenter> implements ServiceContract.View {
    @BindView(R.id.rv_services)
    RecyclerView mRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.tv_service_count)
    TextView mTvServiceCount;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    private ServiceQuickAdapter mAdapter;

    /**
     * The bundle must hold a "link_id" string, because lazyLoadData reads it back from
     * getArguments() without a null check.
     */
    public static ServiceFragment newInstance(Bundle bundle) {
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which
        // lazyLoadData and the retry listener both use.
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status view is set up first, so the screen shows loading from the start until the
        // lazy load reports success or failure.
        initStatusView();
        initRecyclerView();
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry goes back to the loading state and then repeats the request with the same link_id
        // from the arguments.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, and onLoadSuccess fills it with addData.
        mAdapter = new ServiceQuickAdapter(R.layout.recycle_item_service_analysis, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Every item gets 15dp below it and only position 0 also gets 15dp above it. Gaps between
        // items are therefore 15dp rather than 30dp. With three items the spacing is 15dp on top,
        // 15dp between each pair, and 15dp at the end.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // If the key is absent, link_id is null and is passed to the presenter as is.
        String link_id = getArguments().getString("link_id");
        mPresenter.getServiceData(link_id);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onLoadSuccess(List<ServiceAnalysisBean> list) {
        // Content is shown even when the list is null, which leaves the list and both header texts
        // unchanged.
        mStatusView.showContent();
        if (list != null) {
            // Two passes are needed because the total must be complete before any bean receives
            // it. For counts 3, 5 and 2 the total is 10, and every bean gets total = 10.
            int total = 0;
            for (ServiceAnalysisBean serviceAnalysisBean : list) {
                total += serviceAnalysisBean.count;
            }
            for (ServiceAnalysisBean bean : list) {
                bean.total = total;
            }
            // An empty list gives a total of 0 and a count of 0 in the header.
            mTvTotalClick.setText(String.valueOf(total));
            // Puts the item count in parentheses after the services label, so three items add "
            // (3)".
            mTvServiceCount.setText(String.format(Locale.getDefault(), "%s (%d)", getString(R.string.services), list.size()));
            // addData appends to whatever the adapter already holds rather than replacing it.
            mAdapter.addData(list);
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // The error view is always shown; the message appears only when it is non-null and
        // non-empty.
        mStatusView.showError();
        if (!TextUtils.isEmpty(msg))
            showMessage(msg);
    }
}
