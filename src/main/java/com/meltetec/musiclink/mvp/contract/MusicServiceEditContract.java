package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract for saving the music services of normal and pre-save links.
 */
public interface MusicServiceEditContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<BaseResponse> editMusicService(String uid, String linkId, RequestBody body);


		/**
		 * Pre-save links go through this call instead of editMusicService.
		 */
		Observable<BaseResponse> editPreSaveMusicService(String uid, String linkId, RequestBody body);
	}
}
