/*
 * Connects LinksFragment's layout to its fields and click handler. The constructor finds each
 * required view in source, assigns it to the matching field, and routes clicks on the create and
 * sort buttons to onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching both listeners.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.musiclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LinksFragment_ViewBinding implements Unbinder {
    private LinksFragment target;

    private View view7f0901db;
    private View view7f0901fb;

    @UiThread
    public LinksFragment_ViewBinding(final LinksFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type, and the message
        // names the field or method it was for.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_links, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.iv_create_link, "method 'onViewClicked'");
        // The clickable views are kept so unbind can detach their listeners.
        view7f0901db = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap opens a single sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onViewClicked'");
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LinksFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mEtSearch = null;
        target.mFakeStatusBar = null;
        target.mMultipleStatusView = null;

        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
    }
}
