/*
 * Finishes a login request. On success it stores subscription and loyalty state, refreshes
 * analytics, hands the profile to the authenticator and logs a breadcrumb. On failure it lets the
 * authenticator handle the error, notifies any login callback and clears the processing flag. Both
 * callbacks go through a join point built from a static part set once in the companion. An advice
 * method then runs the body and reports the execution to GTManager when present.
 */
package com.ralnotra.account.util

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * channelId is reported to breadcrumbs only as whether it is above -1. parameters may be null and
 * is passed unchanged to both error handling and breadcrumbs.
 */
class LoginObserver(
    private val outer: AccountAuthenticatorImplementation,
    private val channelId: Int,
    private val parameters: LoginInfo?
) : CoreObserver<CustomerProfile>() {

    companion object {
        @JvmStatic
        private lateinit var onResponseTjp: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var onErrorTjp: JoinPoint.StaticPart

        init { preClinit() }

        // Static join point parts used by the telemetry aspect.
        private fun preClinit() {
            val fact = Factory("AccountAuthenticatorImplementation.java", LoginObserver::class.java)
            onResponseTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$11", "com.ralnotra.androidsdk.account.network.model.CustomerProfile", "response", "", "void"), 2247)
            onErrorTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$11", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 2260)
        }

        @JvmStatic
        private fun onError_aroundBody2(`this`: LoginObserver, mcDException: McDException, joinPoint: JoinPoint) {
            // The authenticator handles the error first, with the same login info and channel,
            // before any callback hears of it.
            AccountAuthenticatorImplementation.handleLoginError(`this`.outer, mcDException, `this`.parameters, `this`.channelId)
            // The login callback is optional; with none set, only the authenticator's error
            // handling and the flag reset run.
            if (AccountAuthenticatorImplementation.getLoginCallback(`this`.outer) != null) {
                AccountAuthenticatorImplementation.getLoginCallback(`this`.outer).onLoginError(mcDException)
            }
            // The processing flag is cleared last, after handleLoginError and the callback have
            // both returned.
            `this`.outer.setLoginProcessing(false)
        }

        @JvmStatic
        private fun onError_aroundBody3_advice(`this`: LoginObserver, mcDException: McDException, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onError_aroundBody2(`this`, mcDException, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun onResponse_aroundBody0(`this`: LoginObserver, customerProfile: CustomerProfile, joinPoint: JoinPoint) {
            // The subscription map is saved from this profile before the loyalty cache is
            // computed, since the GDPR branch below queries SubscriptionHelper.
            SubscriptionHelper.createAndSaveSubscriptionStatusMap(customerProfile)
            // With loyalty and GDPR enabled, membership is the inverse of isLoyaltyNotOpted, so a
            // true there caches false. Otherwise isLoyaltyMember decides it from the profile.
            AccountHelper.setLoyaltyMemberCache(when {
                DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyAndGDPREnabled() -> !SubscriptionHelper.isLoyaltyNotOpted()
                else -> AccountAuthenticatorImplementation.isLoyaltyMember(`this`.outer, customerProfile)
            })
            AnalyticsHelper.getExistingInstance().refreshLoyaltyStatus()
            AccountAuthenticatorImplementation.handleLoginSuccess(`this`.outer, customerProfile)
            // The first flag is true when channelId is 0 or more, so -1 gives false and 2 gives
            // true. The second is fixed at true on this success path.
            BreadcrumbUtils.reportLogin(`this`.channelId > -1, true, `this`.parameters, null, customerProfile)
        }

        @JvmStatic
        private fun onResponse_aroundBody1_advice(`this`: LoginObserver, customerProfile: CustomerProfile, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onResponse_aroundBody0(`this`, customerProfile, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(response: CustomerProfile) {
        val point = Factory.makeJP(onResponseTjp, this, this, response)
        onResponse_aroundBody1_advice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(onErrorTjp, this, this, mcDException)
        onError_aroundBody3_advice(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
