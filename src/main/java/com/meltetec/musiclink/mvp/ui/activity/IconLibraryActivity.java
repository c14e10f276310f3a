/*
 * Shows a picker of icons grouped by category: a list of categories drives a three-column grid,
 * which pages its contents from the presenter through a pull-to-refresh layout. Tapping a category
 * resets paging and starts a refresh. The presenter answers through onLoadIconSuccess or
 * onLoadIconError, which fill the grid and close the refresh or load-more state. Choosing an icon
 * posts it on the event bus as "change_icon" and closes the screen. An upload runs from the image
 * picker through a storage token to the image upload, whose URL is posted as "update_icon"; an
 * "upload_icon" event then has the presenter save the icon.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.QiNiuUtils;
import com.meltetec.musiclink.di.component.DaggerIconLibraryComponent;
import com.meltetec.musiclink.mvp.contract.IconLibraryContract;
import com.meltetec.musiclink.mvp.model.entity.IconModel;
import com.meltetec.musiclink.mvp.model.entity.IconTypeModel;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.presenter.IconLibraryPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.IconQuickAdapter;
import com.meltetec.musiclink.mvp.ui.adapter.IconTypeQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.meltetec.musiclink.mvp.ui.widget.UploadIconCenterPpw;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 图标库
 */
public class IconLibraryActivity extends BaseActivity<IconLibraryPresenter> implements IconLibraryContract.View {

