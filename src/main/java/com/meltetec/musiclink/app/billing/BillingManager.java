/*
 * Every request passes through executeServiceRequest, which runs it at once when connected and
 * otherwise queues it and starts one connection for the whole queue. destroy nulls mBillingClient
 * and mListener, and each callback checks them when it runs, so answers that arrive after destroy
 * are dropped. The connection flags and the queue are plain fields with no locking, so calls and
 * callbacks need to happen on one thread.
 */
package com.meltetec.musiclink.app.billing;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Google Play billing for the subscription screen. Creating it connects the BillingClient; once
 * connected it queries the subscription products (BillingConstants) and the user's existing
 * subscriptions and reports both to the listener. A purchase that completes in the flow is
 * acknowledged and reported with onPurchaseCompleted; granting the membership is left to the
 * server's verification of that purchase.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    /**
     * Told about the product details, the existing subscriptions and each completed purchase.
     * Every call comes on the main thread.
     */
    public interface BillingUpdatesListener {
        void onProductDetailQueryFinished(BillingResult billingResult, List<ProductDetails> productDetailsList);

        void onPurchasesQueryFinished(BillingResult billingResult, List<Purchase> purchases);

        void onPurchaseCompleted(Purchase purchase);
    }

    /**
     * Needed by launchBillingFlow to show the purchase screen; held for as long as the manager
     * lives.
     */
    private final Activity mActivity;
    private BillingUpdatesListener mListener;
    private BillingClient mBillingClient;
    /**
     * True only after a setup answered OK; cleared by a disconnect or by destroy, after which the
     * next request connects again.
     */
    private boolean mConnected;
    /**
     * Set while startConnection is waiting, so requests made meanwhile join the queue instead of
     * starting a second connection.
     */
    private boolean mConnecting;
    /** Requests made before the connection is set up; they run once it is. */
    private final List<Runnable> mPendingRequests = new ArrayList<>();

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        mActivity = activity;
        mListener = listener;
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The first request starts the connection; once it is set up, the product details query
        // and the purchases query both go out from this one queued task.
        executeServiceRequest(() -> {
            doQueryProductDetails(BillingConstants.INSTANCE.getQueryProductDetailsParams(), (billingResult, productDetailsList) -> {
                // mListener is read when the answer arrives, so a manager destroyed in the
                // meantime reports nothing.
                if (mListener != null) {
                    mListener.onProductDetailQueryFinished(billingResult, productDetailsList);
                }
            });
            queryPurchases();
        });
    }

    /** Queries the given products; the answer goes to listener only. */
    public void queryProductDetails(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        executeServiceRequest(() -> doQueryProductDetails(params, listener));
    }

    private void doQueryProductDetails(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (mBillingClient == null) {
            return;
        }
        // The answer is dropped when destroy ran before it arrived; a null product list is passed
        // on as an empty one.
        mBillingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (mBillingClient != null) {
                listener.onProductDetailsResponse(billingResult, safe(productDetailsList));
            }
        });
    }

    /** Opens the purchase flow for a new subscription. */
    public void launchPurchaseFlow(ProductDetails productDetails) {
        launchPurchaseFlow(productDetails, null);
    }

    /**
     * Opens the purchase flow; with an old purchase token the new subscription replaces the one
     * bought with that token.
     */
    public void launchPurchaseFlow(ProductDetails productDetails, String oldPurchaseToken) {
        if (productDetails == null) {
            Timber.tag(TAG).w("No product details to purchase");
            return;
        }
        executeServiceRequest(() -> {
            if (mBillingClient == null) {
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails);
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            // A subscription purchase needs an offer token. Only the first offer listed is bought,
            // and a product without offers is launched without a token.
            if (offers != null && !offers.isEmpty()) {
                product.setOfferToken(offers.get(0).getOfferToken());
            }
            BillingFlowParams.Builder flow = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product.build()));
            if (!TextUtils.isEmpty(oldPurchaseToken)) {
                // With an old token the current subscription is replaced at once, with time
                // proration.
                flow.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                        .build());
            }
            BillingResult result = mBillingClient.launchBillingFlow(mActivity, flow.build());
            // Only a failure to open the flow is seen here; how the flow ends arrives later in
            // onPurchasesUpdated.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG).w("Purchase flow not started: %s", result.getDebugMessage());
            }
        });
    }

    /** Ends the connection; nothing is reported after this. */
    public void destroy() {
        // The queue is emptied first so that a setup finishing after destroy has nothing left to
        // run.
        mPendingRequests.clear();
        mListener = null;
        // endConnection is only called on a client that is ready.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
        mBillingClient = null;
        mConnected = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancellations and errors are only logged. Purchases still pending are neither
        // acknowledged nor reported here; a later queryPurchases picks them up once their state is
        // PURCHASED.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // acknowledge does nothing for a purchase that is already acknowledged, so a
                    // purchase reported twice is acknowledged once.
                    acknowledge(purchase);
                    if (mListener != null) {
                        mListener.onPurchaseCompleted(purchase);
                    }
                }
            }
        } else {
            Timber.tag(TAG).d("Purchase not completed (%d): %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    private void queryPurchases() {
        if (mBillingClient == null) {
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        mBillingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            if (mBillingClient == null) {
                return;
            }
            // A null list becomes an empty one, so the loop and the listener always get a list.
            List<Purchase> list = safe(purchases);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                        // Bought but not processed yet (the flow ended before it was): it is
                        // acknowledged and verified now, as a purchase completed in the flow is.
                        acknowledge(purchase);
                        if (mListener != null) {
                            mListener.onPurchaseCompleted(purchase);
                        }
                    }
                }
            }
            // The listener gets the whole list, including purchases just reported through
            // onPurchaseCompleted, and it is called on an error result too.
            if (mListener != null) {
                mListener.onPurchasesQueryFinished(billingResult, list);
            }
        });
    }

    /** Acknowledges a purchase that is not acknowledged yet, as Play requires. */
    private void acknowledge(Purchase purchase) {
        if (purchase.isAcknowledged() || mBillingClient == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // A failed acknowledgement is only logged. The purchase stays unacknowledged, so the next
        // queryPurchases reports and acknowledges it again.
        mBillingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG).w("Acknowledge failed (%d): %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
            }
        });
    }

    /** Runs the request now when connected, otherwise after the connection is set up. */
    private void executeServiceRequest(Runnable request) {
        // After destroy, requests are dropped without running.
        if (mBillingClient == null) {
            return;
        }
        if (mConnected) {
            request.run();
            return;
        }
        // The request is queued before the mConnecting check, so a request made during setup runs
        // with the others when setup finishes.
        mPendingRequests.add(request);
        if (mConnecting) {
            return;
        }
        mConnecting = true;
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                mConnecting = false;
                mConnected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (!mConnected) {
                    Timber.tag(TAG).w("Billing setup failed (%d): %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
                // Requests run either way: a client that is not connected answers each of them
                // with an error, so their listeners still hear back.
                List<Runnable> requests = new ArrayList<>(mPendingRequests);
                mPendingRequests.clear();
                for (Runnable r : requests) {
                    r.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flags are cleared; the next request starts a new connection and waits
                // in the queue for it.
                mConnecting = false;
                mConnected = false;
            }
        });
    }

    private static <T> List<T> safe(List<T> list) {
        // The empty list is a new ArrayList each time, so a caller may add to it.
        return list == null ? new ArrayList<>() : list;
    }
}
