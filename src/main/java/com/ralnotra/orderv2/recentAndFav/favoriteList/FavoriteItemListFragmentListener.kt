/*
 * Declares the callbacks a favorites-list fragment view exposes to its adapter.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList

import com.ralnotra.mcdcoreapp.view.McDFragmentView

interface FavoriteItemListFragmentListener : McDFragmentView {
    fun onBasketUpdated()
    fun showRoaPendingOrderAlert()
}
