package com.ralnotra.delivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The delivery estimate for an address: the serving restaurant and partner store, the delivery
 * time range (minutes) and the fee.
 */
@Parcelize
class EtaFee(
    @JvmField var restaurantId: String? = null,
    @JvmField var vendorStoreId: String? = null,
    @JvmField var name: String? = null,
    @JvmField var minEta: Int = 0,
    @JvmField var maxEta: Int = 0,
    @JvmField var currencyCode: String? = null,
    @JvmField var formattedPrice: String? = null,
    @JvmField var isAdjustedFee: Boolean = false
) : Parcelable {
    fun setRestaurantId(value: String?) {
        this.restaurantId = value
    }

    fun setVendorStoreId(value: String?) {
        this.vendorStoreId = value
    }

    fun setName(value: String?) {
        this.name = value
    }

    fun setMinEta(value: Int) {
        this.minEta = value
    }

    fun setMaxEta(value: Int) {
        this.maxEta = value
    }

    fun setCurrencyCode(value: String?) {
        this.currencyCode = value
    }

    fun setFormattedPrice(value: String?) {
        this.formattedPrice = value
    }

    fun setAdjustedFee(value: Boolean) {
        this.isAdjustedFee = value
    }
}
