/*
 * Screen for editing a link's YouTube settings, an on/off embed state plus a URL, which are
 * submitted together through the injected presenter. initData sets up the toolbar and enables
 * JavaScript in the preview WebView. It then registers focus and keyboard listeners and fills the
 * form from the "link_id" and "youtube" extras. The URL is checked by matching substrings against
 * YouTube path patterns, and the result is written into the tv_link_valid label. The save action
 * later reads that label's visibility and text to decide whether to submit.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerYoutubeEditComponent;
import com.meltetec.musiclink.mvp.contract.YoutubeEditContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.YoutubeEditPresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

public class YoutubeEditActivity extends BaseActivity<YoutubeEditPresenter> implements YoutubeEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.et_youtube_url)
    EditText mEtYoutubeUrl;
    @BindView(R.id.tv_link_valid)
    TextView mTvLinkValid;
    @BindView(R.id.cl_embed_youtube)
    ConstraintLayout mClEmbedYoutube;
    @BindView(R.id.browser)
    WebView mWebView;

    private LoadingDialog mLoadingDialog;
    /**
     * Embed toggle, 0 for off and 1 for on; it starts at 0 and is sent to the presenter with the
     * URL.
     */
    private int mState;
    private String mLinkId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerYoutubeEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_youtube_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initWebView();
        initEvents();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_youtube);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initWebView() {
        // Turns on JavaScript for every page this WebView loads, both the embed page and any URL
        // typed into the field.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    private void initEvents() {
        // Validation runs only when the field loses focus, not on each keystroke; the keyboard
        // listener below and dispatchTouchEvent both clear focus to trigger it.
        mEtYoutubeUrl.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(mEtYoutubeUrl.getText())) {
                    // Hiding the label for an empty field also makes the save action reject the
                    // input.
                    mTvLinkValid.setVisibility(View.GONE);
                } else {
                    mTvLinkValid.setVisibility(View.VISIBLE);
                    String url = mEtYoutubeUrl.getText().toString();
                    if (url.contains("youtube.com/watch?v=") || url.contains("youtube.com/playlist?")
                        || url.contains("youtube.com/embed/") || url.contains("youtube.com/embed/videoseries?")) {
                        // Loads the typed URL itself into the preview, whereas initDatas loads it
                        // wrapped in the embed page.
                        mWebView.loadUrl(url);
                        // onViewClicked compares the label against this same string resource, so
                        // both places must use link_available.
                        mTvLinkValid.setText(R.string.link_available);
                        mTvLinkValid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_correct, 0, 0, 0);
                        mTvLinkValid.setTextColor(ContextCompat.getColor(this, R.color.color_light_blue));
                    } else {
                        mTvLinkValid.setText(getString(R.string.link_unavailable));
                        mTvLinkValid.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                        mTvLinkValid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no, 0, 0, 0);
                    }
                }
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 is taken as the keyboard closing; clearing focus then fires the
                // field's focus listener and validates the URL.
                if (height == 0) {
                    mEtYoutubeUrl.clearFocus();
                }
            }
        });
    }

    private void initDatas() { // init data
        Intent intent = getIntent();
        // The launching intent must carry extras; getExtras() returns null otherwise.
        Bundle extras = intent.getExtras(); //init extras data
        mLinkId = extras.getString("link_id");
        // If the parcelable is missing, mState stays 0 and nothing else is filled in.
        LinkDetail.YoutubeBean youtube = extras.getParcelable("youtube");
        if (youtube != null) {
            // Only state 1 turns the toggle on; any other value leaves mState at 0 and the switch
            // image as the layout sets it.
            if (youtube.state == 1) {
                mState = 1;
                mIvSwitch.setImageResource(R.drawable.open);
                mClEmbedYoutube.setVisibility(View.VISIBLE);
            }
            String url = youtube.url;
            if (!TextUtils.isEmpty(url)) {// init youtube
                mTvLinkValid.setVisibility(View.VISIBLE);
                // setText does not fire the focus listener, so the same pattern test is repeated
                // below to set the label.
                mEtYoutubeUrl.setText(url);
                if (url.contains("youtube.com/watch?v=") || url.contains("youtube.com/playlist?")
                        || url.contains("youtube.com/embed/") || url.contains("youtube.com/embed/videoseries?")) {
                    mTvLinkValid.setText(R.string.link_available);
                    mTvLinkValid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_correct, 0, 0, 0);
                    mTvLinkValid.setTextColor(ContextCompat.getColor(this, R.color.color_light_blue));
                } else {
                    mTvLinkValid.setText(R.string.link_unavailable);
                    mTvLinkValid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no, 0, 0, 0);
                    mTvLinkValid.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                }
                // Runs whether or not the URL passed the check above; the stored URL is appended
                // as-is after a fixed embed-page address.
                mWebView.loadUrl(String.format("%s%s", "https://www.app.example/prom/youtubeembed.html?embed=", url));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is examined, and the event is always passed on to
        // super so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
                // v is non-null here because the check only returns true for an EditText; clearing
                // focus triggers the URL field's validation.
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-text focused view returns false, so the keyboard is left alone.
        if ((v instanceof EditText)) {
            int[] left_top = {0, 0};
            // Fills the array with the view's left and top in window coordinates, e.g. a 300x80
            // view at (40,200) spans x 40 to 340 and y 200 to 280.
            v.getLocationInWindow(left_top);
            int left = left_top[0];
            int top = left_top[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive, so a touch at exactly x = left counts as outside and hides the
            // keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog exists or it is already closed, so onDestroy can call it
        // unconditionally.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.toolbar_right, R.id.iv_switch})
    public void onViewClicked(View view) {
        // One handler serves both bound views, which are told apart by id.
        switch (view.getId()) {
            case R.id.toolbar_right:
                // The status label must be visible and show "available" for the URL to be sent
                // to the presenter.
                if (mTvLinkValid.getVisibility() == View.VISIBLE
                        && getString(R.string.link_available).equals(mTvLinkValid.getText().toString())) {
                    // Sends the current toggle state and the field's current text.
                    mPresenter.editLinkYoutube(mLinkId, mState, mEtYoutubeUrl.getText().toString());
                }else {
                    ToastUtils.showShort("Youtube url is invalid.");
                }
                break;
            case R.id.iv_switch:
                // Flips mState between 0 and 1 and keeps the switch icon and the embed section's
                // visibility in step with it.
                if (mState == 0) {
                    mState = 1;
                    mIvSwitch.setImageResource(R.drawable.open);
                    mClEmbedYoutube.setVisibility(View.VISIBLE);
                }else {
                    mState = 0;
                    mIvSwitch.setImageResource(R.drawable.close);
                    mClEmbedYoutube.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open loading dialog before the window goes away.
        hideLoading();
        super.onDestroy();
    }
}
