// Stand-in for the MVPArms framework's BaseLazyLoadFragment, written from the app's calls.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

/**
 * A BaseFragment that calls lazyLoadData once per view, after initData, the first time the
 * fragment is visible to the user: resumed, not hidden, and with a true user-visible hint. It
 * checks on onResume, on onHiddenChanged(false) and on setUserVisibleHint(true), so it works with
 * pagers in either resume-only-current or user-visible-hint mode. A new view loads again.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {

    private boolean mViewReady;
    private boolean mDataLoaded;

    /** Loads the fragment's data; called once per view when it first becomes visible. */
    protected abstract void lazyLoadData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        mDataLoaded = false;
        super.onDestroyView();
    }

    @SuppressWarnings("deprecation")
    private void tryLazyLoad() {
        if (mViewReady && !mDataLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }
}
