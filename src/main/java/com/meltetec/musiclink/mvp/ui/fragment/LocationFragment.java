/*
 * Shows two tabs for one link, each backed by a child fragment: CityFragment and RegionFragment.
 * The link id and part come from the arguments passed to newInstance. initData copies them into
 * one bundle that both child pages share. The tab titles are added in the same order as the pages,
 * so the adapter pairs them by index.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerLocationComponent;
import com.meltetec.musiclink.mvp.contract.LocationContract;
import com.meltetec.musiclink.mvp.presenter.LocationPresenter;
import com.meltetec.musiclink.mvp.ui.adapter.LocationPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseFragment<LocationPresenter> implements LocationContract.View {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String mLinkId;
    private int mLinkType;

    public static LocationFragment newInstance(Bundle bundle) {
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLocationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initArguments();
        initViews();
    }

    private void initArguments() {
        // Requires arguments, so the fragment must be created through newInstance with a non-null
        // bundle. Otherwise getArguments() returns null here.
        mLinkId = getArguments().getString("link_id");
        mLinkType = getArguments().getInt("part");
    }

    private void initViews() {
        List<Fragment> list = new ArrayList<>();
        // Both children receive this same Bundle instance, carrying link_id and part.
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("part", mLinkType);
        CityFragment cityFragment = CityFragment.newInstance();
        cityFragment.setArguments(bundle);
        RegionFragment regionFragment = RegionFragment.newInstance();
        regionFragment.setArguments(bundle);
        list.add(cityFragment);
        list.add(regionFragment);
        // Title order must match the fragment list: index 0 is city and index 1 is country or
        // region.
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.city));
        title.add(getString(R.string.country_or_region));
        // The child fragment manager is used because the pages live inside this fragment.
        LocationPagerAdapter adapter = new LocationPagerAdapter(getChildFragmentManager(), list, title);
        mViewPager.setAdapter(adapter);
        // After this call the tabs follow the pager: selecting a tab switches the page, and
        // swiping updates the selected tab.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages appear as a snackbar, and a null message fails the check.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
