// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): what to buy in a purchase flow.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The argument of {@link BillingClient#launchBillingFlow}. */
public final class BillingFlowParams {

    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(Builder b) {
        this.productDetailsParamsList = Collections.unmodifiableList(new ArrayList<>(b.productDetailsParamsList));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        private Builder() {
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = productDetailsParamsList == null ? new ArrayList<>() : productDetailsParamsList;
            return this;
        }

        /** Accepted and ignored: the stand-in's purchase flow never completes. */
        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            return this;
        }

        public BillingFlowParams build() {
            // The real build() throws IllegalArgumentException for an empty product list; here it
            // builds, and launchBillingFlow answers DEVELOPER_ERROR instead.
            return new BillingFlowParams(this);
        }
    }

    /** One product to buy, with the offer token of the chosen subscription offer. */
    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;
        private final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                // Builds with null product details or, for a subscription, a null offer token; the
                // real build() throws IllegalArgumentException for either.
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }

    /** Replaces the subscription bought with the old purchase token. */
    public static final class SubscriptionUpdateParams {

        /** How the replaced subscription is charged. */
        public @interface ReplacementMode {
            int UNKNOWN_REPLACEMENT_MODE = 0;
            int WITH_TIME_PRORATION = 1;
            int CHARGE_PRORATED_PRICE = 2;
            int WITHOUT_PRORATION = 3;
            int CHARGE_FULL_PRICE = 5;
            int DEFERRED = 6;
        }

        private SubscriptionUpdateParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Its values are accepted and ignored: the stand-in's purchase flow never completes. */
        public static final class Builder {

            private Builder() {
            }

            public Builder setOldPurchaseToken(String oldPurchaseToken) {
                return this;
            }

            public Builder setSubscriptionReplacementMode(int subscriptionReplacementMode) {
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams();
            }
        }
    }
}
