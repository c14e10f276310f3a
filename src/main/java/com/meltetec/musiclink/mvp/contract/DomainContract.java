/*
 * Pairs a domain screen with its model, which loads a user's domain info and deletes a subdomain
 * by numeric id; the view receives the DomainResp, an error message or a delete result.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import io.reactivex.Observable;

public interface DomainContract {
    interface View extends IView {

        void onError(String msg);

        void onQuerySuccess(DomainResp domainResp);

        /**
         * Reports a list position, not the subdomain id the model's delete call takes.
         */
        void onSubdomainDeleteSuccess(int position);
    }

    interface Model extends IModel {

        Observable<BaseResponse<DomainResp>> getDomainInfo(String uid);

        /**
         * The uid and id together identify which subdomain to delete.
         */
        Observable<BaseResponse> deleteSubdomain(String uid, int id);
    }
}
