package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for listing the themes of a link type and applying one to a link.
 */
public interface SelectThemeContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
        void onQuerySuccess(List<ThemeBean> themes, int loadType);

        void onError(String msg, int loadType);
    }

    interface Model extends IModel {

        /**
         * subType is boxed, so null may be passed.
         */
        Observable<BaseResponse<ThemesResp>> getThemeList(String uid, int type, int page, Integer subType);

        /**
         * Returns the applied theme so the view can show it.
         */
        Observable<BaseResponse<ThemeBean>> applyTheme(String uid, String linkId, int themeId);
    }
}
