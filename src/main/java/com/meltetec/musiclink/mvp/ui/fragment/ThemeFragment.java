/*
 * Hosts five tabs of link-type theme lists in a ViewPager under a toolbar with no back button.
 * initData colors the status-bar placeholder and sets the toolbar. It then builds one
 * LinkTypeThemeListFragment per type and one title per tab, in matching order, and wires both
 * lists to the pager and the tab layout. Tab selections and page visibility are reported as
 * analytics events through TCAgent, with page start and end tied to resume, pause and show/hide.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.musiclink.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThemeFragment extends BaseFragment {

    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Filled once in initViews. Index i holds the list for the i-th type and is matched by mTitles
     * at the same index and by the event switch in onTabSelected.
     */
    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();

    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    /**
     * Nothing is injected, since this fragment has no presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mFakeStatusBar, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        initToolbar();
        initViews();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initToolbar() {
        mToolbarTitle.setText(R.string.theme);
        mToolbarBack.setVisibility(View.GONE);
    }

    private void initViews() {
        // link types, in the same order as the tab titles below
        List<Integer> types = Arrays.asList(1, 3, 4, 5, 6);
        for (Integer type : types) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // Each child gets its link type through the "type" argument.
            Fragment fragment = LinkTypeThemeListFragment.newInstance(bundle);
            mFragments.add(fragment);
        }

        // Five titles for five fragments. If a type is added without a title, getPageTitle throws
        // for that page, because the pager count follows the fragment list.
        mTitles.add(mContext.getString(R.string.music));
        mTitles.add(mContext.getString(R.string.pre_save));
        mTitles.add(mContext.getString(R.string.social_unlock));
        mTitles.add(mContext.getString(R.string.tickets));
        mTitles.add(mContext.getString(R.string.event));

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            // This empty override replaces FragmentPagerAdapter's default, which detaches the
            // page's fragment. Pages that scroll out of range therefore stay attached and keep
            // their views.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });

        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 4 match the type order 1, 3, 4, 5, 6; any other position sends no
                // event.
                switch (tab.getPosition()) {
                    case 0:
                        TCAgent.onEvent(mContext, "ThemeTabMusic");
                        break;
                    case 1:
                        TCAgent.onEvent(mContext, "ThemTabPresave");
                        break;
                    case 2:
                        TCAgent.onEvent(mContext, "ThemeTabSocialUnlock");
                        break;
                    case 3:
                        TCAgent.onEvent(mContext, "ThemeTabTickets");
                        break;
                    case 4:
                        TCAgent.onEvent(mContext, "ThemeTabEvent");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the fragment starts the "Theme" page timing and hiding it ends it. This covers
        // switching by show/hide, where the fragment is not paused.
        if (!hidden) {
            TCAgent.onPageStart(mContext, "Theme");
        } else {
            TCAgent.onPageEnd(mContext, "Theme");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(mContext, "Theme");
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the fragment is hidden, onHiddenChanged has already ended the page, so it is not
        // ended a second time.
        if (!isHidden()) {
            TCAgent.onPageEnd(mContext, "Theme");
        }
    }
}
