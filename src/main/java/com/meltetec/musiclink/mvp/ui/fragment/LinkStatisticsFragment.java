/*
 * Shows, for one link, how many buttons it has and how many clicks they got in all, with a list of
 * the buttons below. initData reads the link id from the "link_id" argument. lazyLoadData asks the
 * presenter for the statistics, and the presenter answers through onLinkStatisticsGetSuccess. That
 * method sums the clicks and passes the total and the rows to the adapter.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerLinkStatisticsComponent;
import com.meltetec.musiclink.mvp.contract.LinkStatisticsContract;
import com.meltetec.musiclink.mvp.model.entity.LinkStatisticsModel;
import com.meltetec.musiclink.mvp.presenter.LinkStatisticsPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.LinkStatisticsQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The buttons of an artist page ranked by their clicks, each with its share of all the clicks.
 */
public class LinkStatisticsFragment extends BaseLazyLoadFragment<LinkStatisticsPresenter> implements LinkStatisticsContract.View {

    @BindView(R.id.tv_total_link)
    TextView mTvTotalLink;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.rv_links)
    RecyclerView mRecyclerView;
    private String mLinkId;
    /**
     * Created in initData with an empty list; rows arrive only through onLinkStatisticsGetSuccess.
     */
    private LinkStatisticsQuickAdapter mAdapter;

    /**
     * The bundle must carry "link_id", since initData reads it without a check.
     */
    public static LinkStatisticsFragment newInstance(Bundle bundle) {
        LinkStatisticsFragment fragment = new LinkStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLinkStatisticsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_link_statistics, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here; a missing "link_id" leaves mLinkId null, and that
        // null is passed to the presenter as is.
        mLinkId = getArguments().getString("link_id");
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mAdapter = new LinkStatisticsQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, the last one included, gets 15 dp of space below it.
                outRect.bottom = SizeUtils.dp2px(15);
            }
        });
    }

    /**
     * Data passed this way is ignored; the list is filled only from the presenter's callback.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void lazyLoadData() {
        // With no injected presenter nothing is requested, and the list stays empty.
        if (mPresenter != null) {
            mPresenter.getLinkStatistics(mLinkId);
        }
    }

    @Override
    public void onLinkStatisticsGetSuccess(List<LinkStatisticsModel> statisticsModels) {
        // A null answer is treated as no rows: the totals show 0 and the list is cleared.
        List<LinkStatisticsModel> rows = statisticsModels == null ? new ArrayList<>() : statisticsModels;
        int totalClick = 0;
        for (LinkStatisticsModel row : rows) {
            // Sums into an int; e.g. counts 3, 5 and 2 give 10 clicks, and the link label gets "
            // (3)" for the three rows.
            totalClick += row.count;
        }
        mTvTotalLink.setText(String.format(Locale.getDefault(), "%s (%d)", getString(R.string.button_links), rows.size()));
        mTvTotalClick.setText(String.valueOf(totalClick));
        // The total is set before the rows so that each share is taken of the new total.
        mAdapter.setTotal(totalClick);
        mAdapter.replaceData(rows);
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
