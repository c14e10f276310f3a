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
         * The total page count lets the view know when to stop loading more pages.
         */
        void onLoadIconSuccess(List<IconModel> icons, int totalPages);

        void onLoadIconError(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

        /**
         * isFavorite is an int flag, not a boolean, matching what the request sends.
         */
        Observable<BaseResponse> uploadIcon(String token, String filename, String path, String iconType, int isFavorite);

        Observable<BaseResponse<IconsWrapper>> getIconList(String token, int page, String accent, int isFavorite);
    }
}
