/*
 * Declares an empty view and model pair that adds nothing to the base interfaces.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SocialUnlockOverviewContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }

}
