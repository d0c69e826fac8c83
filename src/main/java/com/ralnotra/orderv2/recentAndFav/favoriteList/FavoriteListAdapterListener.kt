/*
 * Results of add and remove actions come back with the favourite, its row position and a success
 * flag. Taps on a row or its add-to-order button come with the row's FavoriteViewHolder. The
 * implementer also supplies the FavoriteListViewModel.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel

/**
 * What a favourite row (FavoriteViewHolder) and the favourites fragment report to the list's
 * adapter.
 */
interface FavoriteListAdapterListener {
    fun onAddToOrderResult(isSuccessfullyAdded: Boolean, updateBasket: Boolean)
    fun showRoaPendingOrderAlert()
    fun setBagCount(count: Int)
    fun setAccessibilityDescription(viewHolder: FavoriteViewHolder, lightProduct: LightProduct, position: Int)
    fun onFavoriteClick(viewHolder: FavoriteViewHolder, favoriteItemModel: FavoriteItemModel, position: Int)
    fun onItemRemoved(favoriteItemModel: FavoriteItemModel, position: Int, isSuccessfullyRemoved: Boolean)
    fun onItemAdded(favoriteItemModel: FavoriteItemModel, position: Int, isSuccessfullyAdded: Boolean)
    fun onAddToOrderClick(viewHolder: FavoriteViewHolder, favoriteItemModel: FavoriteItemModel, isCustomizationOutage: Boolean, isChoiceOutage: Boolean)
    fun getViewModel(): FavoriteListViewModel
}
