/*
 * Builds a tab strip for one link, with a tab list chosen by tabsOf, and keeps one fragment per
 * tab position in mFragments. A page is created on its first visit and after that only shown or
 * hidden. The selection listener checks the Pro flag for every tab after the first. When the flag
 * is not set, it opens the upgrade popup and moves the strip back to the page still showing.
 * mCurrent is the position currently shown, and showTab keeps it in step with the fragment
 * transactions. Fragments restored after the activity is recreated are found again by their
 * position tag and reused.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.ui.fragment.DeviceFragment;
import com.meltetec.musiclink.mvp.ui.fragment.LinkStatisticsFragment;
import com.meltetec.musiclink.mvp.ui.fragment.LocationFragment;
import com.meltetec.musiclink.mvp.ui.fragment.OverviewFragment;
import com.meltetec.musiclink.mvp.ui.fragment.PreSaveAnalysisFragment;
import com.meltetec.musiclink.mvp.ui.fragment.PreSaveOverviewFragment;
import com.meltetec.musiclink.mvp.ui.fragment.ServiceFragment;
import com.meltetec.musiclink.mvp.ui.fragment.SmartUrlOverviewFragment;
import com.meltetec.musiclink.mvp.ui.fragment.SocialStatisticsFragment;
import com.meltetec.musiclink.mvp.ui.fragment.SourceFragment;
import com.meltetec.musiclink.mvp.ui.fragment.TicketsFragment;
import com.meltetec.musiclink.mvp.ui.fragment.UsersAnalysisFragment;
import com.meltetec.musiclink.mvp.ui.widget.UpgradeProPpw;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

/**
 * Analytics of one link (extras "link_id" and "part", from the link lists). The tabs depend on
 * the link part (1 music, 2 smart URL, 3 pre-save, 4 social unlock, 5 tickets, 6 event,
 * 8 artist page); each tab's fragment gets the same link_id and part and is created the first time
 * its tab is shown. The first tab is open to everyone; the others need Pro (MMKV "pro" == 1, read
 * on each tap): without it the tab stays unselected and UpgradeProPpw offers the purchase
 * (ProSource.Insights).
 */
public class InsightsActivity extends BaseActivity {

    /**
     * These are tab kinds, not positions: a tab's position is its index in mTabs, which changes
     * with the part.
     */
    private static final int TAB_OVERVIEW = 0;
    private static final int TAB_PRE_SAVED = 1;
    private static final int TAB_USERS = 2;
    private static final int TAB_SERVICES = 3;
    private static final int TAB_TICKETS = 4;
    private static final int TAB_SOURCES = 5;
    private static final int TAB_DEVICES = 6;
    private static final int TAB_LOCATIONS = 7;
    private static final int TAB_SOCIAL = 8;
    private static final int TAB_LINKS = 9;

    /**
     * The tag is followed by the tab position, so a restored fragment is matched back to the same
     * slot of mFragments.
     */
    private static final String FRAGMENT_TAG = "insights_tab_";

