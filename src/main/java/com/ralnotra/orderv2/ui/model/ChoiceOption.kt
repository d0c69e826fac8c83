/*
 * Converts a backend choice id into a parcelable UI ChoiceOption, resolving its display name and
 * image through the localization lookup and its product lookup through
 * ProductLookup.fromBackendModel.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable

import com.ralnotra.orderv2.model.backend.ChoiceMenu
import com.ralnotra.orderv2.model.backend.Localization

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceOption(
    override var id: String?,
    override var name: String,
    var image: String?,
    var userChoice: Int = 0,
    override var productLookup: ProductLookup?,
    override var isOnOutage: Boolean = false
) : ProductBase(), Parcelable {

    companion object {
        fun fromBackendModel(choiceId: Long, productLookupMap: Map<String, com.ralnotra.orderv2.model.backend.ProductLookup>?,
                             choiceMenuLookup: Map<Long, ChoiceMenu>?, localization: Localization?): ChoiceOption {
            // Null when localization is absent or has no entry for this id; the name and image
            // then fall back to empty strings.
            val lookupItem = localization?.getLookupMapped(choiceId)

            fun getName(): String {
                return lookupItem?.nameId?.let {
                    // The lookup's nameId, converted to Int, is used as the index into
                    // stringsList.
                    localization?.stringsList?.get(it.toInt())
                } ?: ""
            }

            // userChoice starts at 0 and isOnOutage at false here, since they are not passed.
            return ChoiceOption(
                id = choiceId.toString(),
                name = getName(),
                image = lookupItem?.imagePath ?: "",
                productLookup = ProductLookup.fromBackendModel(choiceId, productLookupMap, choiceMenuLookup, localization)
            )
        }
    }
}
