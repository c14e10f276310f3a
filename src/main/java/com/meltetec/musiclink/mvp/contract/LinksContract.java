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
         * isEvent tells the view which list the page belongs to.
         */
        void onQuerySuccess(List<LinkBean> links, int total, boolean isEvent);

        /**
         * The type goes with the message so the view knows which list failed.
         */
        void onError(String msg, int type);
    }

    interface Model extends IModel {

        /**
         * Type is a string here, while link search takes an int type.
         */
        Observable<BaseResponse<LinksResp>> getLinks(String token, String type, int page, int size);

        Observable<BaseResponse> uploadReviewInfo(String token, String linkId, String status);
    }
}
