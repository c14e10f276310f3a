package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for searching links by keyword, one page at a time.
 */
public interface LinkSearchContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        /**
         * loadType (1 refresh, 2 load more) is passed with the list so the view knows whether to
         * replace or append.
         */
        void onSearchSuccess(List<LinkBean> links, int loadType);

        void onError(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<LinksResp>> searchLinks(String uid, String keyword, int page);
    }
}
