package com.ralnotra.order.model

import com.ralnotra.androidsdk.ordering.network.model.catalog.Product

/** A menu product as the order screens list it: the catalog product it stands for. */
open class McdProduct(val product: Product?)
