/*
 * Converts a backend customization into a parcelable UI Customization. It maps the type string to
 * CustomizationType, resolves the name and image through the localization lookup, and converts
 * each option. Each option is tagged with the parent customization id so it can be traced back.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable

import com.ralnotra.orderv2.model.backend.Localization

import kotlinx.parcelize.Parcelize

/**
 * Transformed model
 */
@Parcelize
data class Customization(
    var id: String,
    var productId: String,
    var name: String,
    var image: String?,
    var type: CustomizationType,
    var defaultSelection: String,
    var userSelection: String,
    var isCustomizationSelected: Boolean = false,
    var isInOutage: Boolean = false,
    var options: ArrayList<CustomizationOption>
) : Parcelable {

    companion object {
        /**
         * The match on the code is exact and case-sensitive; null or any unrecognised string
         * yields NULL_OR_EMPTY.
         */
        private fun getCustomizationType(type: String?): CustomizationType {
            return when (type) {
                "TOGGLE" -> CustomizationType.TOGGLE
                "NLR" -> CustomizationType.NLR
                "NRE" -> CustomizationType.NRE
                "NLRE" -> CustomizationType.NLRE
                "FIXED" -> CustomizationType.FIXED
                else -> CustomizationType.NULL_OR_EMPTY
            }
        }

        fun fromBackendModel(customization: com.ralnotra.orderv2.model.backend.Customization, localization: Localization?): Customization {
            val lookupItem = localization?.getLookupMapped(customization.id)

            // A missing lookup item or nameId gives an empty name rather than null.
            fun getName(): String {
                return lookupItem?.nameId?.let {
                    localization?.stringsList?.get(it.toInt())
                } ?: ""
            }

            // userSelection and productId start empty, and the selected and outage flags keep
            // their default of false.
            return Customization(
                id = customization.id.toString(),
                name = getName(),
                image = lookupItem?.imagePath ?: "",
                type = getCustomizationType(customization.type),
                defaultSelection = customization.defaultSelection.toString(),
                userSelection = "",
                options = arrayListOf<CustomizationOption>().apply {
                    // A null options list leaves the result empty, and null entries inside it are
                    // skipped.
                    customization.options?.forEach {
                        it?.let { customizationOption ->
                            add(CustomizationOption.fromBackendModel(customizationOption).apply {
                                this.customizationId = customization.id.toString()
                            })
                        }
                    }
                },
                productId = ""
            )
        }
    }
}
