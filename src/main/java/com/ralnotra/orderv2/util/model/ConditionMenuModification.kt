/*
 * Converts a backend conditional menu modification into its parcelable form, keeping the
 * activation script as it is and converting the additional data and the replacement item option
 * through their own converters.
 */
package com.ralnotra.orderv2.util.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Transformed conditional menu modification of one product. isActive is a script that tells
 * whether the modification applies.
 */
@Parcelize
data class ConditionMenuModification(
    var productId: String?,
    var isActive: String?,
    var additionalData: AdditionalData?,
    var replacementItemOption: ReplacementItemOption?
) : Parcelable {
    companion object {
        fun fromBackendModel(
            conditionMenuModification: com.ralnotra.orderv2.model.backend.ConditionMenuModification?
        ): ConditionMenuModification? {
            // A null input gives null.
            conditionMenuModification ?: return null
            // productId is left null here, because the backend object is not read for it.
            return ConditionMenuModification(
                null,
                conditionMenuModification.isActive,
                AdditionalData.fromBackendModel(conditionMenuModification.additionalData),
                ReplacementItemOption.fromBackendModel(conditionMenuModification.replacementItemOption)
            )
        }
    }
}
