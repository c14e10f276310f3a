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
         * Sends the package, product and purchase token for the backend to check against the
         * account id.
         */
        Observable<BaseResponse> backendVerifyPayment(String accessToken, String packageName, String productId, String purchaseToken, int accountId);

        /**
         * Returns fresh account info, so changes made by a purchase can be shown.
         */
        Observable<BaseResponse<AccountInfo>> refreshToken(String accessToken);
    }
}
