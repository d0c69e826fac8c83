/*
 * Parcelable copy of a backend deposit's amount, code and description; the converter returns null
 * when no backend deposit is given.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Deposit(
    var amount: Long?,
    var code: Long?,
    var description: String?
) : Parcelable {
    companion object {
        fun fromBackendModel(deposit: com.ralnotra.orderv2.model.backend.Deposit?): Deposit? {
            // Returning from inside also exits fromBackendModel itself.
            deposit?.also {
                return Deposit(
                    deposit.amount,
                    deposit.code,
                    deposit.description
                )
            }
            return null
        }
    }
}
