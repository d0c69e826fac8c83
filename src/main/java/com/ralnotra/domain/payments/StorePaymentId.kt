/*
 * Gson payload carrying only a stored payment id under storedPaymentId.
 */
package com.ralnotra.domain.payments

import com.google.gson.annotations.SerializedName

data class StorePaymentId(
    @SerializedName("storedPaymentId") private var storedPaymentId: String
)
