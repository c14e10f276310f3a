/*
 * Shows a fixed layout for the social unlock overview and gets its presenter through component
 * injection, but does no work of its own. The data, loading and close callbacks are empty. Calls
 * from the presenter to showLoading, hideLoading or killMyself therefore have no visible effect.
 * Only showMessage and launchActivity act, through the shared snackbar and activity helpers.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerSocialUnlockOverviewComponent;
import com.meltetec.musiclink.mvp.contract.SocialUnlockOverviewContract;
import com.meltetec.musiclink.mvp.presenter.SocialUnlockOverviewPresenter;

public class SocialUnlockOverviewFragment extends BaseFragment<SocialUnlockOverviewPresenter> implements SocialUnlockOverviewContract.View {

    /**
     * Takes no arguments, unlike the statistics fragments, and initData reads nothing.
     */
    public static SocialUnlockOverviewFragment newInstance() {
        return new SocialUnlockOverviewFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSocialUnlockOverviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_unlock_overview, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

}
