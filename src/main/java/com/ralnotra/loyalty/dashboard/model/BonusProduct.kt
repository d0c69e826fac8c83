package com.ralnotra.loyalty.dashboard.model

/** A product of a bonus's featured category, as the bonus detail lists it by name. */
data class BonusProduct(val productId: Long, val productName: String)
