package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for setting the account password.
 */
public interface SetPwdContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onPwdSetSuccess();
    }

    interface Model extends IModel {

        /**
         * Both entries are sent, so any match check may happen on the server too.
         */
        Observable<BaseResponse> setPwd(String uid, String password, String confirmPassword);
    }
}
