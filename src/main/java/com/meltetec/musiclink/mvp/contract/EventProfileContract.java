package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

/**
 * Contract for the event profile screen, which loads the event detail and can delete the link.
 */
public interface EventProfileContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

        void onQuerySuccess(LinkDetail linkDetail);

        /**
         * Called with a message when the detail query or the delete fails.
         */
        void onError(String msg);
    }

    interface Model extends IModel {

        Observable<BaseLinkBody<LinkDetail>> getEventDetail(String uid, String linkId);

        Observable<BaseResponse> deleteLink(String uid, String linkId);
    }
}
