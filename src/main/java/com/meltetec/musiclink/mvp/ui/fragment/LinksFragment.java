/*
 * Shows the user's links as a paged, pull-to-refresh list. Each row can open an editor, share,
 * copy, preview, or show insights, and the screen sometimes prompts for an in-app review. Every
 * load goes through loadNet, which passes the shared sort, type and page state to the presenter.
 * The presenter answers through onQuerySuccess or onError, where loadType 1 means replace the list
 * and 2 means append. mPage is reset to 1 before full reloads and advances only after a page with
 * rows arrives. Sort choices arrive as a "linkSort" bus event.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerLinksComponent;
import com.meltetec.musiclink.mvp.contract.LinksContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.presenter.LinksPresenter;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventProfileActivity;
import com.meltetec.musiclink.mvp.ui.activity.Html5Activity;
import com.meltetec.musiclink.mvp.ui.activity.InsightsActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkSearchActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SmartEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketsEditActivity;
import com.meltetec.musiclink.mvp.ui.adapter.LinkQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.SelectLinkTypeBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SortBottomPpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * loadNet dereferences mPresenter, so injection through setupFragmentComponent must have happened
 * before initData or any refresh listener fires.
 */
public class LinksFragment extends BaseFragment<LinksPresenter> implements LinksContract.View {
    @BindView(R.id.rv_links)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    private LinkQuickAdapter mAdapter;
    /**
     * Becomes true once a sort event arrives and is never reset in this class. It is forwarded to
     * the presenter and decides which empty-state layout is shown.
     */
    private boolean isSort;
    /**
     * Next page to request, starting at 1. It is reset to 1 before refresh, sort, show and resume
     * reloads, and incremented in onQuerySuccess only when a response brought rows.
     */
    private int mPage = 1;
    /**
     * Current sort key and type filter. They are sent with every request and handed to the sort
     * sheet so it opens on the current choice, and onSortEvent replaces both together.
     */
    private String mSort = "updated";
    private int mType = 0;
    /**
     * 进入Links页面的总计数
     */
    private int mEnterCount;
    /**
     * Created in getReviewInfo. mReviewInfo stays null until the asynchronous review-flow request
     * succeeds, and launchReview does nothing while it is null.
     */
    private ReviewManager mReviewManager;
    private ReviewInfo mReviewInfo;

    public static LinksFragment newInstance() {
        LinksFragment fragment = new LinksFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter into it.
        DaggerLinksComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_links, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mFakeStatusBar, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        // The review info is requested up front because the request completes later and
        // launchReview needs its result.
        getReviewInfo();
        initMultipleStatusView();
        initRecyclerView();
        initEvents();
        // The first load uses loadType 1 with the default page 1, so its result replaces the empty
        // adapter data.
        loadNet(1, isSort);
    }

