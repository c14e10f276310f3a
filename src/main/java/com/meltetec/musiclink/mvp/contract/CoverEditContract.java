package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for editing covers of normal links, pre-save links and unlock pages.
 */
public interface CoverEditContract {
    interface View extends IView {

        void onTokenGetSuccess(QiNiuBean token);

        /**
         * Receives the sample value the server returned after a successful check.
         */
        void onSampleCheckSuccess(String sample);

        /**
         * Called when the sample check does not succeed, with no message given.
         */
        void onSampleCheckFailed();

    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * Type says which kind of cover is edited, and coverBgColor sets the background shown
         * behind it.
         */
        Observable<BaseResponse> editLinkCover(String artistId, String linkId, String url, int type, String filename, String width, String height, String coverBgColor);

        /**
         * Position selects which pre-save entry gets the cover, with its title and release time
         * sent alongside.
         */
        Observable<BaseResponse> editPreSaveCover(String artistId, String linkId, String url, int position, String filename, String width, String height, String title, String releaseTime);

        /**
         * The result is a string map, so the view must pick out the sample field it needs.
         */
        Observable<BaseResponse<Map<String, String>>> checkSample(String artistId, String linkId, String sampleUrl, int type, String sampleTitle, String releaseDate, int preSaveId);

        /**
         * Unlock covers use their own call with no type or position.
         */
        Observable<BaseResponse> editUnlockCover(String artistId, String linkId, String url, String filename, String width, String height);
    }
}
