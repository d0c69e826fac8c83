package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.POD
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

object FulfillmentTypeFilterHelper {
    /**
     * Filters out the products based on the POD
     *
     * @param products All the products that need to be filtered
     * @return The filtered products
     */
    @JvmStatic
    fun filterProductsBasedOnFulfillment(products: List<Product?>?): List<Product> {
        // Always returns a new list, never null. Null input, an empty list and null entries all
        // contribute no products, and the input order is kept.
        val restrictedProducts = ArrayList<Product>()
        if (!AppCoreUtils.isEmpty(products)) {
            for (product in products.orEmpty()) {
                if (product != null) {
                    val podList = product.pod
                    if (isProductAvailableForFulfillment(podList)) {
                        restrictedProducts.add(product)
                    }
                }
            }
        }
        return restrictedProducts
    }

    /**
     * Filters out the cartproducts based on the POD
     *
     * @param cartProducts All the cart products that need to be filtered
     * @return The filtered products
     */
    @JvmStatic
    fun filterCartProductsBasedOnFulfillment(cartProducts: List<CartProduct?>?): List<CartProduct> {
        val restrictedProducts = ArrayList<CartProduct>()
        if (!AppCoreUtils.isEmpty(cartProducts)) {
            for (product in cartProducts.orEmpty()) {
                // Cart items whose product is null are dropped.
                if (product != null && product.product != null) {
                    val podList = product.product.pod
                    if (isProductAvailableForFulfillment(podList)) {
                        restrictedProducts.add(product)
                    }
                }
            }
        }
        return restrictedProducts
    }

    /**
     * Check if Product is available in current fulfillment type
     *
     * @param podList - POD List object
     * @return if product is available for current fulfillment
     */
    @JvmStatic
    fun isProductAvailableForFulfillment(podList: List<POD>?): Boolean {
        // The current POD type is read on every call, so each product is checked against the
        // fulfillment selected at that moment.
        val currentFulfillment = DataSourceHelper.getOrderModuleInteractor().currentPODType
        return AppCoreUtils.isProductAvailableInPOD(podList, currentFulfillment)
    }
}
