/*
 * Lets the user view, reorder and save the music services of one link: listen and buy services
 * when the "part" extra is 1, pre-save services when it is 3. initData must run first; it reads
 * the intent into mDatas, a flat list in which header rows built with type 2 sit in front of the
 * service rows. The adapter shares that list, so drags, the sort toggle and the pre-save update
 * event all change it in place. The toolbar button then splits it back into sections and sends it
 * through the presenter as a JSON body.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerMusicServiceEditComponent;
import com.meltetec.musiclink.mvp.contract.MusicServiceEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.SortServiceRequestBody;
import com.meltetec.musiclink.mvp.presenter.MusicServiceEditPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.MusicServiceEditQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 音乐服务编辑页面（排序）
 */
public class MusicServiceEditActivity extends BaseActivity<MusicServiceEditPresenter> implements MusicServiceEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sort)
    TextView mTvSort;

    /**
     * Taken from theme.ptype in part 1. Value 1 sends only listen services, value 2 also builds a
     * buy section, and any other value only shows a toast on save.
     */
    private int mThemeType;
    /**
     * Comes from the "part" extra and defaults to 1; only 1 and 3 lead to any branch.
     */
    private int mLinkType;
    private String mLinkId;
    /**
     * Set only in part 3, once the release time has passed; it is handed to the adapter.
     */
    private boolean mReleased;
    private List<PlatformBean> mDatas;
    private MusicServiceEditQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMusicServiceEditComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_music_service_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initRecyclerView();
    }

    private void initToolbar() {
        setTitle(R.string.edit_music_services);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Builds rows in screen order. For part 1: a listen header, then the listens with action
     * "play"; then, for theme 2, a buy header and the buys with action "buy". The buy header is
     * added even when there are no buys, which lets the save step always find it. A null detail
     * leaves the list empty.
     */
    private void initDatas() {
        mDatas = new ArrayList<>();
        Intent intent = getIntent();
        mLinkId = intent.getStringExtra("link_id");
        mLinkType = intent.getIntExtra("part", 1);
        LinkDetail currentLinkDetail = intent.getParcelableExtra("detail");
        if (currentLinkDetail != null) {
            switch (mLinkType) {
                case 1:
                    mThemeType = currentLinkDetail.theme.ptype;
                    if (currentLinkDetail.listens != null && currentLinkDetail.listens.size() > 0) {
                        mDatas.add(new PlatformBean(2, getString(R.string.listen)));
                        for (PlatformBean info : currentLinkDetail.listens) {
                            info.itemType = 1;
                            info.action = getString(R.string.play);
                        }
                        mDatas.addAll(currentLinkDetail.listens);
                    }
                    if (mThemeType == 2) {
                        mDatas.add(new PlatformBean(2, getString(R.string.buy)));
                        if (currentLinkDetail.buys != null && currentLinkDetail.buys.size() > 0) {
                            for (PlatformBean info : currentLinkDetail.buys) {
                                info.itemType = 1;
                                info.action = getString(R.string.buy);
                            }
                            mDatas.addAll(currentLinkDetail.buys);
                        }
                    }
                    break;
                case 3:
                    /* to test if pre-save had released */
                    if (CommonUtils.hasExpired(currentLinkDetail.basic.releasedUTC)) {
                        mReleased = true;
                    }
                    // Assumes musics is not null whenever the part is 3.
                    for (PlatformBean info : currentLinkDetail.musics) {
                        info.itemType = 1;
                    }
                    mDatas.addAll(currentLinkDetail.musics);
                    break;
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicServiceEditQuickAdapter(mDatas, mReleased);
        // Taps open an editor only while rows are not in sort mode, so a drag is never taken for a
        // tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlatformBean bean = (PlatformBean) adapter.getItem(position);
            if (!bean.showDrag) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                switch (mLinkType) {
                    case 1:
                        intent.setClass(this, MusicInfoEditActivity.class);
                        // An empty id becomes 0; otherwise the id must be decimal digits for
                        // Integer.valueOf to parse it.
                        bundle.putInt("id", TextUtils.isEmpty(bean.id) ? 0 : Integer.valueOf(bean.id));
                        intent.putExtras(bundle);
                        launchActivity(intent);
                        break;
                    case 3:
                        intent.setClass(this, PreSaveInfoEditActivity.class);
                        // The position goes with the bean so that onUpdatePreSaveEvent can put the
                        // edited copy back in the same row.
                        bundle.putInt("pos", position);
                        bundle.putParcelable("platform", bean);
                        intent.putExtras(bundle);
                        launchActivity(intent);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row whose view type is not 2 gets 15dp below it. The first row also gets
                // 10dp above it.
                if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != 2) {
                    outRect.bottom = SizeUtils.dp2px(15);
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
            }
        });
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Timber.tag(TAG).d("onItemDragStart");
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Timber.tag(TAG).d("onItemDragMoving");
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder source, int to) {
                Timber.tag(TAG).d("onItemDragEnd");
            }
        };
        /* the first row cannot be a drop target */
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // For part 1 this keeps the listen header at index 0, which the theme 1 save step
                // drops without checking it.
                return target.getAdapterPosition() != 0;
            }
        };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Drags start from the row's iv_sort view.
        mAdapter.enableDragItem(mItemTouchHelper, R.id.iv_sort, false);
        mAdapter.setOnItemDragListener(onItemDragListener);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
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

    @OnClick({R.id.toolbar_right, R.id.tv_sort})
    public void onViewClicked(View view) {
        // The adapter's list, already in the order the user dragged it to.
        List<PlatformBean> datas = mAdapter.getData();
        switch (view.getId()) {
            case R.id.toolbar_right:
                switch (mLinkType) {
                    case 1:
                        if (mThemeType == 1) {
                            SortServiceRequestBody reqParams = new SortServiceRequestBody();
                            /* drop the "listen" section header before sending */
                            if (datas.size() > 0) {
                                // A copy without the header is sent; the adapter's own list is
                                // left as it is.
                                reqParams.music_l = new ArrayList<>(datas.subList(1, datas.size()));
                            } else {
                                reqParams.music_l = new ArrayList<>();
                            }
                            reqParams.music_b = new ArrayList<>();
                            mPresenter.editMusicService(mLinkId,
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(reqParams)));
                        } else if (mThemeType == 2) {
                            // Finds the buy header by its section name; with duplicates the last
                            // match wins. Example: listen header at 0, listens at 1 and 2, buy
                            // header at 3, one buy at 4, so buyPos is 3.
                            int buyPos = 0;
                            for (PlatformBean bean : datas) {
                                if (TextUtils.equals(bean.sectionName, getString(R.string.buy))) {
                                    buyPos = datas.indexOf(bean);
                                }
                            }
                            SortServiceRequestBody reqParams = new SortServiceRequestBody();
                            // With that example, music_l is rows 1 to 2 and music_b is row 4. With
                            // no listen header, buyPos is 0 and Math.min gives the empty range 0
                            // to 0. These are subList views of the adapter's list, not copies.
                            reqParams.music_l = datas.subList(Math.min(1, buyPos), buyPos);
                            reqParams.music_b = datas.subList(buyPos + 1, datas.size());
                            mPresenter.editMusicService(mLinkId,
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(reqParams)));
                        } else {
                            ToastUtils.showShort("Something weng wrong.");
                        }
                        break;
                    case 3:
                        // The whole list is serialized as-is, with no headers to strip, and
                        // wrapped under "musics".
                        JSONObject object = new JSONObject();
                        try {
                            object.put("musics", new JSONArray(GsonUtils.toJson(datas)));
                            mPresenter.editPreSaveMusicService(mLinkId,
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
                        } catch (JSONException e) {
                            // If the JSON cannot be re-parsed, the error is only printed and no
                            // request is sent.
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case R.id.tv_sort:
                // The label text doubles as the mode flag: "sort" means drag mode is off, so it
                // switches on.
                if (TextUtils.equals(getString(R.string.sort), mTvSort.getText())) {
                    mTvSort.setText(R.string.done);
                    // Every row, headers included, gets the flag; the adapter and the tap handler
                    // read it.
                    for (PlatformBean bean : datas) {
                        bean.showDrag = true;
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mTvSort.setText(R.string.sort);
                    for (PlatformBean bean : datas) {
                        bean.showDrag = false;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the window goes away.
        hideLoading();
        super.onDestroy();
    }

    /**
     * Receives edits from the pre-save editor together with the position that was sent to it.
     */
    @Subscriber(tag = "updatePreSaveInfo")
    public void onUpdatePreSaveEvent(Bundle bundle) {
        int pos = bundle.getInt("pos");
        PlatformBean platformBean = bundle.getParcelable("platform");
        // The returned bean is marked again as a regular service row before it replaces the old
        // one.
        platformBean.itemType = 1;
        mAdapter.setData(pos, platformBean);
    }
}
