/*
 * Listens for broadcasts that AppCoreUtils accepts as a location-providers-changed action. When
 * the device's location setting no longer matches the fragment's recorded locationEnabled flag, it
 * rebuilds the dashboard fragment's deals and punch section. Each broadcast passes from onReceive,
 * which builds a join point, to onReceiveAdvice, which runs the static body and then reports to
 * telemetry when a manager exists. The descriptor for the join point is built once when the
 * companion loads.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LocationProvidersReceiver(private val fragment: DealsLoyaltyDashbaordFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val point =
            Factory.makeJP(onReceivePart, this, this, context, intent)
        // Passes the receiver itself so the static body in the companion can reach its private
        // fragment reference.
        onReceiveAdvice(
            this,
            context,
            intent,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    fun onReceiveAdvice(
        receiver: LocationProvidersReceiver,
        context: Context?,
        intent: Intent?,
        point: JoinPoint,
        aspectLogging: AspectLogging,
        joinPoint: ProceedingJoinPoint
    ): Any? {
        onReceiveBody(
            receiver,
            context,
            intent,
            joinPoint
        )
        val traceInfo =
            McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    companion object {
        lateinit var onReceivePart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "DealsLoyaltyDashbaordFragment.java",
                LocationProvidersReceiver::class.java
            )
            onReceivePart =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1",
                        "onReceive",
                        "com.ralnotra.loyalty.dashboard.fragments.DealsLoyaltyDashbaordFragment\$2",
                        "android.content.Context:android.content.Intent",
                        "context:intent",
                        "",
                        "void"
                    ),
                    831
                )
        }

        @JvmStatic
        fun onReceiveBody(
            receiver: LocationProvidersReceiver,
            context: Context?,
            intent: Intent?,
            point: JoinPoint
        ) {
            // The action check is delegated to AppCoreUtils; broadcasts it rejects fall through
            // without effect.
            if (AppCoreUtils.isValidActionForReceiver(
                    intent,
                    "android.location.PROVIDERS_CHANGED"
                )
            ) {
                // Example: locationEnabled is false and the user turns location on, so
                // isLocationEnabled() returns true, the values differ, and the section is prepared
                // again; when they match nothing happens.
                if (LocationUtil.isLocationEnabled() != receiver.fragment.locationEnabled) {
                    receiver.fragment.prepareDealsAndPunchSection()
                }
            }
        }
    }
}
