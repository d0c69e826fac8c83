/*
 * Builds the parcelable additional data of a conditional menu modification from the backend
 * object, converting each part through its own converter.
 */
package com.ralnotra.orderv2.util.model

import android.os.Parcelable
import com.ralnotra.orderv2.ui.model.Deposit
import kotlinx.parcelize.Parcelize

/**
 * Transformed additional data of a conditional menu modification.
 */
@Parcelize
data class AdditionalData(
    var sugarLevy: SugarLevy? = null,
    var wrapOfTheDay: WrapOfTheDay? = null,
    var frozenBeef: FrozenBeef? = null,
    var deposit: Deposit? = null
) : Parcelable {
    companion object {
        fun fromBackendModel(additionalData: com.ralnotra.orderv2.model.backend.AdditionalData?): AdditionalData? {
            // A missing backend object gives null, not an empty AdditionalData.
            additionalData ?: return null
            // Frozen beef keeps only whether the backend entry exists: a non-null entry gives
            // isEnabled true, a null one false.
            return AdditionalData(
                SugarLevy.fromBackendModel(additionalData.sugarLevy),
                WrapOfTheDay.fromBackendModel(additionalData.wrapOfTheDay),
                FrozenBeef(additionalData.frozenBeef != null),
                Deposit.fromBackendModel(additionalData.deposit)
            )
        }
    }
}
