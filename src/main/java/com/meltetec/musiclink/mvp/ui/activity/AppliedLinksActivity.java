/*
 * Lists the links under one domain, given in the intent as "domain_id" and "domain", with
 * pull-to-refresh and paging. The presenter fetches a page through getLinksUnderDomain and answers
 * through onQuerySuccess or onError. Each request carries a load mode: 1 refreshes and replaces
 * the list, and 2 loads more and appends. mPage holds the next page to request; a refresh resets
 * it to 1 and each non-empty result moves it forward. Tapping an item opens the editor that
 * matches its part, while its child buttons preview, open insights, copy or share its preview URL.
 * A "delete_link" event removes the matching row.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerAppliedLinksComponent;
import com.meltetec.musiclink.mvp.contract.AppliedLinksContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.presenter.AppliedLinksPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.LinkQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 域名下内容
 */
public class AppliedLinksActivity extends BaseActivity<AppliedLinksPresenter> implements AppliedLinksContract.View {

    @BindView(R.id.rv_links)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Next page number to request; it starts at 0 but a refresh sets it to 1 before the first
     * request.
     */
    private int mPage;
    private LinkQuickAdapter mAdapter;
    private int mDomainId;
    private String mDomain;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_applied_links;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into mPresenter.
        DaggerAppliedLinksComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initRecyclerView();
        initEvents();
        // autoRefresh fires the refresh listener, so the first load takes the same path as a pull;
        // initEvents must therefore run before it.
        mSmartRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setTitle(R.string.applied_links);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // A missing "domain_id" reads as 0 and a missing "domain" as null.
        mDomainId = bundle.getInt("domain_id");
        mDomain = bundle.getString("domain");
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter = new LinkQuickAdapter(R.layout.recycle_item_link, new ArrayList<>());
        // The item's part picks the screen: 1 link edit, 2 smart edit, 3 pre-save, 4 social
        // unlock, 5 tickets, 6 event profile, 8 artist page. Any other value, 7 included, opens
        // nothing. Only link_id is passed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LinkBean linkBean = (LinkBean) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("link_id", linkBean.id);
            switch (linkBean.part) {
                case 1:
                    intent.setClass(this, LinkEditActivity.class);
                    launchActivity(intent);
                    break;
                case 2:
                    intent.setClass(this, SmartEditActivity.class);
                    launchActivity(intent);
                    break;
                case 3:
                    intent.setClass(this, PreSaveEditActivity.class);
                    launchActivity(intent);
                    break;
                case 4:
                    intent.setClass(this, SocialUnlockEditActivity.class);
                    launchActivity(intent);
                    break;
                case 5:
                    intent.setClass(this, TicketsEditActivity.class);
                    launchActivity(intent);
                    break;
                case 6:
                    intent.setClass(this, EventProfileActivity.class);
                    launchActivity(intent);
                    break;
                case 8:
                    intent.setClass(this, ArtistPageActivity.class);
                    launchActivity(intent);
                    break;
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final LinkBean linkBean = (LinkBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_preview:
                    // The preview opens in the in-app web screen with the link's title and its
                    // preview URL.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", linkBean.title);
                    bundle.putString("url", CommonUtils.getLinkPreviewUrl(linkBean, true));
                    Intent intent = new Intent(this, Html5Activity.class);
                    intent.putExtras(bundle);
                    launchActivity(intent);
                    break;
                case R.id.iv_analysis:
                    // intent reuses the variable declared in the preview case, which stays in
                    // scope across the switch cases.
                    intent = new Intent(this, InsightsActivity.class);
                    intent.putExtra("link_id", linkBean.id);
                    intent.putExtra("part", linkBean.part);
                    launchActivity(intent);
                    break;
                case R.id.iv_copy:
                    CommonUtils.copyText(CommonUtils.getLinkPreviewUrl(linkBean, true), this);
                    ToastUtils.showShort(R.string.copy_success);
                    break;
                case R.id.iv_share:
                    // Sharing sends the preview URL as plain text through the system chooser.
                    Intent actionIntent = new Intent(Intent.ACTION_SEND);
                    actionIntent.setType("text/plain");
                    actionIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getLinkPreviewUrl(linkBean, true));
                    actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(actionIntent, getString(R.string.share_to)));
                    break;
                default:
                    break;
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 14dp left, right and bottom; only the first also gets 14dp on
                // top, so the gap between items is 14dp rather than 28dp.
                outRect.bottom = SizeUtils.dp2px(14);
                outRect.left = SizeUtils.dp2px(14);
                outRect.right = SizeUtils.dp2px(14);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(14);
                }
            }
        });
    }

    private void initEvents() {
        // load mode: 1 = refresh, 2 = load more
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 however far paging had gone.
            mPage = 1;
            mPresenter.getLinksUnderDomain(mDomainId, mDomain, mPage, 1);
        });
        // Load more asks for the current mPage, which onQuerySuccess has already advanced. For
        // example, after a refresh of page 1 returns items, mPage is 2, so load more requests page
        // 2.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getLinksUnderDomain(mDomainId, mDomain, mPage, 2));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onQuerySuccess(List<LinkBean> beans, int dataLoadMode) {
        // Both indicators are stopped whatever the mode, since only one of them is running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // An empty page leaves mPage unchanged, so the next load more asks for the same page
        // again.
        if (beans.size() != 0) {
            mPage++;
        }
        // A mode other than 1 or 2 stops the indicators but leaves the list unchanged.
        switch (dataLoadMode) {
            case 1:
                mAdapter.replaceData(beans);
                break;
            case 2:
                mAdapter.addData(beans);
                break;
        }
    }

    @Override
    public void onError(String message) {
        // The list and mPage are left as they were, so retrying requests the same page.
        showMessage(message);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Subscriber(tag = "delete_link")
    public void onLinkDeletedEvent(String linkUuid) {
        // Linear search by id that removes only the first match; with no match, nothing changes.
        // TextUtils.equals also handles null ids.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (TextUtils.equals(mAdapter.getData().get(i).id, linkUuid)) {
                mAdapter.remove(i);
                break;
            }
        }
    }
}
