/*
 * Holds whether work is in progress and which text resource to show.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList.model

data class ProgressData(
    val isInProgress: Boolean,
    val progressTextResourceId: Int
)
