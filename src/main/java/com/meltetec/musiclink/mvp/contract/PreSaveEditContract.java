/*
 * Fetches a pre-save link's detail, wrapped in BaseLinkBody, and deletes a link by uid and linkId;
 * the View gets the detail or an error message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

public interface PreSaveEditContract {
    interface View extends IView {

        void onQuerySuccess(LinkDetail linkDetail);

        void onError(String msg);
    }

    interface Model extends IModel {

        Observable<BaseLinkBody<LinkDetail>> getPreSaveDetail(String uid, String linkId);

        /**
         * Delete returns an untyped BaseResponse, and the View has no delete callback.
         */
        Observable<BaseResponse> deleteLink(String uid, String linkId);
    }
}
