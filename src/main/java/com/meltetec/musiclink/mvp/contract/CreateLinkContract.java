package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.SupportPlatformResp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the create link flow: uploading art, checking platform links, and editing the
 * platform list.
 */
public interface CreateLinkContract {
    interface View extends IView {

        void onTokenGetSuccess(QiNiuBean token);

        void onError(String msg);

        void onCreateSuccess(LinkBean linkBean);

        /**
         * Position is the row that was checked (-1 for the source scan), and needPreview is true
         * when only the preview is updated, false when the data also fills the row at position.
         */
        void onCheckSuccess(PlatformBean platform, int position, boolean needPreview);

        void onCheckError(String errMsg);

        void onQuerySuccess(SupportPlatformResp supportPlatformResp);

        /**
         * Reports which custom platform was added: its name and its icon.
         */
        void onInsertSuccess(String name, String icon);

        /**
         * Position is the row to remove from the list after the server confirms the delete.
         */
        void onDeleteSuccess(int position);

        void onMusicBodyQuerySuccess(LinkDetail body);

        void onFetchSuccess(List<PlatformBean> platforms);
    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * The request body holds the full link data, so its fields must match what the server
         * expects.
         */
        Observable<BaseResponse<LinkBean>> createLink(String uid, RequestBody body);

        /**
         * Checks a platform URL again for the user.
         */
        Observable<BaseResponse<PlatformBean>> recheckLink(String uid, String link);

        Observable<BaseResponse<SupportPlatformResp>> getPlatforms(String uid);

        Observable<BaseResponse> addCustomPlatform(String uid, String name, String icon);

        /**
         * Platform, type and id together identify the entry to delete.
         */
        Observable<BaseResponse> deletePlatform(String uid, String platform, int type, String id);

        Observable<BaseLinkBody<LinkDetail>> getMusicBody(String uid, String linkId);

        Observable<BaseResponse> updateMusicInfo(String uid, String linkId, RequestBody body);

        /**
         * Validates a platform URL before it is added to the link.
         */
        Observable<BaseResponse<PlatformBean>> checkLink(String uid, String link);

        /**
         * Pulls the same release from the named platform, using the scanned details in the body.
         */
        Observable<BaseResponse<PlatformBean>> fetchDataFromPlatform(String uid, String platform, RequestBody body);

    }
}
