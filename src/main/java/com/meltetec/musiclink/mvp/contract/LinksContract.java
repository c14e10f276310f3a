package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged link list and for sending a link's review status.
 */
public interface LinksContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        /**
         * loadType (1 refresh, 2 load more) tells the view whether to replace or append; isSort
         * says a filter is applied, which picks the empty view.
         */
        void onQuerySuccess(List<LinkBean> links, int loadType, boolean isSort);

        /**
         * The loadType goes with the message so the view knows whether a refresh or a load more
         * failed.
         */
        void onError(String msg, int loadType);
    }

    interface Model extends IModel {

        /**
         * sort is a string ("created", "updated" or "pv"), while part is the int link type.
         */
        Observable<BaseResponse<LinksResp>> getLinks(String uid, String sort, int page, int part);

        Observable<BaseResponse> uploadReviewInfo(String uid, String platform, String version);
    }
}
