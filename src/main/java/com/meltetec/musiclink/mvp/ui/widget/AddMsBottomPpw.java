/*
 * Loads the platforms the server supports for the current user from LinkService when the sheet is
 * created. It marks the link's current services as checked and locked and shows the rest in a list
 * that the search box filters by display name. The sheet is its own MVP view and lifecycle source:
 * its BehaviorSubject emits CREATE_VIEW in onCreate and DESTROY_VIEW in onDismiss, and it is
 * passed to RxUtils.applySchedulers with the request. mPlatforms is the full list, and the adapter
 * gets copies or filtered subsets of it. The PlatformBean objects are shared, so a check made
 * while a search is active is kept.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.SupportPlatformResp;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;
import com.meltetec.musiclink.mvp.ui.adapter.SupportPlatformQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Bottom sheet for adding music services to a link. It lists the supported platforms the server
 * gives for the user (LinkService.getPlatforms: the platform keys plus the user's custom services);
 * services the link already has are shown checked and locked. Save posts the newly checked ones as
 * a PlatformBean[] on "addPlatform". A service that is not listed can be added as a custom service
 * through the host's own dialog; part names the host: 1 CreateLinkActivity, 3 PreSaveActivity.
 */
public class AddMsBottomPpw extends BottomPopupView implements IView, FragmentLifecycleable {

    /**
     * Also used as the host: addCustomService casts it to the host activity.
     */
    private final Context mContext;
    /**
     * The link's current services. A null list becomes an empty one, so the matching loop needs no
     * null check on the list.
     */
    private final List<PlatformBean> mCurrent;
    /**
     * Only 1 and 3 make addCustomService open a dialog; any other value just closes the sheet.
     */
    private final int mPart;

    /**
     * The full loaded list, rebuilt on each load; searching never removes anything from it.
     */
    private final List<PlatformBean> mPlatforms = new ArrayList<>();
    private SupportPlatformQuickAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a request that subscribes
     * after CREATE_VIEW still sees the current state.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    public AddMsBottomPpw(@NonNull Context context, List<PlatformBean> current, int part) {
        super(context);
        mContext = context;
        mCurrent = current == null ? new ArrayList<>() : current;
        mPart = part;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_music_service_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Emitted first, so the lifecycle state is set before loadPlatforms subscribes at the end
        // of onCreate.
        mLifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_save).setOnClickListener(v -> addPlatforms());
        findViewById(R.id.tv_add).setOnClickListener(v -> addCustomService());

