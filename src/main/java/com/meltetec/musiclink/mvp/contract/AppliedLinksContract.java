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
         * The total is the full match count, not the size of this page, so paging can tell when to
         * stop.
         */
        void onQuerySuccess(List<LinkBean> links, int total);
    }

    interface Model extends IModel {

        /**
         * Pages the links of a domain, optionally filtered by a keyword, with pageSize items per
         * page.
         */
        Observable<BaseResponse<LinksResp>> getLinksUnderDomain(String domain, int page, String keyword, int pageSize);
    }
}
