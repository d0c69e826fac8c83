/*
 * Bottle deposit whose active flag and amount are optional strings defaulting to null.
 */
package com.ralnotra.multiplatform.models

data class RichBottleDeposit(
    val isActive: String? = null,
    val amount: String? = null
)