        SearchEditText etSearch = findViewById(R.id.et_search);
        // Returning false leaves the editor action unconsumed; filtering also runs on every text
        // change through the listener below.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                filter(v.getText().toString());
            }
            return false;
        });
        etSearch.setOnTextChangedListener(this::filter);

        RecyclerView rvPlatforms = findViewById(R.id.rv_platforms);
        rvPlatforms.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) rvPlatforms.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new SupportPlatformQuickAdapter(R.layout.recycle_item_music_service, new ArrayList<>());
        // The empty view shows both before anything has loaded and when a search matches nothing,
        // and its button leads to the custom service route.
        mAdapter.setEmptyView(inflateEmptyView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlatformBean bean = (PlatformBean) adapter.getItem(position);
            // Services the link already has stay checked.
            if (bean != null && !bean.locked) {
                bean.selected = !bean.selected;
                adapter.notifyItemChanged(position);
            }
        });
        rvPlatforms.setAdapter(mAdapter);
        rvPlatforms.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1f)));

        loadPlatforms();
    }

    @Override
    protected void onDismiss() {
        // Signals the end of the view lifecycle to whatever is bound to the subject, before the
        // popup's own dismiss handling.
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The loading dialog is a separate dialog window, so it is closed here rather than left
        // open over the host.
        hideLoading();
        super.onDismiss();
    }

    private void loadPlatforms() {
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(mContext);
        component.repositoryManager()
                .obtainRetrofitService(LinkService.class)
                .getPlatforms(CommonUtils.getUid())
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SupportPlatformResp>>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<SupportPlatformResp> response) {
                        // An unsuccessful response shows the server message and leaves the list
                        // unchanged; errors from the request go to the ErrorHandleSubscriber's
                        // handler instead.
                        if (response.isSuccess()) {
                            onPlatformsLoaded(response.getData());
                        } else {
                            showMessage(response.getMsg());
                        }
                    }
                });
    }

    private void onPlatformsLoaded(SupportPlatformResp resp) {
        // Clearing first means a reload replaces the list instead of appending duplicates.
        mPlatforms.clear();
        if (resp != null) {
            if (resp.platform != null) {
                for (String platform : resp.platform) {
                    // Plain platform keys are wrapped in new beans, while custom services already
                    // arrive as beans.
                    mPlatforms.add(new PlatformBean(platform));
                }
            }
            if (resp.other != null) {
                // The user's custom services, marked as such like CreateLinkActivity does.
                for (PlatformBean bean : resp.other) {
                    // Overwrites whatever type the server sent for these beans.
                    bean.platformType = 3;
                    mPlatforms.add(bean);
                }
            }
        }
        // Matches by platform key. With current services [a, c] and loaded [a, b, c], a and c come
        // out checked and locked and only b can be toggled. TextUtils.equals treats two nulls as
        // equal, so a null key also matches a null key.
        for (PlatformBean bean : mPlatforms) {
            for (PlatformBean current : mCurrent) {
                if (current != null && TextUtils.equals(bean.platform, current.platform)) {
                    bean.selected = true;
                    bean.locked = true;
                    break;
                }
            }
        }
        // Shows the whole list and does not reapply any text already in the search box, so a load
        // that finishes after typing shows everything.
        mAdapter.replaceData(new ArrayList<>(mPlatforms));
    }

    /** Shows the platforms whose display name contains the text, ignoring case. */
    private void filter(String text) {
        // Null is treated like empty, and trimming makes whitespace alone show everything.
        // Example: "  Ab " becomes "ab" and keeps any platform whose display name contains "ab" in
        // any case, such as "Lab".
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<PlatformBean> results = new ArrayList<>();
        for (PlatformBean bean : mPlatforms) {
            if (query.isEmpty() || CommonUtils.getPlatformName(bean.platform).toLowerCase(Locale.ROOT).contains(query)) {
                results.add(bean);
            }
        }
        mAdapter.replaceData(results);
    }

    /** Posts the services checked here (not the locked ones the link has) and closes. */
    private void addPlatforms() {
        List<PlatformBean> added = new ArrayList<>();
        for (PlatformBean bean : mPlatforms) {
            // Walks the full list, not the filtered one, so services checked before a search
            // narrowed the list are still posted.
            if (bean.selected && !bean.locked) {
                added.add(bean);
            }
        }
        // Nothing is posted when no new service was checked; the sheet still closes.
        if (!added.isEmpty()) {
            EventBus.getDefault().post(added.toArray(new PlatformBean[0]), "addPlatform");
        }
        dismiss();
    }

    /** Closes this sheet and opens the host's custom service dialog. */
    private void addCustomService() {
        // The host's dialog opens only once the dismiss has finished, so the two popups are never
        // on screen together.
        dismissWith(() -> {
            // The instanceof check guards the cast: a part number that doesn't match the context's
            // type opens nothing.
            if (mPart == 1 && mContext instanceof CreateLinkActivity) {
                ((CreateLinkActivity) mContext).displayAddServiceDialog();
            } else if (mPart == 3 && mContext instanceof PreSaveActivity) {
                ((PreSaveActivity) mContext).displayAddServiceDialog();
            }
        });
    }

    private View inflateEmptyView() {
        // Inflated without a parent, so the root element's layout parameters are not applied.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_search, null);
        emptyView.findViewById(R.id.btn_add_manually).setOnClickListener(v -> addCustomService());
        return emptyView;
    }

    @Override
    public void showLoading() {
        // Created on first use and reused by later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, R.style.LoadingDialogStyle);
        }
        // Not shown once the sheet is dismissed, and not shown a second time while it is already
        // showing.
        if (!isDismiss() && !mLoadingDialog.isShowing()) {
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
        ToastUtils.showShort(message);
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        // Returns the same subject on every call, so all subscribers see the same events.
        return mLifecycleSubject;
    }
}