    private String mLinkId;
    private int mPart;
    private List<Integer> mTabs;
    private Fragment[] mFragments;
    /**
     * The value -1 means no page has been shown yet, so showTab has nothing to hide the first
     * time.
     */
    private int mCurrent = -1;
    private TabLayout mTabLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insights;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.insights);
        mLinkId = getIntent().getStringExtra("link_id");
        mPart = getIntent().getIntExtra("part", 0);
        mTabs = tabsOf(mPart);
        // The array is indexed by tab position, with one slot per entry of mTabs.
        mFragments = new Fragment[mTabs.size()];

        // Pages restored after a recreation are reused and hidden until their tab is shown again.
        FragmentManager fm = getSupportFragmentManager();
        // Restored pages are hidden and the transaction is committed at once, so that only the
        // page of the selected tab shows. mCurrent is still -1 at this point, so showTab will not
        // try to hide any of them itself.
        FragmentTransaction restore = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fm.findFragmentByTag(FRAGMENT_TAG + i);
            if (mFragments[i] != null) {
                restore.hide(mFragments[i]);
            }
        }
        restore.commitNow();

        mTabLayout = findViewById(R.id.tabLayout);
        // The strip scrolls, because a part can have up to seven tabs.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int kind : mTabs) {
            mTabLayout.addTab(mTabLayout.newTab()
                    .setCustomView(R.layout.custom_tab_view)
                    .setText(titleOf(kind))
                    .setIcon(iconOf(kind)), false);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 is always open, even when it is not the overview, as for an unknown
                // part.
                if (position > 0 && !isPro()) {
                    new XPopup.Builder(InsightsActivity.this)
                            .asCustom(new UpgradeProPpw(InsightsActivity.this))
                            .show();
                    // The shown page stays; the tab strip goes back to it.
                    int back = Math.max(mCurrent, 0);
                    // The reselect is posted, so it runs after the current selection dispatch
                    // finishes instead of changing the selection inside it.
                    mTabLayout.post(() -> {
                        TabLayout.Tab current = mTabLayout.getTabAt(back);
                        if (current != null) {
                            current.select();
                        }
                    });
                    return;
                }
                showTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayout.Tab first = mTabLayout.getTabAt(0);
        if (first != null) {
            first.select();
        }
    }

    /** The tabs of a link part, in order. */
    private static List<Integer> tabsOf(int part) {
        // The result maps positions to kinds. For example, part 6 gives six tabs, where position 1
        // is TAB_TICKETS and position 5 is TAB_SOCIAL.
        switch (part) {
            case 1:
                return Arrays.asList(TAB_OVERVIEW, TAB_SERVICES, TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS, TAB_SOCIAL);
            case 2:
                // A smart URL redirects at once: no page, so no social icons.
                return Arrays.asList(TAB_OVERVIEW, TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS);
            case 3:
                return Arrays.asList(TAB_OVERVIEW, TAB_PRE_SAVED, TAB_USERS, TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS, TAB_SOCIAL);
            case 4:
                return Arrays.asList(TAB_OVERVIEW, TAB_USERS, TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS, TAB_SOCIAL);
            case 5:
            case 6:
                return Arrays.asList(TAB_OVERVIEW, TAB_TICKETS, TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS, TAB_SOCIAL);
            case 8:
                return Arrays.asList(TAB_OVERVIEW, TAB_LINKS, TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS, TAB_SOCIAL);
            default:
                // Any other part, such as the default 0 when the extra is missing, starts with the
                // sources tab, which is then the free one.
                return Arrays.asList(TAB_SOURCES, TAB_DEVICES, TAB_LOCATIONS, TAB_SOCIAL);
        }
    }

    private void showTab(int position) {
        // Reselecting the page already shown changes nothing, and this also absorbs the posted
        // select that moves the strip back.
        if (position == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0 && mFragments[mCurrent] != null) {
            ft.hide(mFragments[mCurrent]);
        }
        // A page is created only on its first visit, and it is added under its position tag so a
        // recreation can find it.
        if (mFragments[position] == null) {
            mFragments[position] = createFragment(mTabs.get(position));
            ft.add(R.id.fl_container, mFragments[position], FRAGMENT_TAG + position);
        } else {
            ft.show(mFragments[position]);
        }
        // The commit runs asynchronously, but mCurrent is updated at once, so the next tap hides
        // the right page.
        ft.commit();
        mCurrent = position;
    }

    private Fragment createFragment(int kind) {
        Bundle args = new Bundle();
        args.putString("link_id", mLinkId);
        args.putInt("part", mPart);
        switch (kind) {
            case TAB_OVERVIEW:
                // The overview has three variants by part: 2 gets SmartUrlOverviewFragment, 3 and
                // 4 get PreSaveOverviewFragment, and every other part gets OverviewFragment.
                if (mPart == 2) {
                    return SmartUrlOverviewFragment.newInstance(args);
                }
                return mPart == 3 || mPart == 4 ? PreSaveOverviewFragment.newInstance(args) : OverviewFragment.newInstance(args);
            case TAB_LINKS:
                return LinkStatisticsFragment.newInstance(args);
            case TAB_PRE_SAVED:
                return PreSaveAnalysisFragment.newInstance(args);
            case TAB_USERS:
                return UsersAnalysisFragment.newInstance(args);
            case TAB_SERVICES:
                return ServiceFragment.newInstance(args);
            case TAB_TICKETS:
                return TicketsFragment.newInstance(args);
            case TAB_DEVICES:
                return DeviceFragment.newInstance(args);
            case TAB_LOCATIONS:
                return LocationFragment.newInstance(args);
            case TAB_SOCIAL:
                return SocialStatisticsFragment.newInstance(args);
            case TAB_SOURCES:
            // Unknown kinds fall back to the sources page; titleOf and iconOf do the same.
            default:
                return SourceFragment.newInstance(args);
        }
    }

    private static int titleOf(int kind) {
        switch (kind) {
            case TAB_OVERVIEW:
                return R.string.overview;
            case TAB_PRE_SAVED:
                return R.string.pre_saved;
            case TAB_USERS:
                return R.string.users;
            case TAB_SERVICES:
                return R.string.services;
            case TAB_TICKETS:
                return R.string.tickets;
            case TAB_DEVICES:
                return R.string.devices;
            case TAB_LOCATIONS:
                return R.string.locations;
            case TAB_SOCIAL:
                return R.string.social;
            case TAB_LINKS:
                return R.string.button_links;
            case TAB_SOURCES:
            default:
                return R.string.sources;
        }
    }

    /** The tab icon: the "press" picture while selected, the "def" one otherwise. */
    private Drawable iconOf(int kind) {
        int def;
        int selected;
        switch (kind) {
            case TAB_OVERVIEW:
                def = R.drawable.insight_overview_def;
                selected = R.drawable.insight_overview_press;
                break;
            case TAB_PRE_SAVED:
                def = R.drawable.insight_presave_def;
                selected = R.drawable.insight_presave_press;
                break;
            case TAB_USERS:
                def = R.drawable.insight_users_def;
                selected = R.drawable.insight_users_press;
                break;
            case TAB_SERVICES:
                def = R.drawable.insight_service_def;
                selected = R.drawable.insight_service_press;
                break;
            case TAB_TICKETS:
                def = R.drawable.insight_tickets_def;
                selected = R.drawable.insight_tickets_press;
                break;
            case TAB_DEVICES:
                def = R.drawable.insight_device_def;
                selected = R.drawable.insight_device_press;
                break;
            case TAB_LOCATIONS:
                def = R.drawable.insight_locations_def;
                selected = R.drawable.insight_locations_press;
                break;
            case TAB_SOCIAL:
                def = R.drawable.insight_social_def;
                selected = R.drawable.insight_social_hover;
                break;
            case TAB_LINKS:
                def = R.drawable.insight_links_def;
                selected = R.drawable.insight_links_prss;
                break;
            case TAB_SOURCES:
            default:
                def = R.drawable.insight_source_def;
                selected = R.drawable.insight_source_press;
                break;
        }
        // A StateListDrawable uses the first state that matches. So the selected picture is added
        // first, and the empty state set, which matches everything, comes last.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(this, selected));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(this, def));
        return drawable;
    }

    private static boolean isPro() {
        // Only the stored value 1 counts as Pro, and the flag is read fresh on every tab tap.
        return MMKV.defaultMMKV().decodeInt("pro") == 1;
    }
}
