package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ServiceAnalysisBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for loading the streaming service analysis of one link.
 */
public interface ServiceContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        void onLoadSuccess(List<ServiceAnalysisBean> serviceAnalysisBeans);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        /**
         * Loads the analysis entries for the given link.
         */
        Observable<BaseResponse<List<ServiceAnalysisBean>>> getServiceData(String uid, String linkId);
    }
}
