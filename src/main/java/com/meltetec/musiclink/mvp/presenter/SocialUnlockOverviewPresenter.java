/*
 * Connects the overview tab's model and view through Dagger. It holds no state, makes no requests
 * and so needs no RxErrorHandler.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.mvp.contract.SocialUnlockOverviewContract;

import javax.inject.Inject;

/**
 * Presenter of the social unlock overview tab. The screen makes no requests of its own, so it has
 * no methods beyond the lifecycle.
 */
@FragmentScope
public class SocialUnlockOverviewPresenter extends BasePresenter<SocialUnlockOverviewContract.Model, SocialUnlockOverviewContract.View> {
    @Inject
    public SocialUnlockOverviewPresenter(SocialUnlockOverviewContract.Model model, SocialUnlockOverviewContract.View rootView) {
        // BasePresenter keeps both arguments; nothing here subscribes to the model.
        super(model, rootView);
    }
}
