package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PreSaveAnalysisResp;

import io.reactivex.Observable;

/**
 * Contract for loading the pre-save analysis of one link.
 */
public interface PreSaveAnalysisContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        void onLoadSuccess(PreSaveAnalysisResp preSaveAnalysisResp);

        void onLoadFail(String msg);
    }

    interface Model extends IModel {

        /**
         * Loads the analysis data for the given link.
         */
        Observable<BaseResponse<PreSaveAnalysisResp>> getPreSaveAnalysisData(String uid, String linkId);
    }
}
