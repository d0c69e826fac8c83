/*
 * Forwards a device location to the outer authenticator. On a response, the latitude and longitude
 * are passed to updateLocation. On an error, the exception is only debug-logged and updateLocation
 * is not called. Each public callback builds an AspectJ join point from a static part that the
 * companion prepares once. It runs the private body, then hands the join point to the telemetry
 * manager's logMethodExecution when a gt manager is available.
 */
package com.ralnotra.account.util

import android.location.Location
import androidx.annotation.NonNull
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The outer authenticator receives the coordinates; this observer keeps no location of its own.
 */
internal class LocationObserver(private val outer: AccountAuthenticatorImplementation) : McDObserver<Location>() {
    companion object {

        /**
         * These parts are set once by the companion init and shared by all instances.
         */
        private lateinit var joinPointOnResponse: JoinPoint.StaticPart
        private lateinit var joinPointOnError: JoinPoint.StaticPart

        init {
            LocationObserver.preClinit()
        }

        private fun preClinit() {
            val _Factory = Factory("AccountAuthenticatorImplementation.java", LocationObserver::class.java)
            joinPointOnResponse = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$4", "android.location.Location", "currentLocation", "", "void"), 630)
            joinPointOnError = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$4", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 636)
        }
    }

    /**
     * Listener callback to be invoked when an error occur.
     *
     * @param ex The exception returned by the observable
     */
    public override fun onError(@NonNull ex: McDException) {
        val joinPoint = Factory.makeJP(joinPointOnError, this, this, ex)
        onError_aroundBody3Advice(this, ex, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    public override fun onResponse(@NonNull currentLocation: Location) {
        // This join point carries the location as its only argument, with this observer as both
        // this and target.
        val joinPoint = Factory.makeJP(joinPointOnResponse, this, this, currentLocation)
        onResponse_aroundBody1Advice(this, currentLocation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun onResponse_aroundBody0(currentLocation: Location, joinPoint: JoinPoint) {
        // Only the two coordinates are passed on and the other Location fields are dropped; a fix
        // at 48.85, 2.35 becomes updateLocation(48.85, 2.35).
        outer.updateLocation(currentLocation.latitude, currentLocation.longitude)
    }

    private fun onError_aroundBody2(ex: McDException, joinPoint: JoinPoint) {
        // A location error only reaches the debug log, so the outer authenticator is not told of
        // it.
        McDLog.d(ex)
    }
    // --------------- Aspets's boilerplate code ----------------

    private fun onError_aroundBody3Advice(`object`: LocationObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // The body runs before telemetry, and a throw from updateLocation skips the report.
        `object`.onError_aroundBody2(ex, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        // With no gt manager, the callback finishes without reporting.
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }

    private fun onResponse_aroundBody1Advice(`object`: LocationObserver, currentLocation: Location, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        `object`.onResponse_aroundBody0(currentLocation, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }
}
