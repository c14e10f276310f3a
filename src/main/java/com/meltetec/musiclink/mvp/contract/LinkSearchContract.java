package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for searching links by keyword within one link type.
 */
public interface LinkSearchContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        /**
         * The total is passed with the list so the view can tell whether more results exist.
         */
        void onSearchSuccess(List<LinkBean> linksResp, int total);

        void onError(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<LinksResp>> searchLinks(String token, String keyword, int type);
    }
}
