package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.IconModel;
import com.meltetec.musiclink.mvp.model.entity.IconsWrapper;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the icon library: getting an upload token, uploading icons and paging through saved
 * icons.
 */
public interface IconLibraryContract {
    interface View extends IView {

        void onTokenGetSuccess(QiNiuBean QiNiuBean);

        void onIconUploadSuccess();

        /**
         * loadType (1 refresh, 2 load more) is echoed back from the request, so the view knows
         * whether to replace or append.
         */
        void onLoadIconSuccess(List<IconModel> icons, int loadType);

        void onLoadIconError(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * subtype is an int, matching what the request sends.
         */
        Observable<BaseResponse> uploadIcon(String uid, String image, String title, String link, int subtype);

        Observable<BaseResponse<IconsWrapper>> getIconList(String uid, int page, String type, int size);
    }
}
