/*
 * Requests the per-button click counts of one link for the signed-in uid and hands the list to the
 * fragment's view. A refused answer becomes a message, and a transport failure goes to the
 * injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LinkStatisticsContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkStatisticsModel;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the clicks on each button of an artist page, most clicked first.
 */
@FragmentScope
public class LinkStatisticsPresenter extends BasePresenter<LinkStatisticsContract.Model, LinkStatisticsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LinkStatisticsPresenter(LinkStatisticsContract.Model model, LinkStatisticsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The list reaches the view exactly as received: nothing here sorts or filters it, so the
     * order shown comes from the server or the view.
     */
    public void getLinkStatistics(String linkId) {
        mModel.getLinkStatistics(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LinkStatisticsModel>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LinkStatisticsModel>> response) {
                        if (response.isSuccess()) {
                            mRootView.onLinkStatisticsGetSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected handler is released with the
        // presenter.
        this.mErrorHandler = null;
    }
}
