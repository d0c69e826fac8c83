/*
 * Builds a Parcelable choice menu from a backend Choices entry, taking its name from the
 * localization strings and its items from the ChoiceMenu keyed by the choice id. Each item becomes
 * a ChoiceOption with the same maps and localization passed along.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable

import com.ralnotra.orderv2.model.backend.ChoiceMenu
import com.ralnotra.orderv2.model.backend.Choices
import com.ralnotra.orderv2.model.backend.Localization
import com.ralnotra.orderv2.model.backend.ProductLookup

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceMenuLookup(
    var id: String,
    var name: String,
    var items: ArrayList<ChoiceOption>
) : Parcelable {
    companion object {
        fun fromBackendModel(choice: Choices, productLookupMap: Map<String, ProductLookup>?, choiceMenuLookup: Map<Long, ChoiceMenu>?, localization: Localization?): ChoiceMenuLookup {
            // Null when the choice has no id or no localization is given.
            val lookupItem = choice.id?.let { localization?.getLookupMapped(it) }

            // nameId is an index into the localization's string list
            val localizedName = if (lookupItem != null) {
                lookupItem.nameId?.let { nameId -> localization?.stringsList?.get(nameId.toInt()) }
            } else {
                null
            }

            // If no menu is found, the id below becomes the text "null" through toString on a null
            // value.
            val choiceMenu = choice.id?.let { choiceMenuLookup?.get(it) }
            return ChoiceMenuLookup(
                choiceMenu?.id.toString(),
                localizedName ?: "",
                if (choiceMenuLookup != null && choiceMenu != null && choiceMenu.items != null) {
                    ArrayList(choiceMenu.items!!.map {
                        ChoiceOption.fromBackendModel(
                            it,
                            productLookupMap, choiceMenuLookup, localization
                        )
                    })
                } else {
                    // A missing map, menu or item list gives an empty option list.
                    ArrayList()
                }
            )
        }
    }
}
