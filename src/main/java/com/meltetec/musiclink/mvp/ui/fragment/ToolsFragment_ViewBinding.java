/*
 * Connects ToolsFragment's four view fields and its onViewClicked handler to an inflated view
 * tree. The constructor looks up each id in source and fails if any is missing. It keeps the four
 * clickable views so that unbind can detach their listeners later. unbind nulls the fragment's
 * fields and the stored views, and a second call throws.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.musiclink.R;

public class ToolsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so it also marks whether the bindings are still live.
     */
    private ToolsFragment target;

    /**
     * These four views are held only so unbind can remove their click listeners.
     */
    private View view7f09008e;
    private View view7f0901c0;
    private View view7f0901ca;
    private View view7f0901be;

    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The string names the field or
        // method in that error message.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tutorials, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_create_smart, "method 'onViewClicked'");
        view7f09008e = view;
        // DebouncingOnClickListener drops rapid repeated clicks before doClick runs. Each click is
        // routed to onViewClicked, which tells the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_ins, "method 'onViewClicked'");
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tw, "method 'onViewClicked'");
        view7f0901ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_fb, "method 'onViewClicked'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ToolsFragment target = this.target;
        // Calling unbind twice is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFakeStatusBar = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mRecyclerView = null;

        // Clearing each listener drops the anonymous listener, which captures target, so the views
        // no longer reach the fragment.
        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
    }
}
