/*
 * Shows referrer statistics for one link: total visits, total clicks, a click-through rate and a
 * per-source list. The link id and type come from the arguments. The type changes the header,
 * hiding the click column for type 2, and is also passed into the list adapter. lazyLoadData asks
 * the presenter for the data, and onLoadSuccess or onLoadFail then fill the header and list or
 * show the error state, with a retry that repeats the request.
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
import com.meltetec.musiclink.di.component.DaggerSourceComponent;
import com.meltetec.musiclink.mvp.contract.SourceContract;
import com.meltetec.musiclink.mvp.model.entity.SourceResp;
import com.meltetec.musiclink.mvp.presenter.SourcePresenter;
import com.meltetec.musiclink.mvp.ui.adapter.SourceQuickAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class SourceFragment extends BaseLazyLoadFragment<SourcePresenter> implements SourceContract.View {

    @BindView(R.id.tv_source_count)
    TextView mTvSourceCount;
    @BindView(R.id.tv_total_visit)
    TextView mTvTotalVisit;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.tv_total_ctr)
    TextView mTvTotalCtr;
    @BindView(R.id.rv_sources)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_click_label)
    TextView mTvClickLabel;
    @BindView(R.id.tv_ctr_label)
    TextView mTvCtrLabel;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    private String mLinkId;
    /**
     * Read from the "part" argument. Besides changing the header, it is handed to the adapter, so
     * it must be set before initRecyclerView runs.
     */
    private int mLinkType;
    private SourceQuickAdapter mAdapter;

    public static SourceFragment newInstance(Bundle bundle) {
        SourceFragment fragment = new SourceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSourceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_source, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initDatas must run first because initRecyclerView builds the adapter with mLinkType; in
        // the other order the adapter would get the default 0.
        initDatas();
        initStatusView();
        initRecyclerView();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initDatas() {
        Bundle bundle = getArguments();
        // Arguments are required here: the fragment is meant to be created through newInstance
        // with a non-null bundle. A missing "part" key reads as 0, which keeps the full header.
        mLinkId = bundle.getString("link_id");
        mLinkType = bundle.getInt("part");
        // link type 2 has no click column; the last column shows a percentage instead of CTR
        if (mLinkType == 2) {
            mTvTotalClick.setVisibility(View.GONE);
            mTvClickLabel.setVisibility(View.GONE);
            mTvCtrLabel.setText(R.string.percentage);
        }
    }

    private void initStatusView() {
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener((v) -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SourceQuickAdapter(R.layout.recycle_item_source, new ArrayList<>(), mLinkType);
        mRecyclerView.setAdapter(mAdapter);
        // Every row gets 20dp below it, and the first row gets an extra 15dp above it.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(20);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Uses the link id read in initDatas; the retry listener calls this same method.
        mPresenter.getSourceData(mLinkId);
    }

    @Override
    public void onLoadSuccess(SourceResp response) {
        mStatusView.showContent();
        if (response != null) {
            // The response rows are appended to whatever the adapter already holds.
            mAdapter.addData(response.data);
            mTvTotalVisit.setText(String.valueOf(response.total.visit));
            mTvTotalClick.setText(String.valueOf(response.total.click));
            // The header count is the number of rows in this response, formatted through a string
            // resource.
            mTvSourceCount.setText(getString(R.string.referrers_with_count, response.data.size()));
            // Example: 37 clicks over 200 visits gives 37 / 200 * 100 = 18.5, shown as "18.50%".
            // With zero visits, the int 0 in the conditional is promoted to double, so %.2f prints
            // "0.00%" instead of dividing by zero.
            mTvTotalCtr.setText(String.format(Locale.getDefault(), "%.2f%%", response.total.visit == 0 ? 0 : (double) response.total.click / response.total.visit * 100));
        }
    }

    @Override
    public void onLoadFail(String message) {
        mStatusView.showError();
        // A null or empty message shows only the error view.
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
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
