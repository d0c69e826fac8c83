package com.ralnotra.order.util

/**
 * A discount that can be applied to the order with a coupon code.
 */
class OrderDiscount(@JvmField var couponCode: String? = null, @JvmField var isActive: Boolean = true)
