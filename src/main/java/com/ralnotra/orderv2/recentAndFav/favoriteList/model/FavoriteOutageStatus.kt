package com.ralnotra.orderv2.recentAndFav.favoriteList.model

/**
 * Which parts of a favorite item are unavailable: the product itself, one of its choices, the
 * breakfast menu, or one of its customizations.
 */
data class FavoriteOutageStatus(
    val isBaseProductOutage: Boolean,
    val isChoiceOutage: Boolean,
    val isBreakfastOutage: Boolean,
    val isCustomizationOutage: Boolean
)
