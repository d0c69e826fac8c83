/*
 * Gson payload pairing a stored payment id with a device token for Venmo and PayPal accounts.
 */
package com.ralnotra.domain.payments

import com.google.gson.annotations.SerializedName

data class StorePaymentIdForAccounts(
    @SerializedName("storedPaymentId") private var storedPaymentId: String,
    @SerializedName("deviceToken") private var deviceToken: String
)
