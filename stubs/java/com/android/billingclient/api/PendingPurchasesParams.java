// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): pending purchases options.
package com.android.billingclient.api;

/** Options for {@link BillingClient.Builder#enablePendingPurchases(PendingPurchasesParams)}. */
public final class PendingPurchasesParams {

    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Its options are accepted and ignored: the stand-in has no pending purchases. */
    public static final class Builder {

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
