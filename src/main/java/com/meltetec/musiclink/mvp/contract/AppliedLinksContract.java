package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract between the view and model for listing the links under one domain.
 */
public interface AppliedLinksContract {
    interface View extends IView {

        void onError(String msg);

        /**
         * loadType (1 refresh, 2 load more) is echoed back from the request, so the view knows
         * whether to replace or append.
         */
        void onQuerySuccess(List<LinkBean> links, int loadType);
    }

    interface Model extends IModel {

        /**
         * Pages the user's links under the domain with the given domainId.
         */
        Observable<BaseResponse<LinksResp>> getLinksUnderDomain(String uid, int domainId, String domain, int page);
    }
}
