// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): the client, answering as an unpaid user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A billing client that talks to no store. Every answer is delivered on the main looper, posted:
 * <ul>
 *   <li>{@link #startConnection}: connects at once; the listener gets OK.</li>
 *   <li>{@link #queryProductDetailsAsync}: OK with one {@link ProductDetails} per requested product
 *       id, made from the id (see {@link ProductDetails}).</li>
 *   <li>{@link #queryPurchasesAsync}: OK with no purchases, except those a test recorded with
 *       {@link #recordPurchaseForTest} (they are subscriptions, so only a SUBS query returns them).</li>
 *   <li>{@link #launchBillingFlow}: returns OK (the flow "opened"), then the
 *       {@link PurchasesUpdatedListener} gets USER_CANCELED with null purchases: nothing is bought.</li>
 *   <li>{@link #acknowledgePurchase}: OK for a recorded purchase token, ITEM_NOT_OWNED otherwise.</li>
 * </ul>
 * Before {@link #startConnection} or after {@link #endConnection} every call answers SERVICE_DISCONNECTED.
 */
public class BillingClient {

    /** Response codes of {@link BillingResult#getResponseCode()}. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    /** Product types of {@link QueryProductDetailsParams.Product} and {@link QueryPurchasesParams}. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final String TEST_SIGNATURE = "stand-in-signature";
    private static final Object LOCK = new Object();
    /** Purchases recorded by tests; guarded by LOCK. */
    private static final List<RecordedPurchase> RECORDED = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * TEST HOOK, for tests only: records an active, unacknowledged subscription purchase of
     * {@code productId} with {@code purchaseToken}, which every later SUBS
     * {@link #queryPurchasesAsync} returns (in recording order; a token recorded again replaces
     * the earlier one). {@code productId == null} forgets all recorded purchases. The state is
     * static: reset it between tests.
     */
    public static void recordPurchaseForTest(String productId, String purchaseToken) {
        synchronized (LOCK) {
            if (productId == null) {
                RECORDED.clear();
                return;
            }
            for (int i = RECORDED.size() - 1; i >= 0; i--) {
                // String.valueOf stores a null token as the text "null", and a later null token
                // replaces that entry; the real library has no such hook.
                if (RECORDED.get(i).token.equals(String.valueOf(purchaseToken))) {
                    RECORDED.remove(i);
                }
            }
            RECORDED.add(new RecordedPurchase(productId, String.valueOf(purchaseToken), System.currentTimeMillis()));
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        // The connection never drops here, so onBillingServiceDisconnected is never called; the
        // real client calls it when its link to the Play service is lost.
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    public boolean isReady() {
        return connected;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!connected) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            if (product.getProductId() != null && !product.getProductId().isEmpty()) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType()));
            }
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!connected) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>();
        if (ProductType.SUBS.equals(params.getProductType())) {
            synchronized (LOCK) {
                for (RecordedPurchase recorded : RECORDED) {
                    purchases.add(recorded.toPurchase(context.getPackageName()));
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Opens no purchase screen and never completes a purchase: returns OK, then posts
     * USER_CANCELED to the {@link PurchasesUpdatedListener}.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        if (params == null || params.getProductDetailsParamsList().isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product details were given.");
        }
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            if (p == null || p.getProductDetails() == null) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "Product details are required.");
            }
        }
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        if (!connected) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        boolean found = false;
        synchronized (LOCK) {
            for (RecordedPurchase recorded : RECORDED) {
                if (recorded.token.equals(params.getPurchaseToken())) {
                    recorded.acknowledged = true;
                    found = true;
                }
            }
        }
        final BillingResult answer = found
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "The billing client is not connected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Accepted and ignored: the stand-in has no pending purchases. */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Unlike the real library, build() does not require enablePendingPurchases to have been
         * called; the real build() throws IllegalArgumentException without it.
         */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("A context is required.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required.");
            }
            return new BillingClient(context, listener);
        }
    }

    private static final class RecordedPurchase {
        final String productId;
        final String token;
        final long time;
        boolean acknowledged;

        RecordedPurchase(String productId, String token, long time) {
            this.productId = productId;
            this.token = token;
            this.time = time;
        }

        Purchase toPurchase(String packageName) {
            try {
                JSONObject json = new JSONObject();
                json.put("orderId", "GPA.STAND-IN-" + Math.abs(token.hashCode()));
                json.put("packageName", packageName);
                json.put("productId", productId);
                json.put("productIds", new JSONArray(Collections.singletonList(productId)));
                json.put("purchaseTime", time);
                json.put("purchaseState", 0);
                json.put("purchaseToken", token);
                json.put("quantity", 1);
                json.put("autoRenewing", true);
                json.put("acknowledged", acknowledged);
                return new Purchase(json.toString(), TEST_SIGNATURE);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
