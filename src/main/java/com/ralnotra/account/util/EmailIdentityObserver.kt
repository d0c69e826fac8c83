/*
 * Relays the result of an email identity request to an EmailIdentityCallback and records each
 * delivery with telemetry. The overridden onResponse and onError each build a join point from a
 * static part that the companion prepares once. Each passes that join point to its matching advice
 * method. The advice first runs the body, which stops the authentication view's activity indicator
 * and notifies the callback, then hands the join point to GTManager when one is available. The
 * static parts must be set by preClinit before either callback fires, and the companion's init
 * block ensures this.
 */
package com.ralnotra.account.util

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.EmailIdentityCallback
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the authenticator, callback and email address so the static handler methods can reach them
 * through the instance passed to them.
 */
class EmailIdentityObserver(
    private val outer: AccountAuthenticatorImplementation,
    private val emailIdentityCallback: EmailIdentityCallback,
    private val emailId: String
) : CoreObserver<HashMapResponse>() {

    companion object {
        @JvmStatic
        private lateinit var onResponseTjp: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var onErrorTjp: JoinPoint.StaticPart

        init { preClinit() }

        // Static join point parts used by the telemetry aspect.
        private fun preClinit() {
            // One factory produces both static parts, so they share the same source name and
            // declaring class; the arguments of makeMethodSig describe each handler's signature.
            val fact = Factory("AccountAuthenticatorImplementation.java", EmailIdentityObserver::class.java)
            onResponseTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$1", "com.ralnotra.androidsdk.core.network.model.HashMapResponse", "response", "", "void"), 459)
            onErrorTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$1", "com.ralnotra.androidsdk.core.McDException", "mcDException", "", "void"), 465)
        }

        @JvmStatic
        private fun onError_aroundBody2(`this`: EmailIdentityObserver, mcDException: McDException, joinPoint: JoinPoint) {
            // Stops the indicator before reporting, so onEmailIdentityError receives the exception
            // together with the email address that was being checked.
            AccountAuthenticatorImplementation.getAuthenticationView(`this`.outer).stopActivityIndicator()
            `this`.emailIdentityCallback.onEmailIdentityError(mcDException, `this`.emailId)
        }

        @JvmStatic
        private fun onError_aroundBody3_advice(`this`: EmailIdentityObserver, mcDException: McDException, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The body runs first and telemetry only after it returns, so an exception thrown by
            // the callback skips trackExecution and reaches onError's caller.
            onError_aroundBody2(`this`, mcDException, proceedingJoinPoint)
            // getGtManager may return null, and then the call completes with nothing recorded.
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun onResponse_aroundBody0(`this`: EmailIdentityObserver, response: HashMapResponse, joinPoint: JoinPoint) {
            AccountAuthenticatorImplementation.getAuthenticationView(`this`.outer).stopActivityIndicator()
            `this`.emailIdentityCallback.onEmailIdentitySuccess()
        }

        @JvmStatic
        private fun onResponse_aroundBody1_advice(`this`: EmailIdentityObserver, response: HashMapResponse, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onResponse_aroundBody0(`this`, response, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(response: HashMapResponse) {
        // makeJP captures this observer as both this and target, with the response as the only
        // argument. The cast below needs the returned object to also implement
        // ProceedingJoinPoint, or it throws ClassCastException.
        val point = Factory.makeJP(onResponseTjp, this, this, response)
        onResponse_aroundBody1_advice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(onErrorTjp, this, this, mcDException)
        onError_aroundBody3_advice(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
