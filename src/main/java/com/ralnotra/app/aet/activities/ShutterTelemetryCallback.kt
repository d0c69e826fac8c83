/*
 * Receives the camera shutter callback for AETPhotoShareActivity and only reports it to telemetry.
 * onShutter builds an AspectJ join point with no arguments from a companion static part. It passes
 * that join point to GTManager.trackExecution when a manager exists.
 */
package com.ralnotra.app.aet.activities

import android.hardware.Camera
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ShutterTelemetryCallback(private val activity: AETPhotoShareActivity) : Camera.ShutterCallback {
    companion object {
        /**
         * Describes onShutter, which takes no parameters and returns void; it is assigned once by
         * the companion init.
         */
        private lateinit var shutterPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", ShutterTelemetryCallback::class.java)
            shutterPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onShutter", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$2", "", "", "", "void"), 272)
        }

        private fun onShutterBody(shutterTelemetryCallback: ShutterTelemetryCallback, joinPoint: JoinPoint) {}

        /**
         * The call is tracked as an execution, matching the other camera callbacks here. With a
         * null manager the shutter event leaves no trace.
         */
        private fun onShutterAdvice(shutterTelemetryCallback: ShutterTelemetryCallback, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onShutterBody(shutterTelemetryCallback, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onShutter() {
        // Only this and target are given because onShutter has no arguments to record.
        val factory: JoinPoint = Factory.makeJP(shutterPointcut, this, this)
        onShutterAdvice(this, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
