/*
 * Hosts two fragments in one container and switches between them with hide and show transactions,
 * behind two tab texts whose selected state marks the active tab. Each resume asks the presenter
 * for the link detail, and onLinkDetailQuerySuccess stores it and pushes it to whichever fragments
 * exist. The preview tab and the Next button both stay inert until that stored detail is present.
 * Fragments are looked up by tag, so a recreated activity reuses the ones the FragmentManager
 * restored instead of adding them twice.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerLandingPageComponent;
import com.meltetec.musiclink.mvp.contract.LandingPageContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.LandingPagePresenter;
import com.meltetec.musiclink.mvp.ui.fragment.CustomizeFragment;
import com.meltetec.musiclink.mvp.ui.fragment.EventCustomizeFragment;
import com.meltetec.musiclink.mvp.ui.fragment.PreviewFragment;
import com.meltetec.musiclink.mvp.ui.fragment.TicketCustomizeFragment;
import com.meltetec.musiclink.mvp.ui.fragment.UnlockCustomizeFragment;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

/**
 * The landing page of one link ("link_id", of type "part"): two tabs, the customize fragment of the
 * link's type (cover, services, theme, YouTube, social media... each opening its editor) and a
 * preview of the public page. The detail is reloaded on every resume and handed to the customize
 * fragment. Opened from a create screen ("isCreate" true), a "Next" button leads on to the link URL
 * screen, which finishes the creation.
 */
public class LandingPageActivity extends BaseActivity<LandingPagePresenter> implements LandingPageContract.View {

    /**
     * These tags are how initFragments finds fragments that the FragmentManager restored after
     * recreation.
     */
    private static final String TAG_CUSTOMIZE = "customize";
    private static final String TAG_PREVIEW = "preview";

    private TextView mTvDesign;
    private TextView mTvPreview;

    private LoadingDialog mLoadingDialog;

    private String mLinkId;
    private int mPart;
    private boolean mIsCreate;
    /** Null until the first detail load succeeds. */
    private LinkDetail mLinkDetail;

