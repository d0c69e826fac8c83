/*
 * Holds a picked address that can be passed in a Bundle through @Parcelize, as EtaFeeFragment
 * reads it under MC_PLACE. Every field is nullable with a null default, so a place can be built
 * from only the named arguments it has, as the place search does with its four address fields.
 * Each field also has a plain setter, because @JvmField fields get no generated accessors.
 */
package com.ralnotra.delivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A delivery address as the guest picked it: the place id, its lines, and the drop-off choices.
 */
@Parcelize
class McPlace(
    @JvmField var placeId: String? = null,
    @JvmField var primaryText: String? = null,
    @JvmField var secondaryText: String? = null,
    @JvmField var fullText: String? = null,
    @JvmField var appSuiteText: String? = null,
    @JvmField var deliveryInstructions: String? = null,
    @JvmField var deliveryType: String? = null,
    @JvmField var city: String? = null,
    @JvmField var countryCode: String? = null,
    @JvmField var zipcode: String? = null,
    @JvmField var businessName: String? = null
) : Parcelable {
    fun setPlaceId(value: String?) {
        this.placeId = value
    }

    fun setPrimaryText(value: String?) {
        this.primaryText = value
    }

    /**
     * EtaFeeFragment shows fullText first and stores it as the delivery address, with primaryText
     * as the fallback.
     */
    fun setFullText(value: String?) {
        this.fullText = value
    }

    fun setAppSuiteText(value: String?) {
        this.appSuiteText = value
    }

    fun setBusinessName(value: String?) {
        this.businessName = value
    }

    fun setDeliveryInstructions(value: String?) {
        this.deliveryInstructions = value
    }

    fun setDeliveryType(value: String?) {
        this.deliveryType = value
    }

    fun setSecondaryText(value: String?) {
        this.secondaryText = value
    }

    fun setCity(value: String?) {
        this.city = value
    }

    fun setCountryCode(value: String?) {
        this.countryCode = value
    }

    fun setZipcode(value: String?) {
        this.zipcode = value
    }
}
