/*
 * Pairs the artist page customize screen with a model that loads the artist's LinkDetail by user
 * and link id and hands it to the view.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

import io.reactivex.Observable;

public interface ArtistPageCustomizeContract {
    interface View extends IView {

        void onArtistDetailGetSuccess(LinkDetail detail);
    }

    interface Model extends IModel {

        Observable<BaseLinkBody<LinkDetail>> getArtistDetail(String uid, String linkId);
    }
}
