/*
 * Maps a nullable backend sugar levy into a parcelable copy holding its amount string and
 * disclaimer; null input gives null.
 */
package com.ralnotra.orderv2.util.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SugarLevy(var amount: String?, var disclaimer: String?) : Parcelable {
    companion object {
        fun fromBackendModel(sugarLevy :com.ralnotra.orderv2.model.backend.SugarLevy?): SugarLevy? {
            if (sugarLevy != null)
            return SugarLevy(amount = sugarLevy.amount, disclaimer = sugarLevy.disclaimer)
            return null
        }

    }
}
