package com.ralnotra.order.util

/**
 * The drink picked for a complimentary meal.
 */
class Drink(@JvmField var productCode: Long = 0, @JvmField var name: String? = null)
