package com.ralnotra.order.model

import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.plpredesign.model.PriceCalorieDisplayModel

/** A menu product as the order screens list it: the catalog product it stands for. */
open class McdProduct(val product: Product?) {

    /** The price and energy texts that the product list shows for it. */
    @JvmField val priceCalorieDisplayModel = PriceCalorieDisplayModel()

    val id: Long get() = product?.id ?: 0L

    /** Whether it is an advertised (promoted) product, listed with its promotion. */
    open val isWOTD: Boolean get() = false

    /** The product list's name of the product: its short (generic) name or its long name. */
    fun getPLPDisplayName(generic: Boolean): String {
        val name = product?.names?.firstOrNull()
        return (if (generic) name?.name else null) ?: product?.productName ?: ""
    }
}
