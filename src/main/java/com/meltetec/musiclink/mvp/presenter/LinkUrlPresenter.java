/*
 * Edits a link's short URL in two steps. getDomainInfo first loads the domains the signed-in user
 * may use, and editLinkUrl then saves the chosen domain, optional subdomain record and shortcode.
 * Both requests carry the uid and go through applySchedulers bound to the view. A refused answer
 * becomes a message, and a transport failure goes to the injected RxErrorHandler. The presenter
 * keeps no state between the two calls, so the view must pass the chosen values back in.
 */
package com.meltetec.musiclink.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.app.utils.RxUtils;
import com.meltetec.musiclink.mvp.contract.LinkUrlContract;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of a link's short URL: its domain, optional subdomain record and shortcode.
 */
@ActivityScope
public class LinkUrlPresenter extends BasePresenter<LinkUrlContract.Model, LinkUrlContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LinkUrlPresenter(LinkUrlContract.Model model, LinkUrlContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the domains and subdomains the current user can put links under.
     */
    public void getDomainInfo() {
        // Only the uid is sent, and the whole DomainResp reaches the view unchanged.
        mModel.getDomainInfo(CommonUtils.getUid())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DomainResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DomainResp> response) {
                        if (response.isSuccess()) {
                            mRootView.onQuerySuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the link's URL. domainId is 0 when no domain row was picked. The last value sent says
     * whether the URL sits under a subdomain record: 1 when record is given, 0 otherwise.
     */
    public void editLinkUrl(String linkId, String shortcode, String domain, int domainId, String record) {
        // The flag is worked out here, not passed in: a record of "blog" gives 1, while null or ""
        // both give 0 because TextUtils.isEmpty treats them alike. The record itself is still sent
        // as given, null included.
        mModel.editLinkUrl(CommonUtils.getUid(), linkId, shortcode, domain, domainId, record, TextUtils.isEmpty(record) ? 0 : 1)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onUpdateSuccess();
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
