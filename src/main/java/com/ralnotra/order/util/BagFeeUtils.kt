package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The bag fee of the market: the bag product and the no-bag product the guest picks between at
 * checkout (keys "ordering.bagFee.bagProductCode" and "ordering.bagFee.noBagProductCode").
 */
object BagFeeUtils {

    private const val BAG_PRODUCT_CODE = "ordering.bagFee.bagProductCode"
    private const val NO_BAG_PRODUCT_CODE = "ordering.bagFee.noBagProductCode"

    @JvmStatic
    fun getBagNoBagProductIds(): List<Long> {
        val configuration = AppConfigurationManager.getConfiguration()
        return listOf(configuration.getIntForKey(BAG_PRODUCT_CODE), configuration.getIntForKey(NO_BAG_PRODUCT_CODE))
            .filter { it != 0 }.map { it.toLong() }
    }

    @JvmStatic
    fun isBagProduct(product: CartProduct): Boolean = getBagNoBagProductIds().contains(product.productCode)

    /**
     * True when the product is the bag or the no-bag product; null when the market has no bag fee.
     */
    @JvmStatic
    fun isBagNoBagProduct(productId: Long, appConfiguration: AppConfiguration?): Boolean? {
        val ids = getBagNoBagProductIds()
        if (ids.isEmpty()) return null
        return ids.contains(productId)
    }

    /**
     * Takes the bag and no-bag products out of the products of an order (a reorder picks the bag
     * again).
     */
    @JvmStatic
    fun removeBagOrNoBagFromCustomerOrderProduct(products: List<CartProduct>?, appConfiguration: AppConfiguration?) {
        if (products !is MutableList) return
        val ids = getBagNoBagProductIds()
        products.removeAll { ids.contains(it.productCode) }
    }
}
