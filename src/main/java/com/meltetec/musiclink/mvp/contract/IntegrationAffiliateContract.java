/*
 * Pairs a View told only that an update succeeded with a Model call that sends a link's
 * integration settings as a caller-built OkHttp RequestBody.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IntegrationAffiliateContract {
    interface View extends IView {
        void onUpdateSuccess();
    }

    interface Model extends IModel {

        Observable<BaseResponse> editLinkIntegration(String uid, String linkId, RequestBody body);
    }
}
