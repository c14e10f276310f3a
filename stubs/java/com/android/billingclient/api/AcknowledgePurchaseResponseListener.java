// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): acknowledgement listener.
package com.android.billingclient.api;

/** Receives the answer of {@link BillingClient#acknowledgePurchase}. */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
