/*
 * Lists the ticket events of one link with a total ticket count, loaded lazily through a
 * TicketsPresenter. initData puts the status view into its loading state and sets up the list.
 * lazyLoadData asks the presenter for data using the "link_id" argument, and the presenter answers
 * through onLoadSuccess or onLoadFail. A failure shows the error state, whose retry button shows
 * loading again and repeats the request.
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
import com.meltetec.musiclink.di.component.DaggerTicketsComponent;
import com.meltetec.musiclink.mvp.contract.TicketsContract;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.presenter.TicketsPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.TicketAnalysisQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketsFragment extends BaseLazyLoadFragment<TicketsPresenter> implements TicketsContract.View {
    @BindView(R.id.rv_tickets)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tickets_count)
    TextView mTvTicketsCount;
    @BindView(R.id.tv_total_tickets)
    TextView mTvTotalTickets;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    private TicketAnalysisQuickAdapter mAdapter;

    /**
     * The bundle must carry "link_id", because lazyLoadData reads it from the arguments.
     */
    public static TicketsFragment newInstance(Bundle bundle) {
        TicketsFragment fragment = new TicketsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a Dagger component from the app component and this view, then injects the
        // presenter into the fragment.
        DaggerTicketsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tickets, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusView();
        initRecyclerView();
    }

    private void initStatusView() {
        // Loading is shown from the start, so the empty list is never displayed before the first
        // answer.
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TicketAnalysisQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Every row gets 15 dp below it, and the first row (adapter position 0) also gets 15 dp
        // above, so the list opens with the same gap that ends each row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = SizeUtils.dp2px(15);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Precondition: arguments were set through newInstance; a missing "link_id" is sent as
        // null.
        mPresenter.getAnalysisData(getArguments().getString("link_id"));
    }

    @Override
    public void onLoadSuccess(List<EventBean> eventBeans) {
        mStatusView.showContent();
        // Sums count over all events. For example, counts 3, 5 and 2 give 10 across three events,
        // while an empty list gives 0 and adds no rows.
        int total = 0;
        for (EventBean eventBean : eventBeans) {
            total += eventBean.count;
        }
        mTvTotalTickets.setText(String.valueOf(total)); // update total tickets
        // The adapter receives the total before the rows are added.
        mAdapter.setTotal(total);
        mTvTicketsCount.setText(getString(R.string.tickets_with_count, eventBeans.size()));
        // addData appends, so rows from an earlier success stay in the list.
        mAdapter.addData(eventBeans);
    }

    @Override
    public void onLoadFail(String msg) {
        mStatusView.showError();
        // The error state is shown even without a message; a snackbar is added only for non-empty
        // text.
        if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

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
