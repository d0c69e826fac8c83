package com.ralnotra.order.util

/**
 * One picked-up item of an order (its product and quantity), listed on the "my food" screens.
 */
class OrderLineItem(@JvmField var productCode: Long = 0, @JvmField var quantity: Int = 0, @JvmField var name: String? = null)
