/*
 * Pairs a view and model for creating, reading and updating a smart link. The model returns an
 * RxJava observable for each server call, and the view receives the created link, its brief, or
 * its full detail.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SmartUrlContract {

    interface View extends IView {
        void onCreateSuccess(LinkBean linkBean);

        void onSmartInfoQuerySuccess(LinkDetail data);

        void onBriefQuerySuccess(LinkBean data);
    }

    interface Model extends IModel {
        /**
         * Takes a prebuilt OkHttp RequestBody, so the caller sets the body's content and media
         * type; updateSmartInfo works the same way.
         */
        Observable<BaseResponse<LinkBean>> createSmartUrl(String uid, RequestBody body);

        Observable<BaseResponse<LinkBean>> getLinkBrief(String uid, String linkId);

        Observable<BaseLinkBody<LinkDetail>> getSmartBody(String uid, String linkId);

        Observable<BaseResponse> updateSmartInfo(String uid, String linkId, RequestBody body);
    }

}
