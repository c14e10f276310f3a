package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import io.reactivex.Observable;

/**
 * Contract for the link URL screen: reading domain info and saving the link's address and
 * redirect.
 */
public interface LinkUrlContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {


        void onUpdateSuccess();

        void onQuerySuccess(DomainResp domainResp);
    }

    interface Model extends IModel {

        Observable<BaseResponse<DomainResp>> getDomainInfo(String uid);

        /**
         * domainId and subdomain are int values sent as they are with the other URL fields.
         */
        Observable<BaseResponse> editLinkUrl(String uid, String linkId, String shortcode, String domain, int domainId, String record, int subdomain);

    }
}
