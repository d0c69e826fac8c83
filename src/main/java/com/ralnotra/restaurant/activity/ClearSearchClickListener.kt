/*
 * Clears the store search, resets the results display when no search keywords remain, refocuses
 * the search field with the keyboard shown, and reapplies the store filter. As in the other store
 * selection listeners, the public onClick builds an AspectJ join point, and onClickAdvice runs the
 * body before reporting the interaction to telemetry.
 */
package com.ralnotra.restaurant.activity

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.restaurant.aop.AspectLogging
import com.ralnotra.restaurant.helpers.RestaurantAnalyticsHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ClearSearchClickListener(private val activity: StoreSelectionActivity) : View.OnClickListener {

    private companion object {

        private val onClickStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", ClearSearchClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$8", "android.view.View", "v", "", "void"), 593)
        }

        @JvmStatic private fun onClick(listener: ClearSearchClickListener, view: View?, joinPoint: JoinPoint) {
            // Both the activity's stored query and the visible text are emptied, so the
            // applyFilterOnStore call at the end runs against an empty query.
            StoreSelectionActivity.setSearchQuery(listener.activity, "")
            StoreSelectionActivity.getSearchEditText(listener.activity).setText("")
            val ss = RestaurantAnalyticsHelper.getInstance().getSearchKeywords()
            // Results are hidden only when the keyword list exists and is empty. A null list
            // leaves showSearchResults unchanged, and so does a list with one or more entries.
            if (ss != null && ss.size < 1) {
                StoreSelectionActivity.getStoreListBottomSheetViewModel(listener.activity).getShowSearchResults().setValue(false)
            }
            // Focus is requested before showKeyboard, so the keyboard opens for the search field
            // rather than for whatever view held focus.
            StoreSelectionActivity.getSearchEditText(listener.activity).requestFocus()
            AppCoreUtilsExtended.showKeyboard(listener.activity)
            StoreSelectionActivity.applyFilterOnStore(listener.activity)
        }

        @JvmStatic private fun onClickAdvice(listener: ClearSearchClickListener, view: View?, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            onClick(listener, view, thisJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackInteraction(thisJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onClick(view: View?) {
        val jpFactory = Factory.makeJP(onClickStaticPart, this, this, view)
        onClickAdvice(this, view, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint)
    }
}
