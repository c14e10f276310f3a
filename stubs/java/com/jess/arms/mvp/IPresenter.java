// Stand-in for the MVPArms framework's IPresenter, written from the app's calls.
package com.jess.arms.mvp;

/** The logic of a screen; BaseActivity and BaseFragment call onDestroy when they are destroyed. */
public interface IPresenter {

    /**
     * MVPArms' IPresenter also declares onStart, which this one lacks.
     */
    void onDestroy();
}
