/*
 * Parcelable UI model of a product's id, price and energy, built from a backend ProductLookup.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable

import com.ralnotra.orderv2.model.backend.ProductLookup

import kotlinx.parcelize.Parcelize

@Parcelize
data class Base(
    var productId: String,
    var price: Double,
    var energy: Double
) : Parcelable {
    companion object {
        fun fromBackendModel(productLookup: ProductLookup?): Base {
            return if (productLookup != null) {
                // Price is base[0] and energy is base[1]; a null list yields 0.0 for each, and a
                // null lookup yields Base("0", 0.0, 0.0).
                Base(
                    productLookup.id.toString(),
                    productLookup.base?.get(0)?.toDouble() ?: 0.0,
                    productLookup.base?.get(1)?.toDouble() ?: 0.0
                )
            } else { Base("0", 0.0, 0.0) }
        }
    }
}
