package com.ralnotra.order.util

import java.text.DecimalFormat

/**
 * Quantities as shown: whole quantities without decimals, others with up to two.
 */
object QuantityHelper {

    @JvmStatic
    fun formatQuantity(quantity: Double): String = DecimalFormat("0.##").format(quantity)
}
