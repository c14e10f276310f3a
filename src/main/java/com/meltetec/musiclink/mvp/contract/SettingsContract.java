package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for the setting that hides or shows the logo.
 */
public interface SettingsContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {
    }

    interface Model extends IModel {

        /**
         * state is an int flag, not a boolean.
         */
        Observable<BaseResponse> hideOrShowLogo(String uid, int state);
    }
}
