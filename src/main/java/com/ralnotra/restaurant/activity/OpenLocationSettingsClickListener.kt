/*
 * Reacts to a tap on a notification layout on the store selection screen by calling the activity's
 * startSettingsActivityForLocationServices with 50, then reports the interaction to telemetry. It
 * implements INotificationClickListener rather than a view listener, and its onClick receives a
 * non-null View. That view is carried into the join point and passed through the helpers.
 */
package com.ralnotra.restaurant.activity

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.restaurant.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class OpenLocationSettingsClickListener(private val activity: StoreSelectionActivity) : INotificationClickListener {

    private companion object {

        private val onClickStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", OpenLocationSettingsClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$26", "android.view.View", "notificationLayout", "", "void"), 1429)
        }

        @JvmStatic private fun openLocationSettings(listener: OpenLocationSettingsClickListener, notificationLayout: View, joinPoint: JoinPoint) {
            listener.activity.startSettingsActivityForLocationServices(50)
        }

        /**
         * The body runs before trackInteraction. The advice returns null because onClick returns
         * nothing, so there is no value to record or hand back.
         */
        @JvmStatic private fun onClickAdvice(listener: OpenLocationSettingsClickListener, notificationLayout: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            openLocationSettings(listener, notificationLayout, thisJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackInteraction(thisJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onClick(notificationLayout: View) {
        val jpFactory = Factory.makeJP(onClickStaticPart, this, this, notificationLayout)
        onClickAdvice(this, notificationLayout, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint)
    }
}
