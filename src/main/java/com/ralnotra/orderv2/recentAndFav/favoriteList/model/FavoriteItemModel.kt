/*
 * Pairs a favorite cart item with its outage status for display.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList.model

import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem

data class FavoriteItemModel(
    val favoriteCartItem: FavoriteCartItem,
    val outageStatus: FavoriteOutageStatus
)
