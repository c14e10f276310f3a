/*
 * Shows the events of one link as a list and sends the whole list back as one edit request.
 * initData reads the link id from the intent extras. Each onResume asks the presenter for the
 * list, and the answer arrives in onTicketsLoadSuccess or onTicketsLoadFail, which switch the
 * status view to content or to error. Tapping a row opens ShowEditActivity with the link id and
 * that row's event. The toolbar's right button turns the adapter's current data into JSON, with
 * part set to 5, and passes it to the presenter's editTickets.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerTicketEditComponent;
import com.meltetec.musiclink.mvp.contract.TicketEditContract;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.EventReq;
import com.meltetec.musiclink.mvp.presenter.TicketEditPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.TicketEditQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TicketEditActivity extends BaseActivity<TicketEditPresenter> implements TicketEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.rv_tickets)
    RecyclerView mRecyclerView;

    private TicketEditQuickAdapter mAdapter;
    /**
     * Read once from the "link_id" extra and used for every load, retry, edit request and row
     * launch; getString gives null when the key is absent.
     */
    private String mLinkId;
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTicketEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ticket_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initMultipleStatusView();
        // initDatas calls getExtras() without a check, so this screen must be started with an
        // intent that carries extras.
        initDatas();
        initRecyclerView();
    }

    private void initToolbar() {
        setTitle(R.string.tickets);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initMultipleStatusView() {
        // The status view starts in the loading state, and the request made in onResume later
        // replaces it with content or error.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            // Retry repeats the same load, with the id read when the button is tapped.
            mPresenter.getTicketList(mLinkId);
        });
    }

    private void initDatas() {
        mLinkId = getIntent().getExtras().getString("link_id");
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter = new TicketEditQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShowEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            // The adapter item is cast to EventBean and passed as a Parcelable, so
            // ShowEditActivity gets the row's event together with the link it belongs to.
            bundle.putParcelable("event", (EventBean) adapter.getItem(position));
            intent.putExtras(bundle);
            launchActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 15dp below it, and only the first row also gets 15dp above. The
                // gap between rows is therefore 15dp, not 30dp, and the list has 15dp at its top
                // and bottom.
                outRect.bottom = SizeUtils.dp2px(15f);

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15f);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again whenever the screen comes back into view, including after
        // ShowEditActivity closes.
        mPresenter.getTicketList(mLinkId);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran or the dialog is already dismissed.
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

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        EventReq req = new EventReq();
        req.part = 5;
        // The request carries every event currently in the adapter, not only the row that was
        // touched.
        req.events = mAdapter.getData();
        // The body is sent as UTF-8 JSON built by GsonUtils from the EventReq.
        mPresenter.editTickets(mLinkId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(req)));
    }

    @Override
    public void onTicketsLoadSuccess(List<EventBean> data) {
        mMultipleStatusView.showContent();
        // replaceData swaps the adapter's contents for the new list instead of appending to it.
        mAdapter.replaceData(data);
    }

    @Override
    public void onTicketsLoadFail(String error) {
        // The error state shows the retry button set up in initMultipleStatusView, and the message
        // appears as a snackbar.
        mMultipleStatusView.showError();
        showMessage(error);
    }
}
