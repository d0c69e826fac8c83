package com.ralnotra.order.util

/**
 * A product given as a reward with the order.
 */
class RewardedProduct(@JvmField var productCode: Long = 0, @JvmField var name: String? = null, @JvmField var energy: Int = 0)
