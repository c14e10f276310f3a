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
         * coverType says which kind of cover is edited, and youtube is the video URL or null.
         */
        Observable<BaseResponse> editLinkCover(String uid, String linkId, String cover, int coverType, String title, String desc, String sample, String youtube);

        /**
         * As editLinkCover, with the pre-save message text sent alongside.
         */
        Observable<BaseResponse> editPreSaveCover(String uid, String linkId, String cover, int coverType, String title, String desc, String sample, String youtube, String text);

        /**
         * The result is a string map, so the view must pick out the sample field it needs.
         */
        Observable<BaseResponse<Map<String, String>>> checkSample(String uid, String linkId, String sample, int type, String platform, String url, int part);

        /**
         * Unlock covers use their own call with no cover type or youtube.
         */
        Observable<BaseResponse> editUnlockCover(String uid, String linkId, String cover, String title, String desc, String sample);
    }
}
