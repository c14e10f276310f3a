/*
 * Covers creating, checking, loading and updating a social unlock link. The model returns an
 * RxJava observable for each server call, and the view is told of the platform check, the created
 * link, or the loaded detail.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SocialUnlockContract {

    interface View extends IView {

        void onCheckSuccess(PlatformBean data);

        void onCreateSuccess(LinkBean data);

        void onQuerySuccess(LinkDetail data);
    }

    interface Model extends IModel {

        /**
         * Takes a prebuilt RequestBody from the caller, as updateSocialUnlock does along with the
         * link id.
         */
        Observable<BaseResponse<LinkBean>> createSocialUnlock(String uid, RequestBody body);

        /**
         * checkSocial resolves the platform for url, and the view receives the result through
         * onCheckSuccess.
         */
        Observable<BaseResponse<PlatformBean>> checkSocial(String uid, String url);

        Observable<BaseLinkBody<LinkDetail>> getUnlockBody(String uid, String linkId);

        Observable<BaseResponse> updateSocialUnlock(String uid, String linkId, RequestBody body);
    }

}
