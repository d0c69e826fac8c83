/*
 * Handles a refreshed menu category. It converts the category to the app model in the current
 * locale, stores it in the activity under the given name, redraws the category views and then
 * marks the update complete, in that order.
 */
package com.ralnotra.order.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.datasource.RestaurantMenuDataSourceHelper

internal class MenuCategoryRefreshObserver(private val activity: OrderHelperActivity, private val categoryName: String) : McDObserver<MenuCategory>() {
    override fun onResponse(category: MenuCategory) {
        val menuCategory = RestaurantMenuDataSourceHelper().toMcdMenuCategory(category, DataSourceHelper.getAccountProfileInteractor().getCurrentLocale())
        activity.updateMenuCategory(menuCategory, categoryName)
        activity.refreshMenuCategoryViews()
        activity.completeMenuCategoryUpdate()
    }

    override fun onError(ex: McDException) {
        // The error is recorded with its localized message before the activity's own error handler
        // runs.
        PerfAnalyticsInteractor.getInstance().recordErrorWithMessage(ex, ex.getLocalizedMessage())
        activity.handleMenuCategoryError()
    }
}
