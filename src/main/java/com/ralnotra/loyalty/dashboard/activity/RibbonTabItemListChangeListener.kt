/*
 * Keeps the view-all screen's section tabs in step with the observed ribbon tab list. On each
 * change it rebuilds the adapter's tabs, reselects the section matching the activity's navigation
 * type and scrolls the list to that section's start. onItemListChanged wraps the work in a join
 * point, and the advice runs the body and then logs to telemetry when a manager exists. The
 * listener writes straight into activity and view model state: the selected section, tab analytics
 * suppression and the pending section scroll.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.view.View
import androidx.databinding.ObservableList
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.adapter.McdRibbonTabAdapter
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.listeners.ObservableMcdListChangeListener
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class RibbonTabItemListChangeListener(
  val activity: DealsLoyaltyViewAllActivity,
  val adapter: McdRibbonTabAdapter
): ObservableMcdListChangeListener() {
    override fun onItemListChanged(sender: ObservableList<*>, positionStart: Int, itemCount: Int) {
        // Conversions.intObject boxes positionStart and itemCount so they can sit in the Object
        // argument array next to sender.
        val thisJoinPoint: JoinPoint = Factory.makeJP(onItemListChangedJoinPoint, this, this,
            arrayOf<Any?>(sender, Conversions.intObject(positionStart), Conversions.intObject(itemCount)))
        onItemListChangedAdvice(this, sender, positionStart, itemCount, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    companion object {
        @JvmStatic
        lateinit var onItemListChangedJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun onItemListChangedBody(listener: RibbonTabItemListChangeListener, sender: ObservableList<*>,
            positionStart: Int, itemCount: Int, thisJoinPoint: JoinPoint) {
            // The changed range is not consulted. Every notification rebuilds all tabs and
            // recomputes the selection from navigationType.
            listener.adapter.refreshTabs()
            val sectionDashboardPosition = listener.activity.viewModel.findSectionPosition(listener.activity.navigationType)
            listener.activity.viewModel.getSelectedSection().value = sectionDashboardPosition
            // Both flags are set before handleSectionTabSelection runs, so that call already sees
            // them as true.
            listener.activity.suppressTabAnalytics = true
            listener.activity.viewModel.setSectionScrollPending(true)
            listener.activity.handleSectionTabSelection(sectionDashboardPosition)
            // Keep the current offset of the first visible child while jumping to the section.
            val firstChild: View? = listener.activity.binding.getLayoutManager().getChildAt(0)
            // With no attached child, the offset is 0. Example: if the first child's top is at
            // -40, then -40 is passed as the offset for the section's start position.
            val scrollPoint = firstChild?.top ?: 0
            listener.activity.binding.getLayoutManager().scrollToPositionWithOffset(listener.activity.viewModel.getSectionStartPosition(sectionDashboardPosition), scrollPoint)
            // Uses the same section index as the selection and scroll above, so the description
            // matches the tab that was just selected.
            listener.activity.setTabContainerContentDescription(sectionDashboardPosition)
        }

        // Runs the list update, then reports the execution to global telemetry.
        @JvmStatic
        fun onItemListChangedAdvice(listener: RibbonTabItemListChangeListener, sender: ObservableList<*>,
            positionStart: Int, itemCount: Int, thisJoinPoint: JoinPoint, aspect: AspectLogging,
            pjp: ProceedingJoinPoint): Any? {
            onItemListChangedBody(listener, sender, positionStart, itemCount, pjp)
            val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
            if (manager != null) {
                manager.logMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        init {
            val factory = Factory("DealsLoyaltyViewAllActivity.java", RibbonTabItemListChangeListener::class.java)
            onItemListChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemListChanged", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity\$2", "androidx.databinding.ObservableList:int:int", "sender:positionStart:itemCount", "", "void"), 504)
        }
    }
}
