// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): details of one store product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * What the store says about one product. The stand-in makes these from the product id alone
 * (see {@link BillingClient#queryProductDetailsAsync}): a subscription has one base-plan offer.
 */
public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            // The real store takes base plans from the Play Console; here the base plan id is the
            // text after the last dot, so "app.pro.monthly" gives "monthly" with offer token
            // "offer-token:app.pro.monthly".
            SubscriptionOfferDetails offer = new SubscriptionOfferDetails(
                    lastSegment(productId), null, "offer-token:" + productId);
            this.subscriptionOfferDetails = Collections.singletonList(offer);
        } else {
            this.subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    /** One of the {@link BillingClient.ProductType} values. */
    public String getProductType() {
        return productType;
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "''}";
    }

    private static String lastSegment(String id) {
        if (id == null) {
            return "";
        }
        int dot = id.lastIndexOf('.');
        return dot < 0 ? id : id.substring(dot + 1);
    }

    /** One base plan or offer of a subscription. */
    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /** Null for the base plan itself. */
        public String getOfferId() {
            return offerId;
        }

        /** Goes into {@link BillingFlowParams.ProductDetailsParams.Builder#setOfferToken}. */
        public String getOfferToken() {
            return offerToken;
        }
    }
}
