/*
 * Shows a bottom sheet where the user picks one event from a supplied list, filtering it by
 * case-insensitive name match while typing or on search. onCreate binds the views, prefills the
 * search field from the source string and builds the list. The click listener tracks one chosen
 * event through the items' selected flags and mLastSelectPos. Save posts the chosen event on the
 * "selectEvent" tag, then a "closeArtist" message, and dismisses; close only dismisses. Views are
 * unbound in onDismiss, so they must not be used after that.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.ui.adapter.EventQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectEventBottomPpw extends BottomPopupView {
    /**
     * Index in the full list of the currently selected event, or -1 when nothing has been picked yet.
     */
    private int mLastSelectPos =-1;
    private Context mContext;
    /**
     * mDatas and mDatasBackup hold the same list reference given to the constructor. mDatasBackup
     * is the unfiltered source that every filter starts from, while the adapter may be handed a
     * filtered copy.
     */
    private List<EventBean> mDatas;
    private List<EventBean> mDatasBackup;
    /**
     * Initial text for the search field. It may be null or empty, and then the field starts blank.
     */
    private String mSource;
    private EventQuickAdapter mAdapter;
    private Unbinder mUnbinder;

    @BindView(R.id.et_artist_or_url)
    EditText mEtArtistOrUrl;
    @BindView(R.id.rv_events)
    RecyclerView mRecyclerView;

    public SelectEventBottomPpw(@NonNull Context context, List<EventBean> datas, String source) {
        super(context);
        this.mContext = context;
        this.mDatas = datas;
        this.mDatasBackup = datas;
        mSource = source;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must run before initViews and initEvent, since both use the bound views; the
        // Unbinder is kept so onDismiss can release them.
        mUnbinder = ButterKnife.bind(this, bottomPopupContainer);
        initViews();
        initEvent();
    }

    private void initViews() {

        if (!TextUtils.isEmpty(mSource)) {
            mEtArtistOrUrl.setText(mSource);
            // Moves the cursor to the end of the prefilled text. The text watcher is only added
            // later in initEvent, so this prefill does not filter the list until the text is
            // edited or a search is pressed.
            mEtArtistOrUrl.setSelection(mSource.length());
        }

        // Change animations are turned off below, so notifyItemChanged on the old and new rows
        // redraws them in place instead of cross-fading.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new EventQuickAdapter(mDatas);
        // The adapter shows this view when the filter leaves no matches; its add-manually button
        // is hidden in inflateEmptyView.
        mAdapter.setEmptyView(inflateEmptyView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position refers to the list currently shown, which may be a filtered subset. The
            // item object, not the position, is therefore used to find the entry in the full list.
            EventBean item = (EventBean) adapter.getItem(position);
            item.selected = true;
            adapter.notifyItemChanged(position);
            // mLastSelectPos is an index in the full list, so it stays valid when the filter
            // changes the list the adapter shows.
            if (mLastSelectPos != -1) {
                EventBean lastSelectItem = mDatasBackup.get(mLastSelectPos);
                lastSelectItem.selected = false;
                int lastShownPos = adapter.getData().indexOf(lastSelectItem);
                if (lastShownPos != -1) {
                    adapter.notifyItemChanged(lastShownPos);
                }
            }
            // Stores the index in the full list. For example, with a full list [A, B, C] and a
            // filter showing only [C], tapping position 0 stores 2.
            mLastSelectPos = mDatasBackup.indexOf(item);
        });
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(0.5f)));
    }

    private void initEvent() {
        mEtArtistOrUrl.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(view);
                if (TextUtils.isEmpty(view.getText())) {
                    // Pressing search with an empty field restores the full list; otherwise it
                    // applies the same filter as the text watcher below.
                    mAdapter.setNewData(mDatasBackup);
                } else {
                    List<EventBean> matchList = new ArrayList<>();
                    for (EventBean eventBean : mDatasBackup) {
                        // Case-insensitive substring test, so a name of "Summer Fest" matches the
                        // query "fest".
                        if (eventBean.name.toLowerCase().contains(view.getText().toString().toLowerCase())) {
                            matchList.add(eventBean);
                        }
                    }
                    mAdapter.setNewData(matchList);
                }
            }
            // Returning false leaves the search action unconsumed, so the editor's default
            // handling still runs.
            return false;
        });
        mEtArtistOrUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the filter on every text change, so results update while typing;
                // clearing the field gives the adapter the full list again.
                if (TextUtils.isEmpty(s)) {
                    mAdapter.setNewData(mDatasBackup);
                } else {
                    List<EventBean> matchList = new ArrayList<>();
                    for (EventBean eventBean : mDatasBackup) {
                        if (eventBean.name.toLowerCase().contains(s.toString().toLowerCase())) {
                            matchList.add(eventBean);
                        }
                    }
                    mAdapter.setNewData(matchList);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_event_bottom_popup;
    }

    private View inflateEmptyView() {
        // Inflated with no parent because the adapter places the empty view itself.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_search, null);
        View btnAddManually = emptyView.findViewById(R.id.btn_add_manually);
        btnAddManually.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears the bound view fields and removes the close and save click listeners.
        mUnbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                // With nothing selected, save only dismisses and posts nothing. mDatas is the same
                // list as mDatasBackup, so mLastSelectPos indexes it directly.
                if (mLastSelectPos != -1) {
                    // 选中的赋值给原来的
                    EventBus.getDefault().post(mDatas.get(mLastSelectPos), "selectEvent");
                    // 关闭上一级弹窗
                    EventBus.getDefault().post("", "closeArtist");
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
