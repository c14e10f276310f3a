/*
 * Fetches ticket analysis data for one link as a list of events and reports either the list or a
 * failure message to the view.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.EventBean;

import io.reactivex.Observable;

import java.util.List;

public interface TicketsContract {

    interface View extends IView {

        void onLoadSuccess(List<EventBean> data);

        void onLoadFail(String msg);

    }

    interface Model extends IModel {

        Observable<BaseResponse<List<EventBean>>> getTicketsAnalysisData(String uid, String linkId);
    }

}
