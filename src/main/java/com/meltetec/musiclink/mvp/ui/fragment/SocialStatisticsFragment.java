/*
 * Shows per-platform click statistics for one link: a platform count, a summed click total and a
 * list of platforms. initData reads the link id from the fragment arguments before it sets up the
 * status view and the list. lazyLoadData later passes that id to the injected presenter, which
 * answers through onLoadSuccess or onLoadFail. The status view starts in its loading state and
 * switches to content or error on those callbacks, and its retry button re-enters the same load
 * path.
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
import com.meltetec.musiclink.di.component.DaggerSocialStatisticsComponent;
import com.meltetec.musiclink.mvp.contract.SocialStatisticsContract;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;
import com.meltetec.musiclink.mvp.presenter.SocialStatisticsPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.SocialStatisticsQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SocialStatisticsFragment extends BaseLazyLoadFragment<SocialStatisticsPresenter> implements SocialStatisticsContract.View {

    @BindView(R.id.tv_total_platform)
    TextView mTvTotalPlatform;
    @BindView(R.id.tv_total_click)
    TextView mTvTotalClick;
    @BindView(R.id.rv_socials)
    RecyclerView mRecyclerView;
    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    /**
     * Read from the "link_id" argument. If the fragment has no arguments it stays null and is
     * passed to the presenter as null.
     */
    private String mLinkId;
    /**
     * Created in initRecyclerView, so it exists only after initData has run; onLoadSuccess depends
     * on that order.
     */
    private SocialStatisticsQuickAdapter mAdapter;

    public static SocialStatisticsFragment newInstance(Bundle bundle) {
        SocialStatisticsFragment fragment = new SocialStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSocialStatisticsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_statistics, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the arguments are read first so mLinkId is set before any load, and the
        // adapter is created before a load result can arrive.
        initDatas();
        initStatusView();
        initRecyclerView();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initDatas() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mLinkId = bundle.getString("link_id");
        }
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry puts the view back into loading and reruns the same request with the stored link
        // id.
        mStatusView.setOnRetryClickListener((v) -> {
            mStatusView.showLoading();
            lazyLoadData();
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mAdapter = new SocialStatisticsQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // The first row gets an extra 10dp above it and every row gets 15dp below. The list
        // therefore starts lower without doubling the gap between rows.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
                outRect.bottom = SizeUtils.dp2px(15);
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // The presenter is injected in setupFragmentComponent. If it is absent, no request is made
        // and the status view stays in loading.
        if (mPresenter != null) {
            mPresenter.getSocialStatistics(mLinkId);
        }
    }

    @Override
    public void onLoadSuccess(List<SocialBean> socialBeans) {
        mStatusView.showContent();
        // A null or empty list still shows the content view but leaves the totals and rows as they
        // were.
        if (socialBeans != null && socialBeans.size() > 0) {
            mTvTotalPlatform.setText(String.format(Locale.getDefault(), "%d %s", socialBeans.size(), "Platforms"));
            // Example: counts 3, 5 and 2 give "3 Platforms" and a total of 10. That total is shown
            // in the header and also handed to the adapter before the rows are replaced.
            int totalClick = 0;
            for (SocialBean bean : socialBeans) {
                totalClick += bean.count;
            }
            mTvTotalClick.setText(String.valueOf(totalClick));
            mAdapter.setTotal(totalClick);
            mAdapter.replaceData(socialBeans);
        }
    }

    @Override
    public void onLoadFail(String message) {
        mStatusView.showError();
        // A null or empty message shows only the error view, with no snackbar.
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on null before the text reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
