/*
 * Adapts an SSO state request to a McDListener. A response is passed as the first argument with a
 * null error, and an error as the second argument with null data. The listener can therefore tell
 * the outcome by which of the two is non-null. Each callback builds a join point from a static
 * part prepared once in the companion and runs the forwarding body through an advice method.
 * Afterwards it reports the execution to GTManager if the telemetry manager has one. The listener
 * is called before telemetry, so an exception it throws stops the reporting.
 */
package com.ralnotra.account.util

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * asyncListener receives every outcome; this observer keeps no result of its own.
 */
class SsoStateObserver(
    private val outer: AccountAuthenticatorImplementation,
    private val asyncListener: McDListener<SSOStateInfo>
) : CoreObserver<SSOStateInfo>() {

    companion object {
        @JvmStatic
        private lateinit var onResponseTjp: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var onErrorTjp: JoinPoint.StaticPart

        init { preClinit() }

        // Static join point parts used by the telemetry aspect.
        private fun preClinit() {
            val fact = Factory("AccountAuthenticatorImplementation.java", SsoStateObserver::class.java)
            // Both static parts come from one factory and share the declaring class; only the
            // method name and argument type and name differ between them.
            onResponseTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$13", "com.ralnotra.androidsdk.account.network.model.SSOStateInfo", "response", "", "void"), 2577)
            onErrorTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$13", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2582)
        }

        @JvmStatic
        private fun onError_aroundBody2(`this`: SsoStateObserver, mcDException: McDException, joinPoint: JoinPoint) {
            // The third listener argument is null on both paths.
            `this`.asyncListener.onResponse(null, mcDException, null)
        }

        @JvmStatic
        private fun onError_aroundBody3_advice(`this`: SsoStateObserver, mcDException: McDException, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onError_aroundBody2(`this`, mcDException, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun onResponse_aroundBody0(`this`: SsoStateObserver, sSOStateInfo: SSOStateInfo, joinPoint: JoinPoint) {
            // The state info is handed on unchanged, with no check before the listener sees it.
            `this`.asyncListener.onResponse(sSOStateInfo, null, null)
        }

        @JvmStatic
        private fun onResponse_aroundBody1_advice(`this`: SsoStateObserver, sSOStateInfo: SSOStateInfo, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Forwarding runs first, so the listener is notified even when no GTManager exists to
            // record the call.
            onResponse_aroundBody0(`this`, sSOStateInfo, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(sSOStateInfo: SSOStateInfo) {
        // The cast below needs the object from makeJP to also implement ProceedingJoinPoint, or it
        // throws ClassCastException before the listener is reached.
        val point = Factory.makeJP(onResponseTjp, this, this, sSOStateInfo)
        onResponse_aroundBody1_advice(this, sSOStateInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(onErrorTjp, this, this, mcDException)
        onError_aroundBody3_advice(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
