/*
 * Shows a web preview of a link inside the layout's root LinearLayout. initData builds the web
 * view once and loads a URL built from mLinkDetail.basic. Only a LinkDetail passed to setData
 * before initData runs is loaded; with none, the load target is null. The fragment's resume, pause
 * and destroy callbacks are forwarded to the web view's lifecycle, and each resume also reloads
 * the page.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;

public class PreviewFragment extends BaseFragment {

    private AgentWeb mAgentWeb;
    @BindView(R.id.rootView)
    LinearLayout mRootView;
    /**
     * Set only by setData; data of any other type is ignored.
     */
    private LinkDetail mLinkDetail;

    public static PreviewFragment newInstance() {
        PreviewFragment fragment = new PreviewFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview, container, false);
    }    

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The web view fills its parent, since -1, -1 are match_parent for width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mLinkDetail == null ? null : CommonUtils.getLinkPreviewUrl(mLinkDetail.basic, true));
    }    

    @Override
    public void setData(@Nullable Object data) {
        if (data instanceof LinkDetail) {
            mLinkDetail = (LinkDetail) data;
        }
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // The page reloads on every resume, so returning to this fragment refreshes the preview.
        mAgentWeb.getUrlLoader().reload();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
