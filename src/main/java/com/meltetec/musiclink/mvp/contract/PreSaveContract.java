/*
 * Covers creating, updating and fetching a pre-save link, plus fetching an upload token as a
 * QiNiuBean. Create and update send a caller-built RequestBody; only create returns a typed
 * LinkBean, which pairs with onCreateSuccess, while a fetched detail arrives in BaseLinkBody for
 * onQuerySuccess.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PreSaveContract {
    interface View extends IView {


        void onQuerySuccess(LinkDetail linkDetail);

        void onCreateSuccess(LinkBean linkBean);

        void onTokenGetSuccess(QiNiuBean qiNiuBean);
    }

    interface Model extends IModel {

        Observable<BaseResponse<LinkBean>> createPreSave(String uid, RequestBody body);

        /**
         * Unlike createPreSave, this call needs the linkId of an existing link.
         */
        Observable<BaseResponse> updatePreSave(String uid, String linkId, RequestBody body);

        Observable<BaseLinkBody<LinkDetail>> getPreSaveBody(String uid, String linkId);

        /**
         * This call takes no uid, unlike the other calls here.
         */
        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();
    }
}
