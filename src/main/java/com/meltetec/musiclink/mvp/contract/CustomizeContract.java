/*
 * Empty view and model contracts that only place a screen under the IView and IModel types.
 */
package com.meltetec.musiclink.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CustomizeContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
