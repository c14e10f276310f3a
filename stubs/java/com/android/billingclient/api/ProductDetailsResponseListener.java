// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x): product details listener.
package com.android.billingclient.api;

import java.util.List;

/** Receives the answer of {@link BillingClient#queryProductDetailsAsync} (7.x shape: a plain list). */
public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
