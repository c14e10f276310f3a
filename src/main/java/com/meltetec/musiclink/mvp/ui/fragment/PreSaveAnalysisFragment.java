/*
 * Shows pre-save analysis for one link: a total count, a labelled count of entries, and a list
 * with one row per entry. initData puts the status view into loading and builds the empty list,
 * but sends no request. The request is made in lazyLoadData, which passes the "link_id" argument
 * to the presenter. The presenter answers through onLoadSuccess or onLoadFail, which switch the
 * status view to content or error. The error state's retry button shows loading again and calls
 * lazyLoadData.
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
import com.meltetec.musiclink.di.component.DaggerPreSaveAnalysisComponent;
import com.meltetec.musiclink.mvp.contract.PreSaveAnalysisContract;
import com.meltetec.musiclink.mvp.model.entity.PreSaveAnalysisResp;
import com.meltetec.musiclink.mvp.presenter.PreSaveAnalysisPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.PreSaveQuickAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class PreSaveAnalysisFragment extends BaseLazyLoadFragment<PreSaveAnalysisPresenter> implements PreSaveAnalysisContract.View {

    @BindView(R.id.rv_services)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_pre_save_count)
    TextView mTvPreSaveCount;
    @BindView(R.id.tv_total_pre_save)
    TextView mTvTotalPreSave;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;

    /**
     * Created in initRecyclerView with an empty list, so it exists before any load result arrives;
     * onLoadSuccess only appends to it.
     */
    private PreSaveQuickAdapter mAdapter;

    /**
     * The caller's Bundle should carry a "link_id" string, since lazyLoadData reads it for every
     * request.
     */
    public static PreSaveAnalysisFragment newInstance(Bundle args) {
        PreSaveAnalysisFragment fragment = new PreSaveAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the contract view; injection fills
        // mPresenter, which lazyLoadData checks for null before use.
        DaggerPreSaveAnalysisComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pre_save_analysis, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusView();
        initRecyclerView();
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry shows the loading state first, then requests again through the same path as the
        // first load.
        mStatusView.setOnRetryClickListener(view -> {
            mStatusView.showLoading();
            this.lazyLoadData();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PreSaveQuickAdapter(R.layout.recycle_item_pre_save_analysis, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Adds 15dp below every row and 15dp above the row at adapter position 0 only, so the gap
        // before the first row matches the gaps between rows.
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
        // With no injected presenter, no request is sent and the status view stays in loading.
        if (mPresenter != null) {
            mPresenter.getAnalysisData(getArguments().getString("link_id"));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLoadSuccess(PreSaveAnalysisResp resp) {
        // Content is shown even for a null response; in that case the header texts and the list
        // keep whatever they held before.
        mStatusView.showContent();
        if (resp != null) {
            mTvTotalPreSave.setText(String.valueOf(resp.total));
            // The label counts rows in the response, not resp.total; for example, three entries
            // give the pre-saved string followed by " (3)".
            mTvPreSaveCount.setText(String.format(Locale.getDefault(), "%s (%d)", getString(R.string.pre_saved), resp.data.size()));
            mAdapter.setTotal(resp.total);
            // addData appends, so a second successful load, for example after a retry, adds its
            // rows after the ones already shown.
            mAdapter.addData(resp.data);
        }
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
        // A null message fails here, before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
