/*
 * Sends new unlock button text for one link. The view declares no callbacks, so results come only
 * through the returned observable.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface UnlockButtonEditContract {

    interface View extends IView {
    }

    interface Model extends IModel {

        Observable<BaseResponse> updateUnlockButtonText(String uid, String linkId, String text);
    }

}
