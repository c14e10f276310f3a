package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

/**
 * Contract for the landing page, which only loads one link's detail.
 */
public interface LandingPageContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        void onLinkDetailQuerySuccess(LinkDetail linkDetail);
    }

    interface Model extends IModel {

        /**
         * Returns the detail in the link body wrapper, not the plain response type.
         */
        Observable<BaseLinkBody<LinkDetail>> getLinkDetail(String uid, String linkId);
    }
}
