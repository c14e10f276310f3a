/*
 * Pairs an account deletion screen with a model that cancels the account for a uid; the view is
 * told only on success.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface DelAccountContract {
    interface View extends IView {

        void onAccountCancelSuccess();
    }

    interface Model extends IModel {

        /**
         * The uid identifies whose account is cancelled.
         */
        Observable<BaseResponse> cancelAccount(String uid);
    }
}
