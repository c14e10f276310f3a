// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): connection listener.
package com.android.billingclient.api;

/** Told when {@link BillingClient#startConnection} has finished or the service went away. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
