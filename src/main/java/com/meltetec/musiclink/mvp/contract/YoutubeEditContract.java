package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for saving the YouTube settings of a link.
 */
public interface YoutubeEditContract {

    interface View extends IView {

    }

    interface Model extends IModel {

       /**
        * state is sent as an int and url as a string, both passed through unchanged.
        */
       Observable<BaseResponse> editLinkYoutube(String uid, String linkId, int state, String url);

    }

}
