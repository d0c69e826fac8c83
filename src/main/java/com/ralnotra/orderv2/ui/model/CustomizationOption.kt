/*
 * Parcelable price and energy for a customization, filled from a backend integer list.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomizationOption(
    var customizationId: String,
    var price: Double,
    var energy: Double
) : Parcelable {
    companion object {
        /**
         * Null lists and sizes other than one or two leave zeros; [120, 45] gives price 120.0,
         * energy 45.0; customizationId stays empty.
         */
        fun fromBackendModel(option: List<Int>?): CustomizationOption {
            val customizationOption = CustomizationOption("", 0.0, 0.0)
            if (option?.size == 1) {
                customizationOption.price = option[0].toDouble()
            } else if (option?.size == 2) {
                customizationOption.price = option[0].toDouble()
                customizationOption.energy = option[1].toDouble()
            }
            return customizationOption
        }
    }
}