    @BindView(R.id.rv_types)
    RecyclerView mRvTypes;
    @BindView(R.id.rv_icons)
    RecyclerView mRvIcons;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private IconQuickAdapter mIconAdapter;
    /**
     * Next page to request: reset to 1 on refresh and on a category change, and advanced after
     * each successful load.
     */
    private int mPage = 1;
    /**
     * Index of the selected category; it starts at 0 to match the first entry, which is built
     * already selected.
     */
    private int mLastSelectedPosition;
    /**
     * Category id passed to getIconList; it stays null until a category is tapped.
     */
    private String mIconType;
    private LoadingDialog mLoadingDialog;
    /**
     * Local path of the picked image, set in onActivityResult and read when the upload token
     * arrives.
     */
    private String mIconPath;
    private static final int REQUEST_CODE_CHOOSE = 213;
    /**
     * True while the "upload" category is selected; it decides whether the grid keeps an add tile
     * as its last item.
     */
    private boolean isUpload;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIconLibraryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_icon_library;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initEvents();
        mRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setTitle(R.string.icon_library);
    }

    private void initRecyclerView() {
        List<IconTypeModel> iconTypeModels = new ArrayList<>();
        // Built selected so the list's initial state agrees with mLastSelectedPosition being 0.
        IconTypeModel model1 = new IconTypeModel("1", getString(R.string.social), true);
        iconTypeModels.add(model1);
        IconTypeModel model2 = new IconTypeModel("upload", getString(R.string.uploads));
        iconTypeModels.add(model2);
        ArmsUtils.configRecyclerView(mRvTypes, new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRvTypes.getItemAnimator()).setSupportsChangeAnimations(false);
        IconTypeQuickAdapter iconTypeQuickAdapter = new IconTypeQuickAdapter(iconTypeModels);
        iconTypeQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Re-tapping the selected category does nothing, so no reload is started.
            if (position != mLastSelectedPosition) {
                // Clears a previous no-more-data state so the new category can load more pages.
                mRefreshLayout.setNoMoreData(false);
                mPage = 1;
                IconTypeModel model = (IconTypeModel) adapter.getItem(position);
                isUpload = "upload".equals(model.id);
                model.isSelected = true;
                mIconType = model.id;
                adapter.notifyItemChanged(position);
                // Deselects the previous entry and records the new index before refreshing with
                // the new mIconType.
                IconTypeModel lastSelected = (IconTypeModel) adapter.getItem(mLastSelectedPosition);
                lastSelected.isSelected = false;
                adapter.notifyItemChanged(mLastSelectedPosition);
                mLastSelectedPosition = position;
                mRefreshLayout.autoRefresh();
            }
        });
        mRvTypes.setAdapter(iconTypeQuickAdapter);
        mRvTypes.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the first category gets top spacing; every entry gets 20dp below it.
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }
                outRect.bottom = SizeUtils.dp2px(20);
            }
        });

        // Icons
        ArmsUtils.configRecyclerView(mRvIcons, new GridLayoutManager(this, 3));
        mIconAdapter = new IconQuickAdapter(R.layout.recycle_item_icon, new ArrayList<>());
        // Items scale in, and isFirstOnly(false) replays the animation each time an item scrolls
        // into view, not only the first time.
        mIconAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mIconAdapter.isFirstOnly(false);
        mIconAdapter.setOnItemClickListener((adapter, view, position) -> {
            IconModel item = (IconModel) adapter.getItem(position);
            // Only the add tile is built from a drawable id, so a nonzero imgResId opens the
            // upload popup instead of choosing an icon.
            if (item.imgResId != 0) {
                new XPopup.Builder(this)
                        .asCustom(new UploadIconCenterPpw(this))
                        .show();
            } else {
                // The chosen icon travels as a Parcelable under "icon" to the "change_icon"
                // subscriber, and the screen then closes.
                Bundle bundle = new Bundle();
                bundle.putParcelable("icon", item);
                EventBus.getDefault().post(bundle, "change_icon");
                killMyself();
            }
        });
        mRvIcons.setAdapter(mIconAdapter);
        mRvIcons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Positions 0 to 2 form the first row of the three-column grid, so only that row
                // gets top spacing.
                if (position == 0 || position == 1 || position == 2) {
                    outRect.top = SizeUtils.dp2px(15);
                }
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
    }

    private void initEvents() {
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // A zero finish duration closes the footer at once when a page arrives.
        classicsFooter.setFinishDuration(0);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 2: load more
                mPresenter.getIconList(mPage, mIconType, 2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so a success leaves mPage at 2 for the
                // next load-more.
                mPage = 1;
                // 1: refresh
                mPresenter.getIconList(mPage, mIconType, 1);
            }
        });
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            // Created on first use and reused after that.
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Not shown while the activity is finishing, because its window is being removed.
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

    @Override
    public void onLoadIconSuccess(List<IconModel> data, int from) {
        // Null or empty data becomes an empty list, so the page still advances and the
        // no-more-data branch below runs.
        if (CollectionUtils.isEmpty(data)) {
            data = new ArrayList<>();
        }
        // For example, a refresh requests page 1, and this line sets mPage to 2 for the next
        // load-more.
        mPage++;
        int cacheSize = data.size();
        mRefreshLayout.finishRefresh(0);
        switch (from) {
            case 1:
                mIconAdapter.replaceData(data);
                if (isUpload) {
                    // The add tile is appended after each refresh in the upload category, keeping
                    // it last.
                    mIconAdapter.addData(new IconModel(R.drawable.product_image_icon_add));
                }
                break;
            case 2:
                if (isUpload) {
                    // Inserts the new page just before the add tile: with [a, b, add] and a page
                    // [c], the index is 2 and the grid becomes [a, b, c, add].
                    mIconAdapter.addData(mIconAdapter.getData().size() - 1, data);
                } else {
                    mIconAdapter.addData(data);
                }
                break;
        }

        // An empty page marks the list as complete, so load-more stops until the no-more-data flag
        // is cleared.
        if (cacheSize == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadIconError(String message) {
        showMessage(message);
        // Closes both states because either a refresh or a load-more may have started the request.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onIconUploadSuccess() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onTokenGetSuccess(QiNiuBean data) {
        // Uploads the image at mIconPath with the fetched token; the loading dialog is closed on
        // both success and error.
        QiNiuUtils.putImg(data, mIconPath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String url) {
                hideLoading();
                EventBus.getDefault().post(url, "update_icon");
            }

            @Override
            public void onSuccess(List<String> urls) {
            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.showShort("Image upload failed!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Only the first selected item is used.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (CollectionUtils.isNotEmpty(selectList)) {
                LocalMedia media = selectList.get(0);
                // The path is taken in order: compressed, then cropped, then original, and finally
                // the plain path converted by CommonUtils.toFilePath.
                if (media.isCompressed()) {
                    mIconPath = media.getCompressPath();
                } else if (media.isCut()) {
                    mIconPath = media.getCutPath();
                } else if (media.isOriginal()) {
                    mIconPath = media.getOriginalPath();
                } else {
                    mIconPath = CommonUtils.toFilePath(media.getPath());
                }
                // The token reply arrives in onTokenGetSuccess, which performs the upload.
                mPresenter.getQiNiuToken();
            }
        }
    }

    /**
     * Receives the image URL, title and link under "img", "title" and "link"; a successful save
     * calls onIconUploadSuccess, which refreshes the grid.
     */
    @Subscriber(tag = "upload_icon")
    public void onUploadIconEvent(Bundle bundle) {
        String iconUrl = bundle.getString("img");
        String title = bundle.getString("title");
        String link = bundle.getString("link");
        mPresenter.uploadIcon(iconUrl, title, link);
    }
}
