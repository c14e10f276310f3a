/*
 * Reads one platform's music info for a link and sends edits back as a RequestBody, with the View
 * receiving a single PlatformBean.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface MusicInfoEditContract {

    interface View extends IView {

        void onQuerySuccess(PlatformBean platform);
    }

    interface Model extends IModel {

        /**
         * The response holds a map of PlatformBean keyed by string, while the view callback takes
         * only one PlatformBean.
         */
        Observable<BaseResponse<Map<String, PlatformBean>>> getMusicInfo(String uid, String linkId, int part, int platformId);

        Observable<BaseResponse> editMusicInfo(String uid, String linkId, RequestBody body);
    }
}
