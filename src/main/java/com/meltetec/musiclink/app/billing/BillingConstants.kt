/*
 * Holds the four subscription product IDs and builds a single QueryProductDetailsParams that asks
 * Play Billing for all of them as SUBS products, ready to pass to a product-details query.
 */
package com.meltetec.musiclink.app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

object BillingConstants {

    // 订阅产品ID常量
    const val SKU_PRO_MONTHLY = "com.meltetec.musiclink.pro.monthly"
    const val SKU_PRO_YEARLY = "com.meltetec.musiclink.pro.yearly"
    const val SKU_PREMIUM_MONTHLY = "com.meltetec.musiclink.premium.monthly"
    /**
     * All four IDs feed PRODUCTS, which must stay declared above queryProductDetailsParams because
     * object properties initialize top to bottom; a product missing from that list is never
     * queried.
     */
    const val SKU_PREMIUM_YEARLY = "com.meltetec.musiclink.premium.yearly"

    // 产品ID列表
    private val PRODUCTS = listOf(
        BillingConstants.SKU_PRO_MONTHLY,
        BillingConstants.SKU_PRO_YEARLY,
        BillingConstants.SKU_PREMIUM_MONTHLY,
        BillingConstants.SKU_PREMIUM_YEARLY
    )

    // 用于查询产品详情的参数
    val queryProductDetailsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(PRODUCTS.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        })
        .build()
}
