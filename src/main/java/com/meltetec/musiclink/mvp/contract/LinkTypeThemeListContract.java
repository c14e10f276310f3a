package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for paging the themes that belong to one link type.
 */
public interface LinkTypeThemeListContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        void onQuerySuccess(List<ThemeBean> themes, int loadType);

        /**
         * The loadType goes with the message so the view knows whether a refresh or a load more
         * failed.
         */
        void onError(String msg, int loadType);
    }

    interface Model extends IModel {

        /**
         * subType is a boxed Integer, so a null value may be passed.
         */
        Observable<BaseResponse<ThemesResp>> getThemeList(String uid, int type, int page, Integer subType);
    }
}
