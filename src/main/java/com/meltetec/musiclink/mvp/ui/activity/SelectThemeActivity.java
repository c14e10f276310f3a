/*
 * Shows a two-column, paged grid of themes with pull-to-refresh and load-more, and lets the user
 * preview a theme and apply it. initData reads the intent extras, sets up the status view, the
 * grid and the refresh listeners, and then asks the presenter for the first page. Results come
 * back through onQuerySuccess or onError with a loadType: 1 replaces the list and 2 appends to it.
 * mPage is shared by these paths and advances only after a non-empty page. Applying a theme
 * arrives as an event tagged applyTheme and is passed to the presenter with the link id from the
 * intent.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerSelectThemeComponent;
import com.meltetec.musiclink.mvp.contract.SelectThemeContract;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.presenter.SelectThemePresenter;
import com.meltetec.musiclink.mvp.ui.adapter.ThemeQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.GridSpacingItemDecoration;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.meltetec.musiclink.mvp.ui.widget.ThemePreviewBottomPpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 切换主题
 */
public class SelectThemeActivity extends BaseActivity<SelectThemePresenter> implements SelectThemeContract.View {

  @BindView(R.id.rv_themes)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.multiple_status_view)
  MultipleStatusView mMultipleStatusView;

  private ThemeQuickAdapter mAdapter;
  /**
   * Next page to request; it is reset to 1 on refresh and incremented after each non-empty result.
   */
  private int mPage = 1;
  private LoadingDialog mLoadingDialog;
  private int mType;
  /**
   * Boxed so it stays null when the intent has no subType extra; it is passed to the presenter as
   * is.
   */
  private Integer mSubType;
  private String mLinkId;
  /**
   * Theme passed in by the caller; when it is null, no grid item is marked current and the preview
   * popup is opened with false.
   */
  private ThemeBean mThemeBean;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerSelectThemeComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_select_theme;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initToolbar();
    // Extras are read before the first request so that mType and mSubType are set when loadNet
    // runs.
    initDatas();
    initMultipleStatusView();
    initRecyclerView();
    initEvents();
    loadNet();
  }

  private void initToolbar() {
    setTitle(R.string.select_theme);
  }

  private void initDatas() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // getInt returns 0 when the type extra is absent.
      mType = bundle.getInt("type");
      if (bundle.containsKey("link_id")) {
        mLinkId = bundle.getString("link_id");
      }
      if (bundle.containsKey("theme")) {
        mThemeBean = bundle.getParcelable("theme");
      }
      if (bundle.containsKey("subType")) {
        mSubType = bundle.getInt("subType");
      }
    }
  }

  private void initMultipleStatusView() {
    mMultipleStatusView.showLoading();
    // Retry shows the loading state again and repeats the request with the current mPage.
    mMultipleStatusView.setOnRetryClickListener(v -> {
      mMultipleStatusView.showLoading();
      loadNet();
    });
  }

  private void initRecyclerView() {
    ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(this, 2));
    mAdapter = new ThemeQuickAdapter(R.layout.recycle_item_theme, new ArrayList<>());
    // Each tap opens a bottom popup previewing the tapped theme; the popup is told the type and
    // whether a current theme was passed in.
    mAdapter.setOnItemClickListener((adapter, view, position) -> new XPopup.Builder(this)
            .asCustom(new ThemePreviewBottomPpw(this, mThemeBean != null,
                    (ThemeBean) adapter.getItem(position), mType))
            .show());
    mAdapter.openLoadAnimation(2);
    // Plays the load animation on every bind, not only the first time an item appears.
    mAdapter.isFirstOnly(false);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)));
  }

  private void initEvents() {
    mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
      // Refresh restarts paging at page 1 with loadType 1, so the result replaces the list;
      // load-more reuses mPage with loadType 2, so its results are appended.
      mPage = 1;
      mPresenter.getThemeList(mPage, mType, mSubType, 1);
    });
    mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getThemeList(mPage, mType, mSubType, 2));
  }

  private void loadNet() {
    mPresenter.getThemeList(mPage, mType, mSubType, 1);
  }

  @Override
  public void onQuerySuccess(List<ThemeBean> beanList, int loadType) {
    mMultipleStatusView.showContent();
    // Both finish calls run on every success, because this method cannot tell which gesture
    // started the request.
    mSmartRefreshLayout.finishRefresh();
    mSmartRefreshLayout.finishLoadMore();
    switch (loadType) {
      case 1:
        mAdapter.replaceData(beanList);
        break;
      case 2:
        mAdapter.addData(beanList);
        break;
      default:
    }
    // An empty page leaves mPage unchanged, so a later load-more asks for the same page again.
    // Example: refresh returns 10 items and mPage goes from 1 to 2; load-more of page 2 returns 0
    // items and mPage stays 2.
    if (beanList.size() != 0) {
      mPage++;
    }

    //标记当前主题
    for (ThemeBean themeBean : mAdapter.getData()) {
      if (mThemeBean == null) continue;
      // When the passed theme has id 1, the first item in the list is marked current whatever its
      // own id is; otherwise the item with a matching id is marked, and the loop stops at the
      // first item it marks.
      if (mThemeBean.id == 1) {
        themeBean.current = true;
        break;
      }
      if (mThemeBean.id == themeBean.id) {
        themeBean.current = true;
        break;
      }
    }
  }

  @Override
  public void onError(String message, int loadType) {
    if (!TextUtils.isEmpty(message)) {
      showMessage(message);
    }
    mSmartRefreshLayout.finishRefresh();
    mSmartRefreshLayout.finishLoadMore();
    // Only a failed first-page load switches to the error screen; a failed load-more keeps the
    // current list on screen.
    if (loadType == 1) {
      mMultipleStatusView.showError();
    }
  }

  @Override
  public void showLoading() {
    // The dialog is created on first use and then reused; it is not shown while the activity is
    // finishing.
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
    }
    if (!isFinishing() && !mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
  }

  @Override
  public void hideLoading() {
    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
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

  @Override
  public void killMyself() {
    finish();
  }

  @Subscriber(tag = "applyTheme")
  public void onApplyThemeEvent(Integer id) {
    mPresenter.applyTheme(mLinkId, id);
  }
}
