/*
 * Loads the per-service figures of one link for the signed-in user and gives the view exactly one
 * outcome per request. That outcome is the list on success, or a fail call carrying either the
 * server message or an empty message for thrown errors. This lets the view always leave its
 * loading state.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.ServiceContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ServiceAnalysisBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the per-service click figures of a link for the service tab.
 */
@FragmentScope
public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {
    /**
     * Field-injected after construction and passed to the subscriber, so thrown errors are
     * reported centrally.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ServicePresenter(ServiceContract.Model model, ServiceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the per-service figures of a link for the current user.
     */
    public void getServiceData(String linkId) {
        // The user id is read from CommonUtils at call time, not stored in the presenter.
        mModel.getServiceData(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ServiceAnalysisBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ServiceAnalysisBean>> response) {
                        if (response.isSuccess()) {
                            // The list is passed on as the server sent it, so an empty list
                            // reaches the view as a success.
                            mRootView.onLoadSuccess(response.getData());
                        } else {
                            mRootView.onLoadFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The handler above reports the error; the empty message only puts the
                        // view in its error state (with retry) instead of leaving it loading.
                        mRootView.onLoadFail("");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
