package com.ralnotra.order.util

/**
 * A fee added to a product (e.g. a deposit); cost exclusive fees are charged on top of the price.
 */
class FeeModifier(@JvmField var code: String? = null, @JvmField var amount: Double = 0.0, @JvmField var isCostExclusive: Boolean = false)
