// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): details of one store product.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What the store says about one product. The stand-in makes these from the product id alone
 * (see {@link BillingClient#queryProductDetailsAsync}): the name is the id's last two segments
 * in words ("com.x.pro.monthly" gives "Pro Monthly"); a subscription has one base-plan offer whose
 * single pricing phase costs $49.99 a year when the id's last segment mentions "year" or "annual",
 * else $4.99 a month.
 */
public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        this.name = nameFromId(productId);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            String lastSegment = lastSegment(productId).toLowerCase(Locale.ROOT);
            boolean yearly = lastSegment.contains("year") || lastSegment.contains("annual");
            PricingPhase phase = yearly
                    ? new PricingPhase("$49.99", 49_990_000L, "USD", "P1Y")
                    : new PricingPhase("$4.99", 4_990_000L, "USD", "P1M");
            SubscriptionOfferDetails offer = new SubscriptionOfferDetails(
                    lastSegment, null, "offer-token:" + productId, new PricingPhases(Collections.singletonList(phase)));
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

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return name + " subscription";
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "', name='" + name + "'}";
    }

    private static String lastSegment(String id) {
        if (id == null) {
            return "";
        }
        int dot = id.lastIndexOf('.');
        return dot < 0 ? id : id.substring(dot + 1);
    }

    private static String nameFromId(String id) {
        if (id == null || id.isEmpty()) {
            return "";
        }
        String[] parts = id.split("[._]");
        List<String> words = new ArrayList<>();
        for (int i = Math.max(0, parts.length - 2); i < parts.length; i++) {
            String p = parts[i];
            if (!p.isEmpty()) {
                words.add(Character.toUpperCase(p.charAt(0)) + p.substring(1));
            }
        }
        return String.join(" ", words);
    }

    /** One base plan or offer of a subscription. */
    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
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

        public List<String> getOfferTags() {
            return Collections.emptyList();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The ordered pricing phases of an offer. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** One price for one billing period (ISO 8601, e.g. "P1M"). */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /** 0: the phase repeats for the life of the subscription. */
        public int getBillingCycleCount() {
            return 0;
        }
    }
}
