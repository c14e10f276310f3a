/*
 * Only hands the injected model and view to BasePresenter; it has no RxErrorHandler field, so a
 * request added here would need one injected first.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.mvp.contract.CustomizeContract;

import javax.inject.Inject;

/**
 * Presenter of the landing page's customize tab. The tab only opens editor screens, so there is
 * nothing to request here.
 */
@FragmentScope
public class CustomizePresenter extends BasePresenter<CustomizeContract.Model, CustomizeContract.View> {

    @Inject
    public CustomizePresenter(CustomizeContract.Model model, CustomizeContract.View rootView) {
        super(model, rootView);
    }
}
