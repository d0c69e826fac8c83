package com.ralnotra.plpredesign.utility

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct

/** Product helpers of the product list. */
object PLPProductHelper {

    /**
     * The index, among the cart product's components, of the main product (the component with the
     * cart product's own code); -1 when none is.
     */
    @JvmStatic
    fun getProductIndex(cartProduct: CartProduct?): Int {
        val components = cartProduct?.components ?: return -1
        return components.indexOfFirst { it.productCode == cartProduct.productCode }
    }
}
