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
         * loadType is echoed back with the list of users so the view replaces or appends.
         */
        void onLoadSuccess(List<UserBean> users, int loadType);

        void onLoadFail(String msg);

    }

    interface Model extends IModel {

        Observable<BaseResponse<UserAnalysisResp>> getUserAnalysisData(String uid, String linkId, int page);
    }

}
