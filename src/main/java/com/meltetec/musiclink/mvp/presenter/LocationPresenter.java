/*
 * Holds only the model and view that the base presenter needs. It makes no requests, injects no
 * error handler and adds no teardown of its own.
 */
package com.meltetec.musiclink.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.musiclink.mvp.contract.LocationContract;

import javax.inject.Inject;

/**
 * Presenter of the location tab. The tab only hosts the city and region pages, which load their
 * own data, so there is nothing to request here.
 */
@FragmentScope
public class LocationPresenter extends BasePresenter<LocationContract.Model, LocationContract.View> {

    @Inject
    public LocationPresenter(LocationContract.Model model, LocationContract.View rootView) {
        super(model, rootView);
    }
}
