package com.ralnotra.order.model

import com.ralnotra.androidsdk.ordering.network.model.catalog.Product

/** A menu product listed with the promotion that advertises it (the advertised product). */
class AdvertisableMcdProduct(product: Product?, val advertisableProduct: Product?) : McdProduct(product) {

    override val isWOTD: Boolean get() = true
}
