// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): purchases query listener.
package com.android.billingclient.api;

import java.util.List;

/** Receives the answer of {@link BillingClient#queryPurchasesAsync}; the list is never null. */
public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
