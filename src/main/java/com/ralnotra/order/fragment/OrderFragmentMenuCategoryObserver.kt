/*
 * Handles the result of a menu-category request for the order fragment. On success it converts the
 * category, applies a presenter filter when one matches, and selects the category. On failure it
 * shows a warning or an error notification and records the error in performance analytics. Each
 * observer callback builds an AspectJ join point from static parts set in the companion
 * initializer. It passes that join point to a WithTelemetry wrapper, which runs the handler and
 * then logs the execution through the telemetry manager.
 */
package com.ralnotra.order.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.datasource.RestaurantMenuDataSourceHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The held fragment supplies the presenter, the activity and the strings used by both handlers.
 */
internal class OrderFragmentMenuCategoryObserver(val fragment: OrderFragment) : McDObserver<MenuCategory>() {

    override fun onError(ex: McDException) {
        // The join point wraps this observer and the exception, so telemetry can see which error
        // was handled.
        val joinPoint = Factory.makeJP(onErrorJoinPoint, this, this, ex)
        showErrorWithTelemetry(this, ex, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onResponse(category: MenuCategory) {
        // The raw network category goes into the join point; the converted category is built
        // later, inside showMenuCategory.
        val joinPoint = Factory.makeJP(onResponseJoinPoint, this, this, category)
        showMenuCategoryWithTelemetry(this, category, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var onResponseJoinPoint: JoinPoint.StaticPart

        lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("OrderFragment.java", OrderFragmentMenuCategoryObserver::class.java)
            // Declared on OrderFragment$4 with one MenuCategory parameter named category, so
            // telemetry reports onResponse under that type name.
            onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.fragment.OrderFragment\$4", "com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory", "category", "", "void"), 2647)
            // Also declared on OrderFragment$4, taking the exception parameter named ex.
            onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.order.fragment.OrderFragment\$4", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 2662)
        }

        /**
         * Both branches show a notification through the fragment's activity, cast to BaseActivity,
         * and record the same text they display. The branches differ only in the message source
         * and the alert type.
         */
        fun showError(menuCategoryObserver: OrderFragmentMenuCategoryObserver, ex: McDException, joinPoint: JoinPoint) {
            // Only these two codes get the fixed category-unavailable text as a WARNING. Every
            // other code falls to the ERROR branch.
            if (ex.getErrorCode() == -19044 || ex.getErrorCode() == -19063) {
                val errorMessage = menuCategoryObserver.fragment.getString(R.string.deeplink_category_unavailable)
                (menuCategoryObserver.fragment.A4() as BaseActivity).showErrorNotification(errorMessage, false, true, AlertType.WARNING)
                PerfAnalyticsInteractor.getInstance().recordError(ex, errorMessage)
            } else {
                // Any other code shows the localized middleware message for the exception.
                val errorMessage = McDMiddlewareError.getLocalizedMessage(ex)
                (menuCategoryObserver.fragment.A4() as BaseActivity).showErrorNotification(errorMessage, false, true, AlertType.ERROR)
                PerfAnalyticsInteractor.getInstance().recordError(ex, errorMessage)
            }
        }

        // Runs the error callback and reports its execution to telemetry
        fun showErrorWithTelemetry(menuCategoryObserver: OrderFragmentMenuCategoryObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The notification is shown before logging, so a failed cast or lookup in showError
            // means no log entry is written.
            showError(menuCategoryObserver, ex, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        fun showMenuCategory(menuCategoryObserver: OrderFragmentMenuCategoryObserver, category: MenuCategory, joinPoint: JoinPoint) {
            // The category is converted using the signed-in profile's current locale before it is
            // filtered or selected.
            val menuCategory = RestaurantMenuDataSourceHelper().toMcdMenuCategory(category, DataSourceHelper.getAccountProfileInteractor().getCurrentLocale())
            // A filter is applied only when filtering is required, the presenter's id list is
            // non-null, and the list contains this id as a Double. Example: an id of 12 matches
            // 12.0 in the list. The !! throws if the fragment has no presenter.
            if (OrderHelper.getFilterRequired() && OrderFragment.accessPresenter(menuCategoryObserver.fragment)!!.getFilterCategoryIds() != null && OrderFragment.accessPresenter(menuCategoryObserver.fragment)!!.getFilterCategoryIds().contains(menuCategory.id.toDouble())) {
                // The filter is applied before selection, so the selection below sees the filtered
                // state.
                OrderFragment.accessPresenter(menuCategoryObserver.fragment)!!.applyFilterCategory(menuCategory)
            }
            // The category is selected whether or not a filter was applied.
            OrderFragment.accessSelectCategory(menuCategoryObserver.fragment, menuCategory)
        }

        // Runs the response callback and reports its execution to telemetry
        fun showMenuCategoryWithTelemetry(menuCategoryObserver: OrderFragmentMenuCategoryObserver, category: MenuCategory, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The handler runs first; the telemetry step comes only after the category has been
            // selected.
            showMenuCategory(menuCategoryObserver, category, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager skips logging. The response has already been handled either way.
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }
}
