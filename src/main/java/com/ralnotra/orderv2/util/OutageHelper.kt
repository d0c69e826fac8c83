/*
 * Works out outage flags for favorite items and recent orders by asking an OutageDomain about
 * their products. Favorite items are wrapped in new FavoriteItemModel objects carrying a
 * FavoriteOutageStatus, while recent orders have their two outage flags written in place and are
 * then collected into a new list. A null input list yields an empty list in both cases.
 */
package com.ralnotra.orderv2.util

import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteOutageStatus

object OutageHelper {
    /**
     * The result keeps the input order, one model per favorite item.
     */
    fun updateOutagesForFavoriteProducts(outageDomain: OutageDomain, favoriteProducts: List<FavoriteCartItem>?): MutableList<FavoriteItemModel> {
        val list = mutableListOf<FavoriteItemModel>()
        favoriteProducts?.forEach { item ->
            list.add(FavoriteItemModel(item, getFavoriteProductOutageStatus(item.lightProduct, outageDomain)))
        }
        return list
    }

    fun updateOutagesForRecentOrders(outageDomain: OutageDomain, recentOrders: MutableList<RecentOrderModel>?): MutableList<RecentOrderModel> {
        return mutableListOf<RecentOrderModel>().apply {
            recentOrders?.run {
                forEach {
                    // Into the new list (inside run, a bare add is the iterated list's own).
                    this@apply.add(getRecentOrderOutageStatus(outageDomain, it))
                }
            }
        }
    }

    private fun getRecentOrderOutageStatus(outageDomain: OutageDomain, recentOrder: RecentOrderModel): RecentOrderModel {
        // A null products list counts as not in outage for both flags.
        recentOrder.isAllItemsInOutage = recentOrder.products.let { it != null && outageDomain.areAllOutage(it) }
        // The value read here was assigned on the line above. When every item is out,
        // isItemsInOutage is set true without calling anyOutage.
        val itemInOutage = if (!recentOrder.isAllItemsInOutage!!) recentOrder.products.let { it != null && outageDomain.anyOutage(it) } else true
        recentOrder.isItemsInOutage = itemInOutage
        return recentOrder
    }

    /**
     * Flattens every choice list in the product's choices map into one list; a null product or
     * null map gives an empty list.
     */
    private fun getChoicesFromFavorite(product: LightProduct?): MutableList<LightProduct> {
        val outageChoices = mutableListOf<LightProduct>()
        product?.choices?.keys?.let { keys ->
            for (key in keys) {
                product.choices?.get(key)?.let { outageChoices.addAll(it) }
            }
        }
        return outageChoices
    }

    /**
     * A null product makes the base flag false, and its choices are still checked as an empty
     * list.
     */
    private fun getFavoriteProductOutageStatus(product: LightProduct?, outageDomain: OutageDomain): FavoriteOutageStatus {
        // isBreakfastOutage is always false here. isCustomizationOutage is false when there are no
        // customizations.
        return FavoriteOutageStatus(
                isBaseProductOutage = product != null && outageDomain.isProductOutage(product.id),
                isChoiceOutage = outageDomain.anyOutage(getChoicesFromFavorite(product)),
                isBreakfastOutage = false,
                isCustomizationOutage = product?.customizations?.let { customizations ->
                    outageDomain.anyOutage(customizations)
                } ?: false)
    }
}
