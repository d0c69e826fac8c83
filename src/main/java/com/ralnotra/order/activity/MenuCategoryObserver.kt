/*
 * Receives a menu category from the catalog and converts it into the app's own category model in
 * the current account locale. It then passes the result to the activity together with the search
 * flag, deal, product lists and fragment captured when the request was made.
 */
package com.ralnotra.order.activity

import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.datasource.RestaurantMenuDataSourceHelper
import com.ralnotra.order.model.McdProduct

internal class MenuCategoryObserver(private val activity: OrderHelperActivity, private val isSearch: Boolean, private val deal: Deal?, private val products: List<McdProduct>?, private val fragment: Fragment?, private val values: ArrayList<McdProduct>?) : McDObserver<MenuCategory>() {
    override fun onResponse(category: MenuCategory) {
        val menuCategory = RestaurantMenuDataSourceHelper().toMcdMenuCategory(category, DataSourceHelper.getAccountProfileInteractor().getCurrentLocale())
        activity.handleMenuCategoryResponse(isSearch, menuCategory, deal, products, fragment, values)
    }

    override fun onError(ex: McDException) {
        // Failures are only recorded in analytics with their localized message; the activity gets
        // no callback for this request.
        PerfAnalyticsInteractor.getInstance().recordErrorWithMessage(ex, ex.getLocalizedMessage())
    }
}
