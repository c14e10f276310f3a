/*
 * Shows an artist page inside a WebView managed by AgentWeb and lets the page's own controls open
 * the native editors. Two inputs must both exist before anything is drawn. One is the page, which
 * onPageFinished marks as ready. The other is a LinkDetail, taken first from the extras and then
 * replaced by each presenter reply. render is called from both sides and returns early until both
 * exist, so whichever arrives last triggers the first draw, and every later detail or mode change
 * redraws.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.di.component.DaggerArtistPageCustomizeComponent;
import com.meltetec.musiclink.mvp.contract.ArtistPageCustomizeContract;
import com.meltetec.musiclink.mvp.model.entity.ButtonModel;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.ArtistPageCustomizePresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Edits an artist page on the page itself. Started from ArtistPageActivity with "link_id", the
 * page's "detail" (LinkDetail) and its "html". The page is shown in the web view and rendered with
 * renderContent(detail, 'edit'); in that mode the page calls back through the JavaScript interface
 * {@link #JS_BRIDGE} ({@code android.editCover()}, {@code android.editButton(id)},
 * {@code android.addButton()}), which open ArtistCoverEditActivity and ButtonEditActivity.
 * tv_preview switches between the edit and the preview rendering; the detail is reloaded on every
 * resume so the edits made in those screens show.
 */
public class ArtistPageCustomizeActivity extends BaseActivity<ArtistPageCustomizePresenter> implements ArtistPageCustomizeContract.View {

    /**
     * Name under which the page finds the edit callbacks (window.android).
     */
    public static final String JS_BRIDGE = "android";

    /**
     * initData labels this Done; tapping it only closes this screen, and the screen itself sends
     * nothing to the server.
     */
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.webView_container)
    RelativeLayout mRlContainer;

    /**
     * This is created in initAgentWeb before any HTML is loaded, and torn down through its
     * lifecycle in onDestroy.
     */
    private AgentWeb mAgentWeb;
    private LoadingDialog mLoadingDialog;
    /**
     * Passed on to both editors and to every detail request; it stays null if the extras do not
     * carry it.
     */
    private String mLinkId;
    private LinkDetail mLinkDetail;
    /**
     * True while the page is rendered as fans see it, false while it shows its edit controls.
     */
    private boolean mPreviewMode;
    /**
     * Set once the page has loaded, so that renderContent exists when it is called.
     */
    private boolean mPageReady;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArtistPageCustomizeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_artist_page_customize;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.customize);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.done);

        String html = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            // The passed detail allows a first render as soon as the page loads, before the
            // presenter's reply arrives.
            mLinkDetail = bundle.getParcelable("detail");
            html = bundle.getString("html");
        }
        initAgentWeb();
        // The HTML is loaded as a data string with no base URL, and only when it is non-empty; it
        // loads after initAgentWeb, so the bridge is registered first.
        if (!TextUtils.isEmpty(html)) {
            mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);
        }
    }

    private void initAgentWeb() {
        // A width and height of -1 mean MATCH_PARENT, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRlContainer, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new com.just.agentweb.WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The flag is set before render, so a detail that is already present gets
                        // drawn now; a later page load that finishes redraws again.
                        mPageReady = true;
                        render();
                    }
                })
                .setWebChromeClient(new com.just.agentweb.WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        result.confirm();
                        return true;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Over-scroll and both scroll bars are turned off, so the page shows no native edge effect
        // or bars.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // WebView exposes such objects to pages loaded after this call, and initData loads the
        // HTML after initAgentWeb returns, so the page can use the bridge from its first script.
        webView.addJavascriptInterface(new PageBridge(), JS_BRIDGE);
    }

    /**
     * Renders the current detail into the page, in edit or preview mode. The JSON is URL-encoded
     * (spaces as %20) so that it fits in a JavaScript string literal, as ArtistPageActivity does.
     */
    private void render() {
        // Either gate can be missing: before onPageFinished, renderContent is not there to call,
        // and without a detail there is nothing to draw.
        if (!mPageReady || mLinkDetail == null) {
            return;
        }
        try {
            // URLEncoder turns a space into + and a literal + into %2B, so the replaceAll changes
            // only spaces. For example, {"n":"a b"} becomes %7B%22n%22%3A%22a%20b%22%7D. Single
            // quotes become %27, so the value cannot end the '%s' literal early.
            String json = URLEncoder.encode(GsonUtils.toJson(mLinkDetail), "UTF-8").replaceAll("\\+", "%20");
            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','%s')",
                    json, mPreviewMode ? "preview" : "edit"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after the first creation, so a fresh detail is requested on every start
        // and after each editor closes; its reply replaces the detail from the extras.
        mPresenter.getArtistDetail(mLinkId);
    }

    @OnClick({R.id.toolbar_right, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                finish();
                break;
            case R.id.tv_preview:
                // This flips the mode and redraws the same detail; the label then names the mode
                // that the next tap switches to.
                mPreviewMode = !mPreviewMode;
                ((TextView) view).setText(mPreviewMode ? R.string.edit : R.string.preview);
                render();
                break;
            default:
                break;
        }
    }

    @Override
    public void onArtistDetailGetSuccess(LinkDetail detail) {
        // A null reply keeps the detail that is already shown.
        if (detail != null) {
            mLinkDetail = detail;
            render();
        }
    }

    /**
     * Opens the cover editor (logo, name, bio) with the page's current cover.
     */
    void editCover() {
        Intent intent = new Intent(this, ArtistCoverEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        // Without a detail, the cover editor opens with no cover extra.
        if (mLinkDetail != null) {
            bundle.putParcelable("cover", mLinkDetail.cover);
        }
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    /**
     * Opens the button editor for the page's button with this id; an id the page does not have
     * opens it empty, as for a new button.
     */
    void editButton(int buttonId) {
        ButtonModel button = null;
        // The search goes through the buttons in order, skips null entries and takes the first
        // matching id. addButton passes 0, so it opens an empty editor unless some button has id
        // 0.
        if (mLinkDetail != null && mLinkDetail.buttons != null) {
            for (ButtonModel model : mLinkDetail.buttons) {
                if (model != null && model.id == buttonId) {
                    button = model;
                    break;
                }
            }
        }
        Intent intent = new Intent(this, ButtonEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        if (button != null) {
            bundle.putParcelable("button", button);
        }
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    /**
     * The page's edit controls. The WebView calls these on its own thread, so each one moves to
     * the main thread; nothing is done in preview mode.
     */
    public class PageBridge {

        @JavascriptInterface
        public void editCover() {
            // The preview check runs on the main thread, where the mode is toggled, so it sees the
            // current mode.
            runOnUiThread(() -> {
                if (!mPreviewMode) {
                    ArtistPageCustomizeActivity.this.editCover();
                }
            });
        }

        @JavascriptInterface
        public void editButton(int buttonId) {
            runOnUiThread(() -> {
                if (!mPreviewMode) {
                    ArtistPageCustomizeActivity.this.editButton(buttonId);
                }
            });
        }

        @JavascriptInterface
        public void addButton() {
            runOnUiThread(() -> {
                if (!mPreviewMode) {
                    ArtistPageCustomizeActivity.this.editButton(0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // AgentWeb's web view is torn down before the activity's own onDestroy runs.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; it is not shown while the activity is finishing or
        // when it is already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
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
}
