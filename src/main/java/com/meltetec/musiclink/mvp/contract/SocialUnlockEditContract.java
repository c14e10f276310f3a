/*
 * Loads a social unlock link's detail and deletes the link, with the view getting either the
 * detail or an error message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

public interface SocialUnlockEditContract {

    interface View extends IView {
        void onQuerySuccess(LinkDetail data);

        void onError(String message);
    }

    interface Model extends IModel {

        /**
         * Uses the raw BaseResponse type, so no typed payload comes back.
         */
        Observable<BaseResponse> deleteLink(String uid, String linkId);

        Observable<BaseLinkBody<LinkDetail>> getUnlockDetail(String uid, String linkId);
    }

}
