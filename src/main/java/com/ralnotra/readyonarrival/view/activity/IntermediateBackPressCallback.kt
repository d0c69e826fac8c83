/*
 * Wraps the activity's back handling in a telemetry wrapper. When the dispatcher calls
 * handleOnBackPressed, a join point is built from the static part set in the companion init, the
 * activity's onBackPressed runs, and the join point is reported to the telemetry manager if one
 * exists.
 */
package com.ralnotra.readyonarrival.view.activity

import androidx.activity.OnBackPressedCallback
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The enabled flag becomes the callback's initial state; the dispatcher invokes
 * handleOnBackPressed only while it is enabled.
 */
internal class IntermediateBackPressCallback(val activity: ROAIntermediateAnimationActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {
    companion object {
        lateinit var backPressPoint: JoinPoint.StaticPart

        fun runBackPressed(listener: IntermediateBackPressCallback, point: JoinPoint?) {
            listener.activity.onBackPressed()
        }

        // Runs the callback body, then reports the execution to global telemetry.
        fun aroundRunBackPressed(listener: IntermediateBackPressCallback, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            runBackPressed(listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic fun initJoinPoints() {
            val factory = Factory("ROAIntermediateAnimationActivity.java", IntermediateBackPressCallback::class.java)
            backPressPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$2", "", "", "", "void"), 173)
        }

        init {
            initJoinPoints()
        }
    }

    override fun handleOnBackPressed() {
        // Uses the Factory.makeJP overload without arguments, matching the empty parameter list
        // recorded for handleOnBackPressed.
        val point: JoinPoint = Factory.makeJP(backPressPoint, this, this)
        aroundRunBackPressed(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
