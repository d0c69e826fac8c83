package com.ralnotra.order.util

/**
 * A line of the order summary: a label, its amount and, for products, its energy.
 */
class SummaryItem(@JvmField var label: String? = null, @JvmField var amount: Double = 0.0,
                  @JvmField var energy: Int = 0, @JvmField var isEnergyLine: Boolean = false)
