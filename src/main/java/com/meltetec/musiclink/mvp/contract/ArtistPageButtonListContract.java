/*
 * Pairs the artist-page button list screen with its model: the model loads a link's detail by user
 * and link id and posts a caller-built RequestBody to reorder the buttons. The view receives the
 * loaded LinkDetail and a boolean result for the sort.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ArtistPageButtonListContract {
    interface View extends IView {

        void onLinkDetailGetSuccess(LinkDetail linkDetail);

        void onButtonSortSuccess(boolean isSuccess);
    }

    interface Model extends IModel {

        /**
         * The user and link ids together name the page to load.
         */
        Observable<BaseLinkBody<LinkDetail>> getLinkDetail(String uid, String linkId);

        Observable<BaseResponse> sortArtistButton(String uid, String linkId, RequestBody body);
    }
}
