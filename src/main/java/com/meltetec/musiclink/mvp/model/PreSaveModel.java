/*
 * Activity-scoped data for creating and updating a pre-save link, with four Observables taken from
 * Retrofit services. CommonService supplies the QiNiuBean token. LinkService supplies the create,
 * fetch and update calls. Create needs only the uid, while fetch and update also need the link id
 * of an existing link. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.meltetec.musiclink.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.musiclink.mvp.contract.PreSaveContract;
import com.meltetec.musiclink.mvp.model.api.service.CommonService;
import com.meltetec.musiclink.mvp.model.api.service.LinkService;
import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PreSaveModel extends BaseModel implements PreSaveContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreSaveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QiNiuBean>> getQiNiuToken() {
        // Unlike the other calls in this class, which all carry the uid, this one takes no
        // arguments.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<LinkBean>> createPreSave(String uid, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LinkService.class).createLink(uid, body);
    }

    @Override
    public Observable<BaseLinkBody<LinkDetail>> getPreSaveBody(String uid, String linkId) {
        // Uses LinkService.getLinkBody rather than the getLinkDetail call in PreSaveEditModel,
        // though both return BaseLinkBody<LinkDetail>.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).getLinkBody(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> updatePreSave(String uid, String linkId, RequestBody body) {
        // The raw BaseResponse gives a caller no typed payload from an update.
        return mRepositoryManager.obtainRetrofitService(LinkService.class).updateLink(uid, linkId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
