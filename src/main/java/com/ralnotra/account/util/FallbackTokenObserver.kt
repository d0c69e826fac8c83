/*
 * Handles the token result of a fallback path and drives the outer authenticator from it. A token
 * response starts a login with channel -1 and no login parameters. An error clears the
 * registration-running flag, passes the error to handleLoginError with the same -1 and null, and
 * tells the login listener about the failure when one is set. Both callbacks use the same wrapper:
 * build an AspectJ join point from a prebuilt static part, run the body, then report to telemetry
 * if a gt manager exists.
 */
package com.ralnotra.account.util

import androidx.annotation.NonNull
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * All login and error work is delegated to this outer authenticator, whose state and listener the
 * bodies read and change.
 */
internal class FallbackTokenObserver (private val outer: AccountAuthenticatorImplementation) : CoreObserver<TokenInfo>() {

    companion object {

        /**
         * The companion init fills these parts before any instance callback can use them.
         */
        private lateinit var joinPointOnResponse: JoinPoint.StaticPart
        private lateinit var joinPointOnError: JoinPoint.StaticPart

        init {
            FallbackTokenObserver.preClinit()
        }

        private fun preClinit() {
            val _Factory = Factory("AccountAuthenticatorImplementation.java", FallbackTokenObserver::class.java)
            joinPointOnResponse = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$3", "com.ralnotra.androidsdk.core.network.model.TokenInfo", "response", "", "void"), 537)
            joinPointOnError = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 542)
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

    /**
     * Listener callback called when an response is complete.
     *
     * @param response the response model
     */
    public override fun onResponse(@NonNull response: TokenInfo) {
        val joinPoint = Factory.makeJP(joinPointOnResponse, this, this, response)
        // The body runs before telemetry, so the login is started before the call is reported.
        onResponse_aroundBody1Advice(this, response, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The token itself is not read here. performLogin receives -1 as the channel and null
     * parameters, the same values handed to handleLoginError on failure.
     */
    private fun onResponse_aroundBody0(response: TokenInfo, joinPoint: JoinPoint) {
        //login fallback
        outer.performLogin(-1, null)
    }

    private fun onError_aroundBody2(ex: McDException, joinPoint: JoinPoint) {
        // The running flag is cleared first, so it is already false when handleLoginError and the
        // listener run.
        outer.isRegistrationRunning(false)
        outer.handleLoginError(ex, null, -1)
        // Failure reaches the listener only when one is registered; otherwise the error handling
        // ends at handleLoginError.
        if (outer.loginListener != null) {
            outer.loginListener?.onLoginFailure(ex)
        }
    }

    private fun onError_aroundBody3Advice(`object`: FallbackTokenObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // If the body throws, that exception propagates and telemetry is not reported for this
        // call.
        `object`.onError_aroundBody2(ex, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }

    private fun onResponse_aroundBody1Advice(`object`: FallbackTokenObserver, response: TokenInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        `object`.onResponse_aroundBody0(response, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }
}
