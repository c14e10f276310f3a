/*
 * Runs the link search screen: text typed in the search box goes to the presenter, and results
 * come back through onSearchSuccess or onError. The list either replaces its contents (loadType 1)
 * or appends a page (loadType 2). mPage is shared by every search trigger, and it advances only
 * when a page comes back non-empty. Searches start from the keyboard's search key,
 * pull-to-refresh, load-more, or the keyboard closing with text present. The mSkipKeyboardSearch
 * flag keeps a keyboard-key search from being followed by a second search when that same action
 * closes the keyboard. Tapping an item opens an editor chosen by its part value, and its child
 * icons preview, analyse, copy or share the link's preview URL.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerLinkSearchComponent;
import com.meltetec.musiclink.mvp.contract.LinkSearchContract;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.presenter.LinkSearchPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.LinkQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LinkSearchActivity extends BaseActivity<LinkSearchPresenter> implements LinkSearchContract.View {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private LinkQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Next page to request, starting at 1; every fresh search resets it to 1 before calling the
     * presenter.
     */
    private int mPage = 1;
    /**
     * Set when a keyboard search hides the keyboard, so the resulting keyboard change does not
     * search again.
     */
    private boolean mSkipKeyboardSearch;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app component and this view, then injects the
        // presenter into mPresenter.
        DaggerLinkSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_link_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Opens the keyboard on the search box as soon as the screen is set up.
        KeyboardUtils.showSoftInput(mEtSearch);
        initRecyclerView();
        initEvents();
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter = new LinkQuickAdapter(R.layout.recycle_item_link, new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LinkBean linkBean = (LinkBean) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("link_id", linkBean.id);
            // open the editor that matches the link type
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
                default:
                    break;
            }
        });
        // Copy and share both use the same getLinkPreviewUrl(linkBean, true) value that the
        // preview screen loads.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LinkBean linkBean = (LinkBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_preview:
                    Bundle bundle = new Bundle();
                    bundle.putString("title", linkBean.title);
                    bundle.putString("url", CommonUtils.getLinkPreviewUrl(linkBean, true));
                    Intent intent = new Intent(this, Html5Activity.class);
                    intent.putExtras(bundle);
                    launchActivity(intent);
                    break;
                case R.id.iv_analysis:
                    Intent intent1 = new Intent(this, InsightsActivity.class);
                    intent1.putExtra("link_id", linkBean.id);
                    intent1.putExtra("part", linkBean.part);
                    launchActivity(intent1);
                    break;
                case R.id.iv_copy:
                    CommonUtils.copyText(CommonUtils.getLinkPreviewUrl(linkBean, true), this);
                    ToastUtils.showShort(R.string.copy_success);
                    break;
                case R.id.iv_share:
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.setType("text/plain");
                    textIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getLinkPreviewUrl(linkBean, true));
                    textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(textIntent, getString(R.string.share_to)));
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 14dp margin at the bottom, left and right, but only the first
                // gets a top margin, so the gap between items stays 14dp rather than 28dp.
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
        //search at keyboard
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Set before hiding the keyboard so that the keyboard-change listener sees it and
                // skips its own search.
                mSkipKeyboardSearch = true;
                KeyboardUtils.hideSoftInput(this);
                mPage = 1;
                mPresenter.searchLinks(mEtSearch.getText().toString(), mPage, 1);
            }
            // Returning false leaves the action unconsumed, so the system's default handling still
            // runs.
            return false;
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            mPresenter.searchLinks(mEtSearch.getText().toString(), mPage, 1);
        });
        // Load-more does not reset mPage and asks for whatever page onSearchSuccess last advanced
        // it to. For example, a refresh that returns items moves mPage from 1 to 2, and load-more
        // then requests page 2.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.searchLinks(mEtSearch.getText().toString(), mPage, 2));

        // A search also runs whenever the keyboard closes with non-empty text, except when the
        // keyboard closes because a keyboard search has just been sent.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // A height of 0 means the keyboard has closed. The alive check keeps callbacks that
            // arrive while the activity is being torn down from starting a search.
            if (ActivityUtils.isActivityAlive(this) && height == 0 && !mSkipKeyboardSearch) { //keyboard dismissed
                String input = mEtSearch.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    mPage = 1;
                    mPresenter.searchLinks(input, mPage, 1);
                }
            }
            // Cleared on every keyboard change, so the flag only suppresses the single change that
            // follows a keyboard-key search.
            mSkipKeyboardSearch = false;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused EditText, the keyboard is hidden. That in turn fires
        // the soft-input listener above, which searches if the box holds text. The touch is still
        // passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen rectangle. The bounds are strict, so for a box with left 40 and width 200, a touch
     * at x 240 counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            final int[] l = {0, 0};
            v.getLocationInWindow(l);
            final int left = l[0];
            final int top = l[1];
            final int bottom = top + v.getHeight();
            final int right = left + v.getWidth();
            boolean result = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
            return result;
        }
        return false;
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused for later loads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // The dialog is not shown while the activity is finishing, and it is never shown twice.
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
        supportFinishAfterTransition();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        killMyself();
    }

    @Override
    public void onSearchSuccess(@Nullable List<LinkBean> linkBeans, int loadType) {
        // The page counter moves forward only for a non-empty result. An empty load-more therefore
        // leaves mPage unchanged, and the next load-more asks for the same page again.
        if (!CollectionUtils.isEmpty(linkBeans)) {
            mPage++;
        }
        // loadType 1 ends the refresh and replaces the list; loadType 2 ends load-more and
        // appends. Other values only update mPage and the empty view.
        switch (loadType) {
            case 1:
                mSmartRefreshLayout.finishRefresh();
                mAdapter.replaceData(linkBeans);
                break;
            case 2:
                mSmartRefreshLayout.finishLoadMore();
                mAdapter.addData(linkBeans);
                break;
        }
        // The empty-state layout is set only when the adapter ends up holding no links.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(inflateEmptyView());
        }
    }

    private View inflateEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.link_search_empty_view, null);
    }

    @Override
    public void onError(@NonNull String message) {
        showMessage(message);
        // Both refresh and load-more are finished, because this method does not know which one
        // started the failed request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Receives the id of a deleted link and removes the first list entry with that id. The break
     * stops the loop after a single removal, so it never reads indexes that the removal has
     * shifted.
     */
    @Subscriber(tag = "delete_link")
    public void onLinkDeletedEvent(String linkId) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (TextUtils.equals(mAdapter.getData().get(i).id, linkId)) {
                mAdapter.remove(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the activity is destroyed, so it is not left
        // showing over a finished activity.
        hideLoading();
        super.onDestroy();
    }
}
