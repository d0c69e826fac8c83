/*
 * Opens FilterActivity from store selection, passing the activity's current filter data and
 * participating flag as extras. It also records a filter-click analytics event carrying the
 * selected tab and the bottom sheet state. The reply comes back to the activity through
 * startActivityForResult, and the click is reported to telemetry after the body completes.
 */
package com.ralnotra.restaurant.activity

import android.content.Intent
import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
import com.ralnotra.restaurant.enums.Enums
import com.ralnotra.restaurant.helpers.RestaurantAnalyticsHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FilterClickListener(private val activity: StoreSelectionActivity) : View.OnClickListener {

    private companion object {

        private val onClickStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", FilterClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$7", "android.view.View", "view", "", "void"), 578)
        }

        @JvmStatic private fun onClick(listener: FilterClickListener, view: View?, joinPoint: JoinPoint) {
            val intent = Intent(listener.activity, FilterActivity::class.java)
            // The extra keys "filter_data" and "filter_participating" must match the names the
            // receiving activity reads.
            intent.putStringArrayListExtra("filter_data", listener.activity.filterData)
            intent.putExtra("filter_participating", listener.activity.filterParticipating)
            // The selected tab's LiveData value is cast to a nullable SelectedTabs, so an unset
            // tab is passed as null instead of failing the cast.
            RestaurantAnalyticsHelper.getInstance().trackFilterClick(StoreSelectionActivity.getStoreListBottomSheetViewModel(listener.activity).getSelectedTab().value as Enums.SelectedTabs?, StoreSelectionActivity.getBottomSheetBehavior(listener.activity).state)
            // 30001 is the request code the activity's result handling must compare against to
            // recognise the reply from this screen.
            listener.activity.startActivityForResult(intent, 30001)
        }

        @JvmStatic private fun onClickAdvice(listener: FilterClickListener, view: View?, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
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
