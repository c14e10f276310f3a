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
        void onQuerySuccess(List<ThemeBean> themes, int total);

        void onError(String msg, int errorCode);
    }

    interface Model extends IModel {

        /**
         * pageSize is boxed, so null may be passed.
         */
        Observable<BaseResponse<ThemesResp>> getThemeList(String token, int linkTypeId, int pageNo, Integer pageSize);

        /**
         * Returns the applied theme so the view can show it.
         */
        Observable<BaseResponse<ThemeBean>> applyTheme(String token, String linkId, int themeId);
    }
}
