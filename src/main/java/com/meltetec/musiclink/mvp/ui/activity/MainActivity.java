/*
 * Hosts a bottom navigation bar that swaps three fragments, Links, Theme and Settings, in one
 * container. Links is added at start; the other two are added on their first selection and after
 * that only hidden and shown, so each keeps its state. mCurrentFragment tracks the visible one and
 * is shared by the listener, switchFragment and onNewIntent. An intent with the switch2Main extra
 * brings the Links tab back.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.fragment.LinksFragment;
import com.meltetec.musiclink.mvp.ui.fragment.SettingsFragment;
import com.meltetec.musiclink.mvp.ui.fragment.ThemeFragment;

/**
 * Main Entry
 */

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;

    /**
     * The fragment now visible; switchFragment hides it before showing another, so it must point
     * to an added fragment.
     */
    private Fragment mCurrentFragment;
    private LinksFragment mLinksFragment;
    private ThemeFragment mThemeFragment;
    private SettingsFragment mSettingsFragment;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initNavigationView();
        initFragments();
    }

    private void initNavigationView() {
        // The listener is attached only after this initial selection, so no callback fires here
        // while the fragment fields are still null.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_links);
        // A null tint list draws the menu icons in their own colors instead of the bar's tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    private void initFragments() {
        mLinksFragment = LinksFragment.newInstance();
        mThemeFragment = ThemeFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.theme));
        mThemeFragment.setArguments(bundle);
        mSettingsFragment = SettingsFragment.newInstance();

        FragmentManager fm = getSupportFragmentManager();
        // Only Links is added now; Theme and Settings are added by switchFragment on first use.
        fm.beginTransaction()
            .add(R.id.fragment_container, mLinksFragment, mLinksFragment.getClass().getSimpleName())
            .commit();

        mCurrentFragment = mLinksFragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_links:
                switchFragment(mLinksFragment, mLinksFragment.getClass().getSimpleName());
                break;
            case R.id.navigation_theme:
                switchFragment(mThemeFragment, mThemeFragment.getClass().getSimpleName());
                break;
            case R.id.navigation_settings:
                switchFragment(mSettingsFragment, mSettingsFragment.getClass().getSimpleName());
                break;
            default:
                break;
        }
        // Returning true for every id, unknown ones included, marks the tapped item as selected.
        return true;
    }

    private void switchFragment(Fragment to, String tag) {
        // Reselecting the visible tab does nothing, so no empty transaction is committed.
        if (mCurrentFragment != to) {
            // A fragment not yet added is added under its class-name tag; later selections only
            // show it again.
            if (!to.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                    .hide(mCurrentFragment)
                    .add(R.id.fragment_container, to, tag)
                    .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                    .hide(mCurrentFragment)
                    .show(to)
                    .commit();
            }

            mCurrentFragment = to;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Selecting the Links item runs onNavigationItemSelected, which switches fragments; the
        // check skips this when Links is already visible.
        if (intent.hasExtra("switch2Main") && mCurrentFragment != mLinksFragment) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_links);
        }
    }

}
