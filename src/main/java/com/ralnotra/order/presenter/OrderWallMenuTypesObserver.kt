/*
 * Handles the list of menu types. The list is saved both on the presenter and in StoreHelper, then
 * the menu wall is refreshed. A failure is logged and shown through the view.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.order.util.StoreHelper

internal class OrderWallMenuTypesObserver(
    private val presenter: OrderWallPresenterImpl
) : McDObserver<List<MenuType>>() {
    override fun onError(ex: McDException) {
        McDLog.d(ex)
        OrderWallPresenterImpl.getView(presenter).showError(ex, false, true)
    }

    override fun onResponse(menuTypes: List<MenuType>) {
        // Both copies are updated before refreshMenuWall is called.
        OrderWallPresenterImpl.saveMenuTypes(this.presenter, menuTypes)
        StoreHelper.setMenuTypes(menuTypes)
        this.presenter.refreshMenuWall()
    }
}
