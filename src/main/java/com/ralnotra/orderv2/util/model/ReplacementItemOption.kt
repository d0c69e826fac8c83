/*
 * Converts a nullable backend replacement item option into a parcelable app-side copy with the
 * same id, price and minimum and maximum energy, so it can travel in Android bundles or intents.
 */
package com.ralnotra.orderv2.util.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplacementItemOption(
    var id: String?,
    var price: Long?,
    var minEnergy: Long?,
    var maxEnergy: Long?
) : Parcelable {

    companion object {
        fun fromBackendModel(replacementItemOption: com.ralnotra.orderv2.model.backend.ReplacementItemOption?): ReplacementItemOption? {
            if (replacementItemOption != null)
                return ReplacementItemOption(
                    id = replacementItemOption.id,
                    price = replacementItemOption.price,
                    minEnergy = replacementItemOption.minEnergy,
                    maxEnergy = replacementItemOption.maxEnergy
                )
            // A null backend option yields null, not an option with empty fields.
            return null
        }
    }
}
