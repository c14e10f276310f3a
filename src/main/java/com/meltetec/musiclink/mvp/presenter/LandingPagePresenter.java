/*
 * Fetches one link's detail for the landing page editor. The signed-in uid and the link id go to
 * the model, and the answer comes back through applySchedulers bound to the view. A successful
 * answer's nested body goes to the view, a refused one becomes a message, and a transport failure
 * goes to the injected RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LandingPageContract;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of a link's landing page editor.
 */
@ActivityScope
public class LandingPagePresenter extends BasePresenter<LandingPageContract.Model, LandingPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LandingPagePresenter(LandingPageContract.Model model, LandingPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the link's detail for the current user; the view gets the body of the answer.
     */
    public void getLinkDetail(String linkId) {
        // A refresh is simply another call, because each call starts its own request and nothing
        // is cached here.
        mModel.getLinkDetail(CommonUtils.getUid(), linkId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseLinkBody<LinkDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseLinkBody<LinkDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.onLinkDetailQuerySuccess(response.getData().body);
                        } else {
                            // On a refused answer no detail callback is made; the view only gets
                            // the server's message text.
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
