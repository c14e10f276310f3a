package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

/**
 * Contract for the link edit screen, which loads a music link's detail and can delete the link.
 */
public interface LinkEditContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        /**
         * 链接详情获取成功
         * @param linkDetail 链接对象
         */
        void onQuerySuccess(LinkDetail linkDetail);

        /**
         * 链接详情获取失败
         */
        void onError(String msg);
    }

    interface Model extends IModel {

        /**
         * Detail comes wrapped in BaseLinkBody, like the other link detail queries.
         */
        Observable<BaseLinkBody<LinkDetail>> getMusicDetail(String uid, String linkId);

        Observable<BaseResponse> deleteLink(String uid, String linkId);
    }
}
