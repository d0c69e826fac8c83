/*
 * Holds one estimate that can travel in a Bundle or Intent through @Parcelize, which writes the
 * primary-constructor properties. It is built either field by field through defaults and setters,
 * or from a DeliveryEtaAndFee response, where a missing eta gives 0 for both minEta and maxEta and
 * a missing fee gives a null currency and price and an adjusted flag of false.
 */
package com.ralnotra.delivery.model

import android.os.Parcelable
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee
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
    /** The estimate as the delivery partner's fee-and-ETA answer gives it. */
    constructor(response: DeliveryEtaAndFee) : this(response.restaurantId, response.vendorStoreId, response.name,
        response.eta?.min ?: 0, response.eta?.max ?: 0, response.fee?.currencyCode, response.fee?.formattedPrice,
        response.fee?.adjustedFee ?: false)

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

    /**
     * Writes isAdjustedFee; the setter's name leaves out the field's "is" prefix.
     */
    fun setAdjustedFee(value: Boolean) {
        this.isAdjustedFee = value
    }
}
