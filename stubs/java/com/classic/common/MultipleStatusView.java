// Stands in for MultipleStatusView: a RelativeLayout switching between its content and loading/error views.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * XML: app:loadingView / app:errorView (layout references) replace the built-in ProgressBar and
 * "Load failed, tap to retry" TextView; app:contentView inflates a content layout into the view.
 * The retry listener is set on the error view and on its child with id error_retry_view, if any.
 */
public class MultipleStatusView extends RelativeLayout {

    private int mLoadingViewResId;
    private int mErrorViewResId;
    private int mContentViewResId;
    private View mLoadingView;
    private View mErrorView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only attributes written on the tag itself are read, matched by local name in any
            // namespace; values from a style or theme are ignored, unlike the library, which reads
            // them with obtainStyledAttributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("loadingView".equals(name)) {
                    mLoadingViewResId = attrs.getAttributeResourceValue(i, 0);
                } else if ("errorView".equals(name)) {
                    mErrorViewResId = attrs.getAttributeResourceValue(i, 0);
                } else if ("contentView".equals(name)) {
                    mContentViewResId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mContentViewResId != 0) {
            LayoutInflater.from(getContext()).inflate(mContentViewResId, this, true);
        }
    }

    public final void showLoading() {
        if (mLoadingView == null) {
            if (mLoadingViewResId != 0) {
                mLoadingView = LayoutInflater.from(getContext()).inflate(mLoadingViewResId, this, false);
            } else {
                FrameLayout frame = new FrameLayout(getContext());
                ProgressBar progressBar = new ProgressBar(getContext());
                frame.addView(progressBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                mLoadingView = frame;
            }
            addView(mLoadingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showOnly(mLoadingView);
    }

    public final void showError() {
        if (mErrorView == null) {
            if (mErrorViewResId != 0) {
                mErrorView = LayoutInflater.from(getContext()).inflate(mErrorViewResId, this, false);
            } else {
                TextView text = new TextView(getContext());
                text.setText("Load failed, tap to retry");
                text.setGravity(Gravity.CENTER);
                mErrorView = text;
            }
            addView(mErrorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            applyRetryListener();
        }
        showOnly(mErrorView);
    }

    public final void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStatusView(child) ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
        applyRetryListener();
    }

    private void applyRetryListener() {
        if (mErrorView == null) {
            return;
        }
        mErrorView.setOnClickListener(mOnRetryClickListener);
        int retryId = getResources().getIdentifier("error_retry_view", "id", getContext().getPackageName());
        View retry = retryId != 0 ? mErrorView.findViewById(retryId) : null;
        if (retry != null && retry != mErrorView) {
            retry.setOnClickListener(mOnRetryClickListener);
        }
    }

    private boolean isStatusView(View view) {
        return view == mLoadingView || view == mErrorView;
    }

    private void showOnly(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }
}
