package com.ralnotra.account.util

import androidx.annotation.NonNull
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * This observer holds no outer reference. Both callbacks only log, so neither result changes any
 * login state.
 */
internal class CustomerProfileObserver : McDObserver<CustomerProfile>() {
    companion object {

        private lateinit var joinPointOnResponse: JoinPoint.StaticPart
        private lateinit var joinPointOnError: JoinPoint.StaticPart

        init {
            CustomerProfileObserver.preClinit()
        }

        /**
         * Both lateinit join-point parts must be set here before any callback reads them.
         */
        private fun preClinit() {
            val _Factory = Factory("AccountAuthenticatorImplementation.java", CustomerProfileObserver::class.java)
            joinPointOnResponse = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$6", "com.ralnotra.androidsdk.account.network.model.CustomerProfile", "response", "", "void"), 988)
            joinPointOnError = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$6", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 995)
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

    public override fun onResponse(@NonNull customerProfile: CustomerProfile) {
        // The join point holds the profile as its only argument, so telemetry records the call as
        // it was made.
        val joinPoint = Factory.makeJP(joinPointOnResponse, this, this, customerProfile)
        onResponse_aroundBody1Advice(this, customerProfile, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun onResponse_aroundBody0(customerProfile: CustomerProfile, joinPoint: JoinPoint) {
        // The subscriptions are joined to the message by string concatenation. A null list
        // therefore prints as "null" and does not throw.
        McDLog.info("SocialRegLoginHelper", "Subscription id 7 added to customer profile" + customerProfile.getSubscriptions())
    }

    private fun onError_aroundBody2(ex: McDException, joinPoint: JoinPoint) {
        // A failure is logged at debug level and goes no further.
        McDLog.d(ex)
    }
    // --------------- Aspets's boilerplate code ----------------

    private fun onError_aroundBody3Advice(`object`: CustomerProfileObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // The handler runs before telemetry, so a throw here skips the log. When no manager is
        // available, nothing is logged, and the result is always null.
        `object`.onError_aroundBody2(ex, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }

    private fun onResponse_aroundBody1Advice(`object`: CustomerProfileObserver, customerProfile: CustomerProfile, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        `object`.onResponse_aroundBody0(customerProfile, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }
}
