package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for checking a purchase with the backend and then refreshing the account.
 */
public interface PurchaseContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {


        void onRefreshSuccess(AccountInfo accountInfo);
    }

    interface Model extends IModel {

        /**
         * Sends the receipt, its signature, env and source for the backend to check for the user
         * uid.
         */
        Observable<BaseResponse> backendVerifyPayment(String uid, String receipt, String signature, String env, int source);

        /**
         * Returns fresh account info, so changes made by a purchase can be shown.
         */
        Observable<BaseResponse<AccountInfo>> refreshToken(String uid);
    }
}
