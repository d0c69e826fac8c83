/*
 * Passes back presses to the owning IDAtCODQRCodeActivity and reports each press to telemetry. On
 * first load, the companion builds one static join-point descriptor for handleOnBackPressed. On
 * each press, that descriptor is combined with this callback into a join point. logBackPressed
 * then calls the activity's onBackPressed, and only afterwards hands the join point to the
 * telemetry manager.
 */
package com.ralnotra.offer.activity

import androidx.activity.OnBackPressedCallback
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class IDAtCODQRCodeActivityBackPressedCallback(val activity: IDAtCODQRCodeActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {

    companion object{
        /**
         * This block runs when the companion is first used, so onBackPressedPoint is assigned
         * before handleOnBackPressed can read the lateinit field.
         */
        init {
            initPointcuts()
        }
        lateinit var onBackPressedPoint: JoinPoint.StaticPart

        fun initPointcuts() {
            val factory = Factory("IDAtCODQRCodeActivity.java", IDAtCODQRCodeActivityBackPressedCallback::class.java)
            onBackPressedPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.offer.activity.IDAtCODQRCodeActivity\$1", "", "", "", "void"),
                103
            )
        }

        fun runOnBackPressed(activity: IDAtCODQRCodeActivityBackPressedCallback, thisJoinPoint: JoinPoint) {
            activity.activity.onBackPressed()
        }

        // Runs the original body, then reports the join point to telemetry.
        fun logBackPressed(
            activity: IDAtCODQRCodeActivityBackPressedCallback,
            thisJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            runOnBackPressed(activity, proceedingJoinPoint)
            // When gtManager is null, nothing is recorded. Both numeric arguments are always zero.
            McDTelemetryManager.instance.gtManager?.recordJoinPoint(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun handleOnBackPressed(){
        val point = Factory.makeJP(onBackPressedPoint, this, this)
        logBackPressed(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
