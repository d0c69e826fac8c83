package com.ralnotra.orderv2.ui.model

/**
 * What products and choice options share for outage checks: the id that outage codes match, the
 * name, the lookup holding choices and customizations, and the outage flag that the check sets.
 */
abstract class ProductBase {
    abstract var id: String?
    abstract var name: String
    abstract var productLookup: ProductLookup?
    abstract var isOnOutage: Boolean
}
