// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): pending purchases options.
package com.android.billingclient.api;

/** Options for {@link BillingClient.Builder#enablePendingPurchases(PendingPurchasesParams)}. */
public final class PendingPurchasesParams {

    private final boolean oneTimeProducts;
    private final boolean prepaidPlans;

    private PendingPurchasesParams(boolean oneTimeProducts, boolean prepaidPlans) {
        this.oneTimeProducts = oneTimeProducts;
        this.prepaidPlans = prepaidPlans;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isOneTimeProductsEnabled() {
        return oneTimeProducts;
    }

    public boolean isPrepaidPlansEnabled() {
        return prepaidPlans;
    }

    public static final class Builder {
        private boolean oneTimeProducts;
        private boolean prepaidPlans;

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public Builder enablePrepaidPlans() {
            prepaidPlans = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts, prepaidPlans);
        }
    }
}
