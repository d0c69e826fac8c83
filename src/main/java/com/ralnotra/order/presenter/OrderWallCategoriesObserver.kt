/*
 * Handles the menu category response for the order wall. Breadcrumbs are always reported first,
 * whether the view is active or not. UI work is skipped when the view is inactive. On success the
 * presenter binds the menu type and the view shows the deal category and the categories. After
 * that, the loading indicators for the page, cart and deals are cleared and the cart is refreshed.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.plpredesign.model.McdMenuCategory

internal class OrderWallCategoriesObserver(private val presenter: OrderWallPresenterImpl) :
    McDObserver<List<McdMenuCategory>>() {
    override fun onError(ex: McDException) {
        // The values -1 for both the category count and the menu type mark a failed load that has
        // no data.
        BreadcrumbUtils.reportMenuCategories(-1, -1, ex)
        // When no restaurant is loaded, the store state's current restaurant must be non-null,
        // because it is read with !!.
        if (OrderWallPresenterImpl.getRestaurant(this.presenter) == null) {
            BreadcrumbUtils.reportMissingCategories(
                OrderWallPresenterImpl.getStoreState(this.presenter).currentRestaurant!!,
                this.presenter.screenName,
                "noCategoriesInCatalog"
            )
        } else {
            BreadcrumbUtils.reportMissingCategories(
                OrderWallPresenterImpl.getRestaurant(this.presenter)!!.id,
                this.presenter.screenName,
                "noCategoriesInCatalog"
            )
        }
        // Only the on-screen error depends on the view being active, so the breadcrumbs above are
        // still sent for a closed screen.
        if (!OrderWallPresenterImpl.getView(this.presenter).isViewActive) {
            return
        }
        OrderWallPresenterImpl.showRestaurantError(this.presenter, ex)
    }

    override fun onResponse(response: List<McdMenuCategory>) {
        // Reporting happens before the view check, so the category count is recorded even if the
        // screen has gone away.
        BreadcrumbUtils.reportMenuCategories(
            response.size,
            OrderWallPresenterImpl.getMenuType(this.presenter).menuTypeID,
            null
        )
        if (!OrderWallPresenterImpl.getView(this.presenter).isViewActive) {
            return
        }
        // On a reset, the old categories are removed and the category loading flag is cleared
        // before the new list is shown.
        if (this.presenter.isCategoryReset()) {
            OrderWallPresenterImpl.getView(this.presenter).clearCategories()
            this.presenter.setCategoryLoading(false)
        }
        // This may be null when the menu type has no deal category, and it is passed through to
        // showCategories as is.
        val dealCategory: McdDealCategory? =
            this.presenter.getDealCategory(OrderWallPresenterImpl.getMenuType(this.presenter).menuTypeID)
        this.presenter.bindMenuType(OrderWallPresenterImpl.getRestaurant(this.presenter), OrderWallPresenterImpl.getMenuType(this.presenter))
        // This flag works one time only: it is cleared right after the favourites update, so later
        // responses skip the update until it is set again.
        if (StoreHelper.fetchFavourite()) {
            DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
            StoreHelper.setFetchFavourite(false)
        }
        OrderWallPresenterImpl.getView(this.presenter).showCategories(dealCategory, response)
        OrderWallPresenterImpl.getView(this.presenter).hideLoading()
        OrderWallPresenterImpl.refreshCart(this.presenter)
        OrderWallPresenterImpl.getView(this.presenter).setCartLoading(false)
        OrderWallPresenterImpl.getView(this.presenter).setDealsLoading(false)
    }
}
