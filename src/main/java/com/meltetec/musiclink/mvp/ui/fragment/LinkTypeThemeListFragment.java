/*
 * Shows a two-column grid of themes for one link type and pages through them with pull to refresh
 * and load more. The first load, a retry and a refresh all ask the presenter for page 1 with
 * loadType 1. Load more asks for mPage with loadType 2. The presenter answers through
 * onQuerySuccess or onError with that same loadType, and all these paths share mPage.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerLinkTypeThemeListComponent;
import com.meltetec.musiclink.mvp.contract.LinkTypeThemeListContract;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.presenter.LinkTypeThemeListPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.ThemeQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.GridSpacingItemDecoration;
import com.meltetec.musiclink.mvp.ui.widget.ThemePreviewBottomPpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the Theme screen: the themes of one link type (argument "type", the link part),
 * paged. Tapping a theme opens its preview, from which a new link of that type is started (paid
 * themes need Pro there).
 */
public class LinkTypeThemeListFragment extends BaseLazyLoadFragment<LinkTypeThemeListPresenter> implements LinkTypeThemeListContract.View {

    /**
     * The inflated root, kept so initData can find the status view, the list and the refresh
     * layout in it.
     */
    private View mRoot;
    private MultipleStatusView mStatusView;
    private SmartRefreshLayout mRefreshLayout;
    private ThemeQuickAdapter mAdapter;
    private int mType;
    /** The next page to request; it moves on only after a page that had themes. */
    private int mPage = 1;

    public static Fragment newInstance(Bundle bundle) {
        LinkTypeThemeListFragment fragment = new LinkTypeThemeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLinkTypeThemeListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_link_type_theme_list, container, false);
        return mRoot;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments the type is 0.
        mType = getArguments() == null ? 0 : getArguments().getInt("type");

        mStatusView = mRoot.findViewById(R.id.multiple_status_view);
        // Starts on the loading view; onQuerySuccess or onError replaces it.
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            // Retry starts again from the first page, so the reloaded list replaces what was
            // shown.
            mPage = 1;
            lazyLoadData();
        });

        RecyclerView recyclerView = mRoot.findViewById(R.id.rv_themes);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new ThemeQuickAdapter(R.layout.recycle_item_theme, new ArrayList<>());
        // Each tap opens a bottom preview of the tapped theme together with this tab's type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> new XPopup.Builder(mContext)
                .asCustom(new ThemePreviewBottomPpw(mContext, false, (ThemeBean) adapter.getItem(position), mType))
                .show());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)));

        mRefreshLayout = mRoot.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            // Refresh resets to page 1 before asking, so a success replaces the list and sets
            // mPage to 2 if the page had themes.
            mPresenter.getThemeList(mType, mPage, null, 1);
        });
        // Load more asks for mPage as it stands, with loadType 2 so the results are appended.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getThemeList(mType, mPage, null, 2));
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getThemeList(mType, mPage, null, 1);
    }

    /** loadType 1 replaces the list (first load, refresh), 2 appends (load more). */
    @Override
    public void onQuerySuccess(List<ThemeBean> themes, int loadType) {
        // A null answer is handled as an empty page.
        List<ThemeBean> list = themes == null ? new ArrayList<>() : themes;
        mStatusView.showContent();
        // Both are finished on every answer, since the same callback serves refresh and load more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (loadType == 2) {
            mAdapter.addData(list);
        } else {
            mAdapter.replaceData(list);
        }
        // Trace: page 1 returns 10 themes, so mPage becomes 2; if page 2 then returns none, mPage
        // stays 2 and the next load more asks for page 2 again.
        if (!list.isEmpty()) {
            mPage++;
        }
    }

    /** A failed first load or refresh shows the error view; a failed load more keeps the list. */
    @Override
    public void onError(String msg, int loadType) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (loadType != 2) {
            mStatusView.showError();
        }
        // A null message shows no snackbar; an empty one is still shown.
        if (msg != null) {
            showMessage(msg);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
