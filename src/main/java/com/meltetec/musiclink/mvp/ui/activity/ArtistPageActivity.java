/*
 * Shows a link's preview page in an embedded AgentWeb view and opens editors for the link's parts.
 * Each onResume asks the presenter for the link detail. On success the link URL is shown and the
 * preview HTML is requested; onHtmlCodeGetSuccess loads that HTML, and onPageFinished passes the
 * stored detail to the page's renderContent script. The card and customize taps hand on
 * mLinkDetail and mHtmlCode, which those callbacks fill, and the delete tap asks for confirmation
 * before calling deleteLink.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.di.component.DaggerArtistPageComponent;
import com.meltetec.musiclink.mvp.contract.ArtistPageContract;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.presenter.ArtistPagePresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

/**
 * link 预览、编辑、删除
 * link包括基础信息/theme/socail cards
 */
public class ArtistPageActivity extends BaseActivity<ArtistPagePresenter> implements ArtistPageContract.View {
    @BindView(R.id.webView_container)
    RelativeLayout mWebViewContainer;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    private LoadingDialog mLoadingDialog;
    private AgentWeb mAgentWeb;
    /**
     * Last detail from the presenter; it is null until a load succeeds and is replaced on each
     * onResume reload.
     */
    private LinkDetail mLinkDetail;
    private String mLinkId;
    /**
     * Preview HTML from the last onHtmlCodeGetSuccess, passed on to the customize screen.
     */
    private String mHtmlCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArtistPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_artist_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The detail request is made in onResume rather than here, so it repeats each time the
        // screen comes back to the front, for example after an editor closes.
        initToolbar();
        initStatusView();
        initAgentWeb();
        initDatas();
    }

    private void initAgentWeb() {
        // -1 is MATCH_PARENT for both sizes; go(null) loads no URL, because the content arrives
        // later through loadDataWithBaseURL.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new com.just.agentweb.WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // After a 10 ms delay, rewrites the page's viewport meta to device width
                        // at 0.4 scale with zoom off; onPageCommitVisible runs the same script
                        // again.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=0.4, user-scalable=no\";},10)");
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Timber.tag(TAG).d("onPageFinished");
                        try {
                            Timber.tag(TAG).d("param: %s", GsonUtils.toJson(mLinkDetail));
                            // URL-encoding the JSON escapes quotes, including the single quote as
                            // %27, so the value cannot close the '...' literal. The replace turns
                            // URLEncoder's '+' for a space into %20, so "a b" becomes a%20b rather
                            // than a+b, while a real '+' is already %2B.
                            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','preview')",
                                    URLEncoder.encode(GsonUtils.toJson(mLinkDetail), "UTF-8").replaceAll("\\+", "%20")));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        mAgentWeb.getJsAccessEntrace().quickCallJs("setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=0.4, user-scalable=no\";},10)");
                    }
                })
                .setWebChromeClient(new com.just.agentweb.WebChromeClient() {

                    // Accepts every JavaScript alert at once and returns true, so no alert dialog
                    // appears.
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        result.confirm();
                        return true;
                    }
                }).createAgentWeb()
                .ready()
                .go(null);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false); //垂直不显示小方块
        // Asks parent views not to intercept the gesture, so the WebView keeps its scrolls;
        // returning false still lets the WebView handle the touch.
        mAgentWeb.getWebCreator().getWebView().setOnTouchListener((v, event) -> {
            ((WebView) v).requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // A wide viewport honours the page's viewport meta, and overview mode zooms out to fit the
        // content width.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    private void initDatas() {
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void initToolbar() {
        setTitle(R.string.artist_page);
    }

    private void initStatusView() {
        mMultipleStatusView.showLoading();
        // Retry shows loading again and repeats the detail request.
        mMultipleStatusView.setOnRetryClickListener(view -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void loadNet() {
        mPresenter.getLinkDetail(mLinkId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNet();
    }

    @OnClick({R.id.card_integration, R.id.card_social_card, R.id.card_link_url, R.id.btn_customize,
            R.id.iv_copy, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The card handlers read fields of mLinkDetail, which is null until the first detail
            // load succeeds; until then a tap on a card that needs them is ignored.
            case R.id.card_integration: {
                if (mLinkDetail == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("intgr", mLinkDetail.intgr);
                // part is sent as 1 together with the integration data.
                bundle.putInt("part", 1);
                launchActivity(new Intent(this, IntegrationAffiliateActivity.class)
                        .putExtras(bundle));
                break;
            }
            case R.id.card_social_card: {
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("detail", mLinkDetail);
                launchActivity(new Intent(this, SocialCardsActivity.class)
                        .putExtras(bundle));
                break;
            }
            case R.id.card_link_url: {
                if (mLinkDetail == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("basic", mLinkDetail.basic);
                launchActivity(new Intent(this, LinkUrlActivity.class)
                        .putExtras(bundle));
                break;
            }
            case R.id.btn_customize: {
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("detail", mLinkDetail);
                bundle.putString("html", mHtmlCode);
                launchActivity(new Intent(this, ArtistPageCustomizeActivity.class)
                        .putExtras(bundle));
                break;
            }
            case R.id.iv_copy:
                // Copies tv_link's current text, which onLinkDetailGetSuccess sets.
                CommonUtils.copyText(mTvLink.getText(), this);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.tv_delete:
                // Deletion runs only from the dialog's negative-styled delete action; cancel just
                // closes the dialog.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(R.string.delete_link)
                        .setMessage(R.string.delete_link_message)
                        .addAction(android.R.string.cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            mPresenter.deleteLink(mLinkId);
                            dialog.dismiss();
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onLinkDetailGetSuccess(LinkDetail linkDetail) {
        mMultipleStatusView.showContent();
        this.mLinkDetail = linkDetail;
        if (mLinkDetail != null && mLinkDetail.basic != null) {
            mTvLink.setText(CommonUtils.getLinkPreviewUrl(mLinkDetail.basic, true));
            mPresenter.getPreviewHtmlCode(mLinkId);
        }
    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
        mMultipleStatusView.showError();
    }

    @Override
    public void onHtmlCodeGetSuccess(String htmlCode) {
        mHtmlCode = htmlCode;
        // A null base URL loads the HTML as about:blank; onPageFinished then renders mLinkDetail
        // into it.
        mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, htmlCode, "text/html; charset=UTF-8", "utf-8", null);
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and shows it unless the activity is finishing.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
