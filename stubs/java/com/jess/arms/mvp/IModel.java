// Stand-in for the MVPArms framework's IModel, written from the app's calls.
package com.jess.arms.mvp;

/** The data layer of a screen. */
public interface IModel {

    /** Called by the presenter when it is destroyed. */
    void onDestroy();
}
