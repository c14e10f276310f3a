package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkStatisticsModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for loading the statistics of one link.
 */
public interface LinkStatisticsContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
		/**
		 * The view gets the list of statistics entries for the link.
		 */
		void onLinkStatisticsGetSuccess(List<LinkStatisticsModel> statisticsModels);
    }

    interface Model extends IModel {

        Observable<BaseResponse<List<LinkStatisticsModel>>> getLinkStatistics(String uid, String linkId);
    }
}
