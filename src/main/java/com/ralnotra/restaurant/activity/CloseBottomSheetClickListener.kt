/*
 * Responds to a tap on the bottom sheet's close control. In one collapsed, no-restaurants case, it
 * hides the chevron from accessibility and lets the store list fragment handle the click. In every
 * case it then toggles the bottom sheet. Telemetry is recorded through the same join-point wrapper
 * the other store selection listeners use.
 */
package com.ralnotra.restaurant.activity

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CloseBottomSheetClickListener(private val activity: StoreSelectionActivity) : View.OnClickListener {

    private companion object {

        private val onClickStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", CloseBottomSheetClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$9", "android.view.View", "view", "", "void"), 609)
        }

        @JvmStatic private fun onClick(listener: CloseBottomSheetClickListener, view: View?, joinPoint: JoinPoint) {
            // All three conditions must hold: no restaurants are shown, the sheet behavior's state
            // equals 4, and a store list tab fragment exists. The null check keeps
            // handleCollapsedClick from being called on a missing fragment.
            if (StoreSelectionActivity.isNoRestaurantsShown(listener.activity) && StoreSelectionActivity.getBottomSheetBehavior(listener.activity).state == 4 && StoreSelectionActivity.getStoreListTabFragment(listener.activity) != null) {
                StoreSelectionActivity.getBottomSheetChevron(listener.activity).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                StoreSelectionActivity.getStoreListTabFragment(listener.activity).handleCollapsedClick()
            }
            // This runs whether or not the branch above fired, so the sheet toggles even after the
            // fragment has handled the collapsed click.
            StoreSelectionActivity.toggleBottomSheet(listener.activity)
        }

        @JvmStatic private fun onClickAdvice(listener: CloseBottomSheetClickListener, view: View?, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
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
