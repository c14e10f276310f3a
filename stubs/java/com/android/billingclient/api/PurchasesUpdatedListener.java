// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): purchase flow listener.
package com.android.billingclient.api;

import java.util.List;

/** Receives the outcome of {@link BillingClient#launchBillingFlow}; purchases is null unless OK. */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
