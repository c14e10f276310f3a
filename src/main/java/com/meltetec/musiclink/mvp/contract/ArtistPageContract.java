/*
 * Pairs an artist page screen with its model, which loads the page's LinkDetail, fetches its
 * preview HTML and deletes the link, each keyed by user and link id; the view receives the detail,
 * the HTML or an error message.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ArtistPageContract {
    interface View extends IView {

        void onLinkDetailGetSuccess(LinkDetail linkDetail);

        void onError(String msg);

        void onHtmlCodeGetSuccess(String html);
    }

    interface Model extends IModel {

        Observable<BaseLinkBody<LinkDetail>> getLinkDetail(String uid, String linkId);

        /**
         * Comes back as a raw ResponseBody rather than a BaseResponse, so it must be read into the
         * String that onHtmlCodeGetSuccess takes.
         */
        Observable<ResponseBody> getPreviewHtmlCode(String uid, String linkId);

        /**
         * Deletes the link named by the user and link ids.
         */
        Observable<BaseResponse> deleteLink(String uid, String linkId);
    }
}
