/*
 * Fetches the click figures of one link and routes each answer to exactly one of two view
 * callbacks. The request takes the stored uid and the link id and goes through
 * RxUtils.applySchedulers with the view. A server answer is split on isSuccess into onLoadSuccess
 * or onLoadFail with the server text. A transport or parse error goes first to the injected
 * RxErrorHandler and then to onLoadFail.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.SocialStatisticsContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the per-icon click figures of a link's social icons.
 */
@FragmentScope
public class SocialStatisticsPresenter extends BasePresenter<SocialStatisticsContract.Model, SocialStatisticsContract.View> {
    /**
     * Handler that every ErrorHandleSubscriber here reports to; Dagger sets it by field injection
     * after the constructor has returned.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SocialStatisticsPresenter(SocialStatisticsContract.Model model, SocialStatisticsContract.View rootView) {
        // mModel and mRootView, used by every request below, come from BasePresenter and are built
        // from these two arguments.
        super(model, rootView);
    }

    /**
     * Loads the social icon figures of a link for the current user.
     */
    public void getSocialStatistics(String linkId) {
        mModel.getSocialStatistics(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SocialBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SocialBean>> response) {
                        // Only the success flag picks the branch: a successful answer with a null
                        // list still goes to onLoadSuccess as it is.
                        if (response.isSuccess()) {
                            mRootView.onLoadSuccess(response.getData());
                        } else {
                            mRootView.onLoadFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets the injected handler act before the view is
                        // moved out of its loading state.
                        super.onError(t);
                        // The handler above reports the error; the empty message only puts the
                        // view in its error state (with retry) instead of leaving it loading.
                        mRootView.onLoadFail("");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the handler reference is dropped, so the base teardown still
        // sees the presenter whole.
        super.onDestroy();
        // Clears injected references once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
