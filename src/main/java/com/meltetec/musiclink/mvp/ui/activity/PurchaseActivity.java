/*
 * Shows the subscription paywall and runs a Play Billing purchase for one of four products, chosen
 * by tier (Pro or Premium) and period (monthly or yearly). The BillingManager created in initData
 * reports product details and existing purchases through the listener methods. Those methods cache
 * the details and the current subscription's product id and token. Paying looks up the chosen
 * product, querying details again if it is missing, and launches the flow; when a different
 * subscription is active, the old token is passed along. A completed purchase goes to the
 * presenter for verification, and onRefreshSuccess then saves the membership to the stored account
 * and posts it on the event bus, retrying once through refreshToken if the account is not yet pro.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.billing.BillingConstants;
import com.meltetec.musiclink.app.billing.BillingManager;
import com.meltetec.musiclink.di.component.DaggerPurchaseComponent;
import com.meltetec.musiclink.mvp.contract.PurchaseContract;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.presenter.PurchasePresenter;
import com.meltetec.musiclink.mvp.ui.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class PurchaseActivity extends BaseActivity<PurchasePresenter> implements PurchaseContract.View, BillingManager.BillingUpdatesListener {

    @BindView(R.id.rg_grade)
    RadioGroup mRgGrade;
    @BindView(R.id.rb_pro)
    RadioButton mRbPro;
    @BindView(R.id.rb_premium)
    RadioButton mRbPremium;
    @BindView(R.id.tv_feature)
    TextView mTvFeature;
    @BindView(R.id.cl_monthly)
    ConstraintLayout mClMonthly;
    @BindView(R.id.rb_monthly)
    RadioButton mRbMonthly;
    @BindView(R.id.tv_monthly_label)
    TextView mTvMonthlyLabel;
    @BindView(R.id.tv_monthly_price)
    TextView mTvMonthlyPrice;
    @BindView(R.id.cl_annually)
    ConstraintLayout mClAnnually;
    @BindView(R.id.rb_annually)
    RadioButton mRbYearly;
    @BindView(R.id.tv_annually_label)
    TextView mTvAnnuallyLabel;
    @BindView(R.id.tv_annual_price)
    TextView mTvAnnualPrice;
    @BindView(R.id.tv_annual_monthly_price)
    TextView mTvAnnualMonthlyPrice;

    private BillingManager mBillingManager;
    /**
     * Product id and purchase token of the first purchase from the billing query. When they are
     * set and differ from the chosen product, the flow is launched with this token.
     */
    private String mPurchasedProductId;
    private String mPurchasedPurchaseToken;
    /**
     * Product details from the latest successful query. It is null until then and is replaced in
     * full on each success.
     */
    private List<ProductDetails> mProductDetailsList;
    private LoadingDialog mLoadingDialog;
    /**
     * Allows one token refresh when the refreshed account is not pro; after that, the screen gives
     * up.
     */
    private boolean firstRefresh = true;

    /**
     * Static copy of the launch source, set by start and sent with payment verification. It is
     * shared by all instances, so the most recent start call wins.
     */
    private static int sSource;

    /**
     * Records the source in the static field and also puts it in the intent under "source".
     */
    public static void start(Context context, int source) {
        sSource = source;
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPurchaseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initBillingManager();
        initViews();
        initEvents();
    }

    private void initBillingManager() {
        // This activity acts as both the context and the listener for billing results.
        mBillingManager = new BillingManager(this, this);
    }

    private void initViews() {
        // Marks the yearly card and its texts as selected so the default choice shows highlighted.
        // The radio buttons themselves are not changed here.
        mClAnnually.setSelected(true);
        mTvAnnualPrice.setSelected(true);
        mTvAnnuallyLabel.setSelected(true);
    }

    private void initEvents() {
        // Switching tier rewrites the feature text and all three price labels from string
        // resources. The monthly/yearly choice stays as it is.
        mRgGrade.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_pro) {
                TCAgent.onEvent(this, "TabProPricing");
                mRbPro.setChecked(true);
                mRbPremium.setChecked(false);
                mTvFeature.setText(R.string.pro_feature);
                mTvMonthlyPrice.setText(R.string.pro_monthly_price);
                mTvAnnualMonthlyPrice.setText(R.string.pro_annual_monthly_price);
                mTvAnnualPrice.setText(R.string.pro_annual_price);
            } else {
                TCAgent.onEvent(this, "TabPremiumPricing");
                mRbPro.setChecked(false);
                mRbPremium.setChecked(true);
                mTvFeature.setText(R.string.premium_feature);
                mTvMonthlyPrice.setText(R.string.premium_monthly_price);
                mTvAnnualMonthlyPrice.setText(R.string.premium_annual_monthly_price);
                mTvAnnualPrice.setText(R.string.premium_annual_price);
            }
        });
    }

    @OnClick({R.id.btn_pay, R.id.cl_annually, R.id.cl_monthly, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                googlePay();
                break;
            case R.id.cl_annually:
                // Each card click checks its own button, unchecks the other, and flips the
                // selected state that highlights the card and its labels.
                mRbMonthly.setChecked(false);
                mRbYearly.setChecked(true);
                mClAnnually.setSelected(true);
                mClMonthly.setSelected(false);
                mTvAnnualPrice.setSelected(true);
                mTvAnnuallyLabel.setSelected(true);
                mTvMonthlyLabel.setSelected(false);
                mTvMonthlyPrice.setSelected(false);
                if (mRgGrade.getCheckedRadioButtonId() == R.id.rb_pro) {
                    TCAgent.onEvent(this, "SelectMonthPro");
                } else {
                    TCAgent.onEvent(this, "SelectMonthPremium");
                }
                break;
            case R.id.cl_monthly:
                mRbYearly.setChecked(false);
                mRbMonthly.setChecked(true);
                mClMonthly.setSelected(true);
                mClAnnually.setSelected(false);
                mTvAnnualPrice.setSelected(false);
                mTvAnnuallyLabel.setSelected(false);
                mTvMonthlyLabel.setSelected(true);
                mTvMonthlyPrice.setSelected(true);
                if (mRgGrade.getCheckedRadioButtonId() == R.id.rb_pro) {
                    TCAgent.onEvent(this, "SelectYearPro");
                } else {
                    TCAgent.onEvent(this, "SelectYearPremium");

                }
                break;
            case R.id.iv_close:
                killMyself();
                break;
        }
    }

    private void googlePay() {
        String productID;
        // The product id follows the tier and then the period. Anything other than a checked
        // monthly button counts as yearly, so Premium with the yearly card gives the premium
        // yearly id.
        if (mRgGrade.getCheckedRadioButtonId() == R.id.rb_pro) {
            TCAgent.onEvent(this, "ProStartNow");
            productID = mRbMonthly.isChecked() ? "com.meltetec.musiclink.pro.monthly" : "com.meltetec.musiclink.pro.yearly";
        } else {
            TCAgent.onEvent(this, "PremiumStartNow");
            productID = mRbMonthly.isChecked() ? "com.meltetec.musiclink.premium.monthly" : "com.meltetec.musiclink.premium.yearly";
        }
        launchPurchaseFlow(productID);
    }

    private void launchPurchaseFlow(String productID) {
        // Get the specified details.
        ProductDetails productDetails = CollectionUtils.find(mProductDetailsList, value -> TextUtils.equals(value.getProductId(), productID));
        // On a cache miss, details are queried again, the cache is refilled, and the lookup is
        // repeated before the flow is launched.
        if (productDetails == null) {
            mBillingManager.queryProductDetails(BillingConstants.INSTANCE.getQueryProductDetailsParams(), (billingResult, productDetailsList) -> {
                // A non-OK result or an empty list only shows the billing debug message, and no
                // purchase flow starts.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList.size() > 0) {
                    if (mProductDetailsList == null) {
                        mProductDetailsList = new ArrayList<>();
                    }
                    mProductDetailsList.clear();
                    mProductDetailsList.addAll(productDetailsList);

                    ProductDetails queriedDetails = CollectionUtils.find(mProductDetailsList, value -> TextUtils.equals(value.getProductId(), productID));
                    // A different active subscription is replaced by the new one
                    if (!TextUtils.isEmpty(mPurchasedProductId) && !TextUtils.equals(mPurchasedProductId, productID)) {
                        mBillingManager.launchPurchaseFlow(queriedDetails, mPurchasedPurchaseToken);
                    } else {
                        // No other active subscription to replace
                        mBillingManager.launchPurchaseFlow(queriedDetails);
                    }
                } else {
                    ToastUtils.showShort(billingResult.getDebugMessage());
                }
            });
        } else {
            // A different active subscription is replaced by the new one
            if (!TextUtils.isEmpty(mPurchasedProductId) && !TextUtils.equals(mPurchasedProductId, productID)) {
                mBillingManager.launchPurchaseFlow(productDetails, mPurchasedPurchaseToken);
            } else {
                // No other active subscription to replace
                mBillingManager.launchPurchaseFlow(productDetails);
            }
        }
    }

    @Override
    public void onProductDetailQueryFinished(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Only a successful, non-empty result replaces the cache; a failure keeps the previous
        // list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList.size() > 0) {
            if (mProductDetailsList == null) {
                mProductDetailsList = new ArrayList<>();
            }
            mProductDetailsList.clear();
            mProductDetailsList.addAll(productDetailsList);

        }
    }

    @Override
    public void onPurchasesQueryFinished(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases.size() > 0) {
            // Treats only the first purchase, and its first product, as the current subscription.
            Purchase purchase = purchases.get(0);
            mPurchasedProductId = purchase.getProducts().get(0);
            mPurchasedPurchaseToken = purchase.getPurchaseToken();
            Timber.tag(TAG).d("当前订阅: %s", purchase.toString());
        }
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        if (mPresenter != null) {
            // Sends the purchase JSON and signature with the "prod" value and the launch source.
            // Nothing is sent when no presenter is set.
            mPresenter.verifyPayment(purchase.getOriginalJson(), purchase.getSignature(), "prod", sSource);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle);
        }
        // Does not show over a finishing activity, and does not show a second time.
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

    @Override
    protected void onDestroy() {
        // Shuts down the billing manager before the base class cleanup runs.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshSuccess(AccountInfo accountInfo) {
        // Loads the stored account to merge into, since only the membership fields and the token
        // are taken from the refreshed one.
        AccountInfo account = MMKV.defaultMMKV().decodeParcelable("account", AccountInfo.class);
        // A refreshed account that is not pro triggers one refreshToken retry; a second such
        // result shows a failure toast and closes the screen. For example, the first call with pro
        // 0 refreshes the token, and the next call with pro 0 shows the toast and finishes.
        if (accountInfo.pro != 1) {
            if (firstRefresh) {
                mPresenter.refreshToken();
                firstRefresh = false;
            } else {
                ToastUtils.showShort("Payment verification failed, please contact us");
                killMyself();
            }
            return;
        }
        // Copies pg, pro, pt, exp and token into the stored account, also stores pro under its own
        // key, and posts the refreshed account with tag "updateMembership".
        account.pg = accountInfo.pg;
        account.pro = accountInfo.pro;
        account.pt = accountInfo.pt;
        account.exp = accountInfo.exp;
        account.token = accountInfo.token;
        MMKV.defaultMMKV().encode("account", account);
        MMKV.defaultMMKV().encode("pro", accountInfo.pro);
        EventBus.getDefault().post(accountInfo, "updateMembership");
        killMyself();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so that the "Pricing" page is tracked only while it
        // is visible.
        TCAgent.onPageEnd(this, "Pricing");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "Pricing");
    }
}