    private void getReviewInfo() {
        mReviewManager = ReviewManagerFactory.create(mContext);
        Task<ReviewInfo> request = mReviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                mReviewInfo = task.getResult();
            } else {
                // There was some problem, log the error.
                Timber.tag(TAG).d("reviewInfo 获取失败");
            }
        });
    }

    private void initMultipleStatusView() {
        mMultipleStatusView.showLoading();
        // Retry from the error page shows the spinner again and repeats a full replace load with
        // the current sort and type.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet(1, isSort);
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));

        mAdapter = new LinkQuickAdapter(R.layout.recycle_item_link, new ArrayList<>());
        // A row tap opens the editor that matches the link's part code, passing only the link id.
        // Part values without a case, such as 7 or 0, open nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LinkBean itemData = (LinkBean) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("link_id", itemData.id);

            switch (itemData.part) {
                case 1:
                    intent.setClass(mContext, LinkEditActivity.class);
                    launchActivity(intent);
                    break;
                case 2:
                    intent.setClass(mContext, SmartEditActivity.class);
                    launchActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, PreSaveEditActivity.class);
                    launchActivity(intent);
                    break;
                case 4:
                    intent.setClass(mContext, SocialUnlockEditActivity.class);
                    launchActivity(intent);
                    break;
                case 5:
                    intent.setClass(mContext, TicketsEditActivity.class);
                    launchActivity(intent);
                    break;
                case 6:
                    intent.setClass(mContext, EventProfileActivity.class);
                    launchActivity(intent);
                    break;
                case 8:
                    intent.setClass(mContext, ArtistPageActivity.class);
                    launchActivity(intent);
                    break;
            }
        });
        // Taps on a row's icons do one of four things: share through a system chooser, open
        // insights with the id and part, copy the URL, or open it in the in-app web page. Each
        // action first logs an analytics event.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LinkBean itemData = (LinkBean) adapter.getItem(position);
            int itemId = view.getId();
            if (itemId == R.id.iv_share) {
                TCAgent.onEvent(mContext, "ShareLinkHome");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared, copied and previewed text are all the same URL, built by
                // CommonUtils.getLinkPreviewUrl from the row's data.
                shareIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getLinkPreviewUrl(itemData, true));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_to)));
            } else if (itemId == R.id.iv_analysis) {
                TCAgent.onEvent(mContext, "InsightsLinkHome");
                Intent analysisIntent = new Intent(mContext, InsightsActivity.class);
                analysisIntent.putExtra("link_id", itemData.id);
                analysisIntent.putExtra("part", itemData.part);
                launchActivity(analysisIntent);
            } else if (itemId == R.id.iv_copy) {
                TCAgent.onEvent(mContext, "CopyLinkHome");
                CommonUtils.copyText(CommonUtils.getLinkPreviewUrl(itemData, true), mContext);
                ToastUtils.showShort(R.string.copy_success);
            } else if (itemId == R.id.iv_preview) {
                TCAgent.onEvent(mContext, "PreviewLinkHome");
                Bundle bundle = new Bundle();
                bundle.putString("title", itemData.title);
                bundle.putString("url", CommonUtils.getLinkPreviewUrl(itemData, true));
                Intent intent = new Intent(mContext, Html5Activity.class);
                intent.putExtras(bundle);
                launchActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Every item gets 14dp at the bottom, left and right, and only the first item gets 14dp on
        // top. The gap between neighbours is therefore 14dp rather than 28dp.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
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
        // Focusing the search box immediately opens the search screen, with a shared-element
        // transition named "search" on the box. The cast requires the hosting context to be an
        // AppCompatActivity.
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Intent intent = new Intent(mContext, LinkSearchActivity.class);
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) mContext, mEtSearch, "search");
                Bundle bundle = optionsCompat.toBundle();
                startActivity(intent, bundle);
            }
        });
        // Pull-to-refresh restarts paging at page 1 and replaces the list.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            loadNet(1, isSort);
        });
        // Load more keeps mPage, which onQuerySuccess has already advanced past the last page that
        // had rows, and appends the result (loadType 2).
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNet(2, isSort));
    }

    /**
     * The isSort parameter shadows the field, and every caller passes the field. loadType travels
     * through the presenter and comes back in onQuerySuccess or onError to tell replace from
     * append.
     */
    private void loadNet(int loadType, boolean isSort) {
        mPresenter.getLinks(mSort, mType, mPage, loadType, isSort);
    }

    /**
     * The create button opens the link-type sheet. The sort button opens a sheet seeded with the
     * current sort and type. mSort and mType change only when a "linkSort" event reaches
     * onSortEvent.
     */
    @OnClick({R.id.iv_create_link, R.id.iv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_create_link:
                TCAgent.onEvent(mContext, "AddLinkHome");
                new XPopup.Builder(mContext)
                        .asCustom(new SelectLinkTypeBottomPpw(mContext))
                        .show();
                break;
            case R.id.iv_sort:
                TCAgent.onEvent(mContext, "FilterHome");
                new XPopup.Builder(mContext)
                        .asCustom(new SortBottomPpw(mContext, mSort, mType))
                        .show();
                break;
        }
    }

    @Override
    public void onQuerySuccess(List<LinkBean> data, int loadType, boolean isSort) {
        // Any success, including an empty page, switches to the content view and ends the refresh
        // spinner.
        mMultipleStatusView.showContent();
        mSmartRefreshLayout.finishRefresh();
        // loadType 1 replaces the whole list and 2 appends. Any other value leaves the data as it
        // was.
        switch (loadType) {
            case 1:
                mAdapter.replaceData(data);
                break;
            case 2:
                mAdapter.addData(data);
                break;
        }
        if (mAdapter.getData().size() == 0) {
            // The empty view depends on whether a sort has ever been applied.
            mAdapter.setEmptyView(inflateEmptyView(isSort ? R.layout.empty_view_link_sort : R.layout.empty_view_links));
        } else {
            mSmartRefreshLayout.finishLoadMore();
            // Paging advances only when this response had rows. For example, page 1 returns 10
            // rows, so mPage becomes 2 and the next load-more asks for page 2. If page 3 then
            // comes back empty, mPage stays 3 and the next load-more asks for page 3 again.
            if (data.size() != 0) {
                mPage = mPage + 1;
            }
        }
    }

    private View inflateEmptyView(int layoutId) {
        // The view is inflated without a parent, and both empty layouts must contain
        // btn_create_link. Its button opens the same link-type sheet as the toolbar button.
        View emptyView = LayoutInflater.from(mContext).inflate(layoutId, null);
        emptyView.findViewById(R.id.btn_create_link).setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .asCustom(new SelectLinkTypeBottomPpw(mContext))
                    .show();
        });
        return emptyView;
    }

    @Override
    public void onError(String msg, int loadType) {
        showMessage(msg);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (loadType == 1) {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages appear as a snackbar through ArmsUtils, and a null message fails the check.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Finishing casts the context, so the host must be an AppCompatActivity.
     */
    @Override
    public void killMyself() {
        ((AppCompatActivity) mContext).finish();
    }

    /**
     * The bundle must carry "sort" and "type". The sort flag is set, paging restarts at 1, and the
     * list is replaced.
     */
    @Subscriber(tag = "linkSort")
    public void onSortEvent(Bundle args) {
        isSort = true;
        mSort = args.getString("sort");
        mType = args.getInt("type");
        mPage = 1;
        loadNet(1, isSort);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Hiding and showing a fragment does not run onResume or onPause. So a show reloads from page
     * 1 and starts the analytics page here, and a hide ends it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPage = 1;
            loadNet(1, isSort);
            TCAgent.onPageStart(mContext, "Links");
        } else {
            TCAgent.onPageEnd(mContext, "Links");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start is logged on every resume. onPause ends it only while the fragment is not
        // hidden.
        TCAgent.onPageStart(mContext, "Links");
        // Only a visible fragment reloads and counts toward the review prompt, so resumes while
        // hidden change nothing.
        if (isVisible()) {
            // 列表数据刷新
            mPage = 1;
            loadNet(1, isSort);
            // 判断是否需要弹评分提示
            mEnterCount++;
            MMKV kv = MMKV.defaultMMKV();
            if (mEnterCount == 5) {
                // If the user has never reviewed, the prompt shows right away. Otherwise it shows
                // only when at least 120 days have passed and the stored version name differs from
                // the running app's. getTimeInterval returns 0 for a missing or unparsable time,
                // so those cases never pass.
                if (!kv.decodeBool("KEY_IS_REVIEWED")) {
                    launchReview();
                } else {
                    String lastReviewedTime = kv.decodeString("KEY_REVIEWED_TIME");
                    String lastReviewedVersion = kv.decodeString("KEY_REVIEWED_VERSION");
                    int timeInterval = getTimeInterval(lastReviewedTime);
                    if (timeInterval >= 120 && !TextUtils.equals(lastReviewedVersion, AppUtils.getAppVersionName())) {
                        launchReview();
                    }
                }
            }
        }
    }

    private void launchReview() {
        // Nothing happens while the request from getReviewInfo has not produced a ReviewInfo.
        if (mReviewInfo != null) {
            Task<Void> flow = mReviewManager.launchReviewFlow(requireActivity(), mReviewInfo);
            // When the flow completes, the current time is stored next to the flag for the 120-day
            // check in onResume. The upload to the presenter is skipped if mPresenter is null by
            // then.
            flow.addOnCompleteListener(task1 -> {
                // The flow has finished; mark as reviewed regardless of the result.
                Timber.tag(TAG).d("评价流程完成");
                MMKV kv = MMKV.defaultMMKV();
                kv.encode("KEY_IS_REVIEWED", true);
                kv.encode("KEY_REVIEWED_TIME", TimeUtils.date2String(new Date()));
                if (mPresenter != null) {
                    mPresenter.uploadReviewInfo();
                }
            });
        }
    }

    /**
     * 获取时间间隔
     *
     * @return 间隔天数
     */
    private int getTimeInterval(String reviewedTime) {
        // A null or empty stored time counts as 0 days.
        if (TextUtils.isEmpty(reviewedTime)) return 0;
        Date now = new Date();
        // Expects the pattern yyyy-MM-dd'T'HH:mm:ss'Z' read as UTC. A string in any other layout
        // fails to parse and yields 0 below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date reviewed = null;
        try {
            reviewed = format.parse(reviewedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves reviewed null, so the result is 0.
        if (reviewed == null) return 0;
        // Milliseconds are divided step by step into whole days, truncating at each step. For
        // example, 864,000,000 / 24 = 36,000,000, then / 60 = 600,000, then / 60 = 10,000, then /
        // 1000 = 10 days.
        return (int) (((now.getTime() - reviewed.getTime()) / 24) / 60 / 60 / 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the fragment is hidden, onHiddenChanged has already ended the page, so it is not
        // ended twice.
        if (!isHidden()) {
            TCAgent.onPageEnd(mContext, "Links");
        }
    }
}
