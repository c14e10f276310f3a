/*
 * Shows a bottom sheet of sample platforms for a link and reports the user's choice on the
 * "selectSample" EventBus tag. Some platforms are accepted at once. The rest are checked by a
 * server call with the link id and link type, and only a successful reply closes the popup and
 * adds the returned sample string to the posted bundle. The popup implements the view and
 * lifecycle interfaces so it can itself be passed to the scheduler transformer for that call. Its
 * showLoading and hideLoading use one lazily created dialog.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.meltetec.musiclink.mvp.ui.adapter.SupportSampleQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SelectSampleBottomPpw extends BottomPopupView implements IView, FragmentLifecycleable {
    private Context mContext;
    private List<PlatformBean> mSupportSamples;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    private int mLinkType;
    /**
     * The platform chosen earlier, or null; its platform string decides which rows start selected.
     */
    private PlatformBean mSelectedSample;

    public SelectSampleBottomPpw(@NonNull Context context, List<PlatformBean> platformBeans, String linkId, int linkType, PlatformBean selectedSample) {
        super(context);
        this.mContext = context;
        this.mSupportSamples = platformBeans;
        this.mLinkId = linkId;
        this.mLinkType = linkType;
        this.mSelectedSample = selectedSample;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        RecyclerView rvSamples = findViewById(R.id.rv_samples);
        rvSamples.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) rvSamples.getItemAnimator()).setSupportsChangeAnimations(false);

        // Marks every row whose platform string equals the earlier choice and clears the rest.
        // With no earlier choice, the beans keep the flags they already carry.
        if (mSelectedSample != null) {
            for (PlatformBean platformBean : mSupportSamples) {
                platformBean.selected = TextUtils.equals(platformBean.platform, mSelectedSample.platform);
            }
        }

        SupportSampleQuickAdapter sampleQuickAdapter = new SupportSampleQuickAdapter(R.layout.recycle_item_music_service, mSupportSamples);
        sampleQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlatformBean item = (PlatformBean) adapter.getItem(position);
            // These three platform values skip the server check. Their bundle holds only the
            // "music" item and no "sample" string, so listeners on "selectSample" must handle its
            // absence.
            boolean customSample = TextUtils.equals("other", item.platform)
                    || TextUtils.equals("youtube", item.platform)
                    || TextUtils.equals("nosample", item.platform);
            if (customSample) {
                Bundle data = new Bundle();
                data.putParcelable("music", item);
                EventBus.getDefault().post(data, "selectSample");
                dismiss();
            } else {
                AppComponent component = ArmsUtils.obtainAppComponentFromContext(mContext);
                // The popup itself is passed to RxUtils.applySchedulers as the view for this
                // request.
                component.repositoryManager()
                        .obtainRetrofitService(LinkService.class)
                        .checkSample(CommonUtils.getUid(), mLinkId, item.id, item.type, item.platform, null, mLinkType)
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(component.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<Map<String, String>> response) {
                                // On failure the popup stays open and the server's message is
                                // shown as a toast. Request errors go to the app's rxErrorHandler
                                // and do not reach onNext.
                                if (response.isSuccess()) {
                                    Bundle data = new Bundle();
                                    data.putParcelable("music", item);
                                    // Reads the "sample" key from the reply's data map and posts
                                    // it together with the tapped platform.
                                    data.putString("sample", response.getData().get("sample"));
                                    EventBus.getDefault().post(data, "selectSample");
                                    dismiss();
                                } else {
                                    showMessage(response.getMsg());
                                }
                            }
                        });
            }
        });

        rvSamples.setAdapter(sampleQuickAdapter);
        rvSamples.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1f)));
    }

    @Override
    public void showLoading() {
        // The dialog is built once, on first use, and reused for later loads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Skips dismissing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        // Creates a new subject on every call; nothing in this class emits lifecycle events into
        // it.
        return BehaviorSubject.create();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_sample_bottom_popup;
    }

}
