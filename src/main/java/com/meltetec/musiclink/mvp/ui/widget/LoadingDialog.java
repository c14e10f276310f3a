/*
 * A plain Dialog that takes its look from the theme passed in and from the loading_dialog layout,
 * and adds no logic beyond refusing outside taps.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meltetec.musiclink.R;

/**
 * The progress dialog the screens show while a request runs (showLoading / hideLoading). A tap
 * outside does not close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        // This is set in onCreate, so it holds from the first show onward.
        setCanceledOnTouchOutside(false);
    }
}
