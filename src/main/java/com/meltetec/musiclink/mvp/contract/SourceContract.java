/*
 * Fetches source data for one link and reports either the result or a failure message to the view.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.SourceResp;

import io.reactivex.Observable;

public interface SourceContract {

    interface View extends IView {

        void onLoadSuccess(SourceResp data);

        void onLoadFail(String msg);

    }

    interface Model extends IModel {

        Observable<BaseResponse<SourceResp>> getSourceData(String uid, String linkId);
    }

}
