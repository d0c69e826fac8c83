/*
 * Function object of type (Int?, Double) -> String; invoke and formatPriceAndCalorieText both pass
 * their arguments unchanged to receiverOf.buildPriceLabel and return its text.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel

class PriceAndCalorieTextFunction(val receiverOf: OrderPDPViewModel) : (Int?, Double) -> String {
    override fun invoke(integer: Int?, double: Double): String {
        return formatPriceAndCalorieText(integer, double);
    }

    fun formatPriceAndCalorieText(integer: Int?, double: Double): String {
        return receiverOf.buildPriceLabel(integer, double);
    }
}