    private BaseFragment mCustomizeFragment;
    /** Made on the first tap on the preview tab, once the detail (and so the page URL) is known. */
    private PreviewFragment mPreviewFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; the injected mPresenter is
        // what onResume calls.
        DaggerLandingPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_landing_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.landing_page);
        findViewById(R.id.toolbar_right).setVisibility(View.GONE);

        Intent intent = getIntent();
        mLinkId = intent.getStringExtra("link_id");
        // A missing "part" defaults to 1, which falls through to the default branch of
        // initFragments.
        mPart = intent.getIntExtra("part", 1);
        mIsCreate = intent.getBooleanExtra("isCreate", false);

        mTvDesign = findViewById(R.id.tv_design);
        mTvPreview = findViewById(R.id.tv_preview);
        mTvDesign.setOnClickListener(v -> showCustomize());
        mTvPreview.setOnClickListener(v -> showPreview());

        TextView tvNext = findViewById(R.id.tv_next);
        tvNext.setVisibility(mIsCreate ? View.VISIBLE : View.GONE);
        tvNext.setOnClickListener(v -> onNextClicked());

        initFragments();
        // The design tab starts selected because the customize fragment is the only one added at
        // start.
        mTvDesign.setSelected(true);
    }

    /**
     * The customize fragment of the link's type, with the arguments each of them reads in its
     * initData ("link_id", and "part" for those that lay out by type).
     */
    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        mCustomizeFragment = (BaseFragment) fm.findFragmentByTag(TAG_CUSTOMIZE);
        mPreviewFragment = (PreviewFragment) fm.findFragmentByTag(TAG_PREVIEW);
        // A restored customize fragment already sits in the container with its arguments, so
        // adding a new one would stack a second copy.
        if (mCustomizeFragment != null) {
            return;
        }
        // For example, part 5 picks TicketCustomizeFragment, while any value other than 4, 5 or 6
        // picks CustomizeFragment.
        switch (mPart) {
            case 4:
                mCustomizeFragment = UnlockCustomizeFragment.newInstance();
                break;
            case 5:
                mCustomizeFragment = TicketCustomizeFragment.newInstance();
                break;
            case 6:
                mCustomizeFragment = EventCustomizeFragment.newInstance();
                break;
            default:
                // Music links (1) and pre-saves (3): CustomizeFragment lays out both.
                mCustomizeFragment = CustomizeFragment.newInstance();
                break;
        }
        Bundle args = new Bundle();
        args.putString("link_id", mLinkId);
        args.putInt("part", mPart);
        mCustomizeFragment.setArguments(args);
        // commit is asynchronous, so the fragment's view may not exist yet when the first detail
        // arrives; onLinkDetailQuerySuccess checks getView for this.
        fm.beginTransaction().add(R.id.cl_container, mCustomizeFragment, TAG_CUSTOMIZE).commit();
    }

    private void showCustomize() {
        mTvDesign.setSelected(true);
        mTvPreview.setSelected(false);
        // Until the preview exists the customize fragment has never been hidden, so only the tab
        // states need to change.
        if (mPreviewFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .hide(mPreviewFragment)
                .show(mCustomizeFragment)
                .commit();
    }

    private void showPreview() {
        // The preview page's URL comes from the detail, so the tab waits for the first load.
        if (mLinkDetail == null) {
            return;
        }
        // Tab states change only after the detail check, so a tap before the first load leaves the
        // design tab selected.
        mTvDesign.setSelected(false);
        mTvPreview.setSelected(true);
        if (mPreviewFragment == null) {
            // PreviewFragment loads its URL in initData, so it gets the detail before it is added.
            mPreviewFragment = PreviewFragment.newInstance();
            mPreviewFragment.setData(mLinkDetail);
            getSupportFragmentManager().beginTransaction()
                    .hide(mCustomizeFragment)
                    .add(R.id.cl_container, mPreviewFragment, TAG_PREVIEW)
                    .commit();
        } else {
            // An existing preview is shown again rather than rebuilt; it receives newer details
            // through setData in onLinkDetailQuerySuccess.
            getSupportFragmentManager().beginTransaction()
                    .hide(mCustomizeFragment)
                    .show(mPreviewFragment)
                    .commit();
        }
    }

    /**
     * Last step of a creation: choose the link's short URL; the link URL screen then returns to
     * the main screen.
     */
    private void onNextClicked() {
        // Next does nothing until the detail has loaded, because the next screen is handed its
        // basic part.
        if (mLinkDetail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putParcelable("basic", mLinkDetail.basic);
        bundle.putBoolean("isCreate", true);
        Intent intent = new Intent(this, LinkUrlActivity.class);
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    /**
     * Reloads on every resume, so the edits made on the editors opened from the customize fragment
     * show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // initData starts no request, so the first resume also performs the first load.
        mPresenter.getLinkDetail(mLinkId);
    }

    @Override
    public void onLinkDetailQuerySuccess(LinkDetail linkDetail) {
        // A null result keeps the previous detail, so the preview and Next remain usable with the
        // last data.
        if (linkDetail == null) {
            return;
        }
        mLinkDetail = linkDetail;
        // The preview exists only after its tab was opened once; from then on it is refreshed on
        // every load.
        if (mPreviewFragment != null) {
            mPreviewFragment.setData(linkDetail);
        }
        // The customize fragments fill their views and adapters, so they need their view made.
        if (mCustomizeFragment != null && mCustomizeFragment.getView() != null) {
            // A detail that arrives before the view exists is not passed on; the fragment gets it
            // only on a later load.
            mCustomizeFragment.setData(linkDetail);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused for every later load.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Showing a dialog over an activity that is already finishing can fail, so it is skipped
        // then.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so hideLoading without a prior showLoading does
        // nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws a NullPointerException on a null message instead of showing an empty
        // snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The presenter closes the screen through this contract method.
        finish();
    }
}
