package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.UserAnalysisResp;
import com.meltetec.musiclink.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the audience analysis of a link.
 */
public interface UsersAnalysisContract {

    interface View extends IView {

        /**
         * countryCount goes to the view separately from the list of users.
         */
        void onLoadSuccess(List<UserBean> users, int countryCount);

        void onLoadFail(String msg);

    }

    interface Model extends IModel {

        Observable<BaseResponse<UserAnalysisResp>> getUserAnalysisData(String userId, String linkId, int days);
    }

}
