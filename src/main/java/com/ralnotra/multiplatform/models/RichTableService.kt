/*
 * Combines an operating mode, an optional minimum purchase amount and table number bounds; all
 * three may be null.
 */
package com.ralnotra.multiplatform.models

internal data class RichTableService(
    val operatingMode: String?,
    val minimumPurchaseAmount: Double?,
    val tableNumber: RichTableNumber?,
)
