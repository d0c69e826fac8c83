/*
 * Receives a list of deals, or an error, and only logs it: a response logs the list's size and an
 * error goes to the debug log. Each public callback builds an AspectJ join point from a static
 * part that the companion init prepares once. It runs the private body, then passes the join point
 * to the telemetry manager's logMethodExecution when a gt manager is available. The two callbacks
 * share only these static parts and keep no other state.
 */
package com.ralnotra.account.util

import androidx.annotation.NonNull
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.Deal
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the outer authenticator for as long as this observer lives.
 */
internal class DealsObserver (private val outer: AccountAuthenticatorImplementation) : McDObserver<List<Deal>>() {

    companion object {

        /**
         * The companion init sets both parts once, when the class loads, before any callback reads
         * them.
         */
        private lateinit var joinPointOnResponse: JoinPoint.StaticPart
        private lateinit var joinPointOnError: JoinPoint.StaticPart

        init {
            DealsObserver.preClinit()
        }

        private fun preClinit() {
            val _Factory = Factory("AccountAuthenticatorImplementation.java", DealsObserver::class.java)
            joinPointOnResponse = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$5", "java.util.List", "response", "", "void"), 657)
            joinPointOnError = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$5", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 662)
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

    public override fun onResponse(@NonNull response: List<Deal>) {
        // This join point carries the deal list as its only argument, with this observer as both
        // this and target.
        val joinPoint = Factory.makeJP(joinPointOnResponse, this, this, response)
        onResponse_aroundBody1Advice(this, response, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun onResponse_aroundBody0(response: List<Deal>, joinPoint: JoinPoint) {
        // Only the count is logged: a twelve-deal list logs 12 and an empty list logs 0. No deal
        // is read.
        McDLog.info("Deals response received", response.size)
    }

    private fun onError_aroundBody2(ex: McDException, joinPoint: JoinPoint) {
        McDLog.d(ex)
    }
    // --------------- Aspets's boilerplate code ----------------

    private fun onError_aroundBody3Advice(`object`: DealsObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // The body must finish before telemetry runs; a throw from the body skips the
        // logMethodExecution call.
        `object`.onError_aroundBody2(ex, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        // Without a gt manager, the callback returns without reporting anything.
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }

    private fun onResponse_aroundBody1Advice(`object`: DealsObserver, response: List<Deal>, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        `object`.onResponse_aroundBody0(response, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }
}
