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
         * Position is the row that was checked, and prefill says whether its data should fill the
         * form.
         */
        void onCheckSuccess(PlatformBean platform, int position, boolean prefill);

        void onCheckError(String errMsg);

        void onQuerySuccess(SupportPlatformResp supportPlatformResp);

        /**
         * Reports which custom platform was added, and its name.
         */
        void onInsertSuccess(String platformName, String name);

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
        Observable<BaseResponse<LinkBean>> createLink(String artistId, RequestBody body);

        /**
         * Checks a platform URL again for an artist.
         */
        Observable<BaseResponse<PlatformBean>> recheckLink(String artistId, String url);

        Observable<BaseResponse<SupportPlatformResp>> getPlatforms(String artistId);

        Observable<BaseResponse> addCustomPlatform(String artistId, String linkId, String name);

        /**
         * Position and platform name together identify the entry to delete.
         */
        Observable<BaseResponse> deletePlatform(String artistId, String linkId, int position, String platformName);

        Observable<BaseLinkBody<LinkDetail>> getMusicBody(String artistId, String linkId);

        Observable<BaseResponse> updateMusicInfo(String artistId, String linkId, RequestBody requestBody);

        /**
         * Validates a platform URL before it is added to the link.
         */
        Observable<BaseResponse<PlatformBean>> checkLink(String artistId, String platformUrl);

        /**
         * Pulls data from a platform into an existing link, using details in the body.
         */
        Observable<BaseResponse<PlatformBean>> fetchDataFromPlatform(String artistId, String linkId, RequestBody body);

    }
}
