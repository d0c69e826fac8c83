/*
 * Two observers handle a customer profile result. CustomerProfileObserver only logs the profile's
 * subscriptions, or the error, and reports each call to telemetry. Each of its public callbacks
 * builds an AspectJ join point from a static part that the companion prepares once. It then runs
 * the private body and passes the join point to logMethodExecution when a gt manager exists.
 * LoginProfileObserver finishes a login: on success it saves subscription status, the login
 * channel and the hashed id, runs the post-login steps and reports a breadcrumb; on failure it
 * clears a cached deals entry, tracks the exception, reports the failed login and notifies the
 * login listener if one is set.
 */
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
import android.content.Context
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.ACSWrapper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class CustomerProfileObserver : McDObserver<CustomerProfile>() {
    companion object {

        /**
         * The companion init block sets these static parts before any instance callback can read
         * them, and every onResponse and onError call reuses them.
         */
        private lateinit var joinPointOnResponse: JoinPoint.StaticPart
        private lateinit var joinPointOnError: JoinPoint.StaticPart

        init {
            CustomerProfileObserver.preClinit()
        }

        private fun preClinit() {
            // One Factory builds both static parts. Each signature names the callback, its single
            // parameter type and name, and a void return.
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
        // The join point records this observer as both this and target, with the exception as its
        // only argument. The cast below relies on the returned join point also being a
        // ProceedingJoinPoint.
        val joinPoint = Factory.makeJP(joinPointOnError, this, this, ex)
        // The body runs first and telemetry logging follows. If the body throws, the telemetry
        // call is skipped and the exception reaches the caller.
        onError_aroundBody3Advice(this, ex, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    public override fun onResponse(@NonNull customerProfile: CustomerProfile) {
        val joinPoint = Factory.makeJP(joinPointOnResponse, this, this, customerProfile)
        onResponse_aroundBody1Advice(this, customerProfile, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun onResponse_aroundBody0(customerProfile: CustomerProfile, joinPoint: JoinPoint) {
        // The subscriptions are joined to the message by string concatenation, so a null value
        // prints as "null".
        McDLog.info("SocialRegLoginHelper", "Subscription id 7 added to customer profile" + customerProfile.getSubscriptions())
    }

    private fun onError_aroundBody2(ex: McDException, joinPoint: JoinPoint) {
        McDLog.d(ex)
    }
    // --------------- Aspets's boilerplate code ----------------

    private fun onError_aroundBody3Advice(`object`: CustomerProfileObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        `object`.onError_aroundBody2(ex, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        // When no gt manager is configured, nothing is reported and the callback still completes
        // normally.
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

/**
 * One observer is built per login attempt. A channelId above zero marks a channel login: 3 saves
 * the channel and reports true as the breadcrumb's first flag, while 0 or -1 skips the save and
 * reports false.
 */
class LoginProfileObserver constructor(private val channelId: Int, private val loginInfo: LoginInfo, private val context: Context) : CoreObserver<CustomerProfile?>() {
    override fun onResponse(customerProfile: CustomerProfile?) {
        // This call comes before any null check, so it also receives a null profile.
        SubscriptionHelper.createAndSaveSubscriptionStatusMap(customerProfile)
        if (channelId > 0) {
            AccountHelper.saveLoginChannel(loginInfo, channelId)
        }
        // A null profile skips only the hashed id step; the prefetch, the post-login handling and
        // the breadcrumb below still run.
        customerProfile?.also {
            ACSWrapper.setHashedDcsId(customerProfile.hashedDcsId)
        }
        // The prefetch comes before the post-login handling, and both use the context given at
        // construction.
        AccountHelper.preFetchAfterLogin(context)
        AccountHelper.handlePostLogin(context)
        // The success breadcrumb passes true as the second flag, no exception, and the profile,
        // which may be null.
        BreadcrumbUtils.reportLogin(channelId > 0, true,loginInfo,null,customerProfile)
    }

    override fun onError(exception: McDException) {
        // On every failure, the entry cached under this key is removed, so the key must match the
        // one used when the entry was written.
        DataSourceHelper.getLocalCacheManagerDataSource().remove ( "DEALS_ITEMS_FOR_UI_CACHE" )
        PerfAnalyticsInteractor.getInstance().trackException(exception,"")
        BreadcrumbUtils.reportLogin(channelId > 0, false,loginInfo,exception,null)
        // The listener is notified only when one is registered. It receives null, the exception
        // and null as its three arguments.
        if (AccountHelper.getLoginListener() != null) {
            AccountHelper.getLoginListener().onResponse(null,exception,null)
        }
    }

}
