package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for looking up platform music info and saving a link's music info.
 */
public interface MusicInfoEditContract {

    interface View extends IView {

        void onQuerySuccess(PlatformBean platformBeanMap);
    }

    interface Model extends IModel {

        /**
         * The result is keyed by string, and the view gets a single PlatformBean picked from that
         * map.
         */
        Observable<BaseResponse<Map<String, PlatformBean>>> getMusicInfo(String token, String platform, int page, int pageSize);

        Observable<BaseResponse> editMusicInfo(String token, String linkId, RequestBody body);
    }
}
