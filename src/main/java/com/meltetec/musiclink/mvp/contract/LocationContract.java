package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract with no view callbacks or model calls yet.
 */
public interface LocationContract {
    //This is the interface definition of a view layer, mainly used to update the view.
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
