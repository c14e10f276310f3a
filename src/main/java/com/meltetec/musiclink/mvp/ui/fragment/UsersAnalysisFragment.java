/*
 * Shows a paged list of users for one link, with a running count in the header. Loading starts
 * lazily in lazyLoadData and also runs on pull-to-refresh, on load-more and on the error view's
 * retry. Each load asks the injected presenter for page mPage of the "link_id" argument, with type
 * 1 for a fresh list or 2 for an appended page. The presenter answers through onLoadSuccess or
 * onLoadFail, which end the refresh state and either fill the list or show the error view.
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
import com.meltetec.musiclink.di.component.DaggerUsersAnalysisComponent;
import com.meltetec.musiclink.mvp.contract.UsersAnalysisContract;
import com.meltetec.musiclink.mvp.model.entity.UserBean;
import com.meltetec.musiclink.mvp.presenter.UsersAnalysisPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.UserQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UsersAnalysisFragment extends BaseLazyLoadFragment<UsersAnalysisPresenter> implements UsersAnalysisContract.View {

    @BindView(R.id.tv_user_count)
    TextView mTvUserCount;

    @BindView(R.id.srl_users)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_users)
    RecyclerView mRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;

    private UserQuickAdapter mAdapter;
    /**
     * The 1-based number of the next page to fetch. It is reset to 1 on refresh and advances only
     * after a non-empty page.
     */
    private int mPage = 1;

    /**
     * The bundle must carry "link_id", which every load reads.
     */
    public static UsersAnalysisFragment newInstance(Bundle bundle) {
        UsersAnalysisFragment fragment = new UsersAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its view and injects the presenter
        // into mPresenter.
        DaggerUsersAnalysisComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_users_analysis, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusView();
        initRecyclerView();
        initEvents();
    }

    private void initStatusView() {
        // The screen starts in the loading state until the first response arrives.
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            // Retry repeats the failed kind of request. With mPage at 1 it reloads the first page
            // as type 1; otherwise it asks for mPage as an append. After two good pages mPage is
            // 3, so retry sends (3, 2).
            loadNet(mPage, mPage > 1 ? 2 : 1);
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UserQuickAdapter(R.layout.recycle_item_user, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
                // Only the first item gets a 15 dp top gap, and every item gets 15 dp below it.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });

    }

    private void initEvents() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            loadNet(mPage, 1);
        });
        // Load-more uses the current mPage without changing it; only a successful load advances
        // the counter.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNet(mPage, 2));
    }

    @Override
    protected void lazyLoadData() {
        loadNet(mPage, 1);
    }

    private void loadNet(int page, int type) {
        // Skipped when no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getAnalysisData(getArguments().getString("link_id"), page, type);
        }
    }

    @Override
    public void onLoadSuccess(List<UserBean> data, int type) {
        mStatusView.showContent();
        // Type 1 replaces the list and type 2 appends to it. Other values leave the list unchanged
        // but still update the count and the page.
        switch (type) {
            case 1:
                mSmartRefreshLayout.finishRefresh();
                mAdapter.replaceData(data);
                break;
            case 2:
                mSmartRefreshLayout.finishLoadMore();
                mAdapter.addData(data);
                break;
            default:
                break;
        }
        // Counts the loaded rows rather than a server total, so two pages of 20 show "(40)" after
        // the users string.
        mTvUserCount.setText(String.format(Locale.getDefault(), "%s (%d)", getString(R.string.users), mAdapter.getData().size()));
        // An empty page leaves mPage unchanged, so the next load-more asks for the same page
        // again.
        if (data.size() != 0) {
            mPage++;
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // Both indicators are finished because this callback does not know which kind of request
        // failed.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mStatusView.showError();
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

    /**
     * Ignores any data passed in; the list is filled only through the presenter callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
