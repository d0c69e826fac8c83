/*
 * Handles the token result of a registration request. On success, while the fragment is still
 * active and its authenticator accepts the new-registration flow for this RegistrationInfo, it
 * clears the fallback-error flag and tells the registration listener that registration is
 * complete. On failure it stops activity indicators, lets the fragment handle the error and
 * reports a breadcrumb. Both paths run inside an around method that tracks the join point through
 * the GTManager afterwards.
 */
package com.ralnotra.account.fragment

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * fragment supplies the authenticator, listener, arguments and error handling, and info is the
 * registration data checked by the authenticator and reported on error.
 */
internal class RegistrationTokenObserver(private val fragment: RegistrationNewFragment, private val info: RegistrationInfo) : CoreObserver<TokenInfo>() {

    companion object {
        private lateinit var onResponsePart: JoinPoint.StaticPart
        private lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join point descriptors for the logged callbacks.
        private fun initJoinPoints() {
            val factory = Factory("RegistrationNewFragment.java", RegistrationTokenObserver::class.java)
            onResponsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.fragment.RegistrationNewFragment\$5", "com.ralnotra.androidsdk.core.network.model.TokenInfo", "tokenInfo", "", "void"), 1042)
            onErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.account.fragment.RegistrationNewFragment\$5", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1055)
        }
    }

    override fun onResponse(tokenInfo: TokenInfo) {
        val point = Factory.makeJP(onResponsePart, this, this, tokenInfo)
        aroundOnResponse(this,  tokenInfo,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun onError(exception: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, exception)
        aroundOnError(this,  exception, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleTokenInfo(objectToExport: RegistrationTokenObserver,
                        tokenInfo: TokenInfo?,
                        jp: JoinPoint) {
        // A response that arrives after the fragment is no longer active does nothing, but the
        // around method still tracks it.
        if (!objectToExport.fragment.isFragmentActive()) {
            return
        }
        // Because of the && short-circuit, successfulNewRegistrationFlow is called only for a
        // non-null token. If it returns false, nothing further happens.
        if (tokenInfo != null && objectToExport.fragment.authenticator.successfulNewRegistrationFlow(objectToExport.info)) {
            AccountHelper.setRegistrationRedesignFallBackError(false)
            // The !! throws NullPointerException if registrationListener is null at this point,
            // after the fallback flag has already been cleared.
            objectToExport.fragment.registrationListener!!.onRegistrationComplete(objectToExport.fragment.arguments)
        }
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnResponse(objectToExport: RegistrationTokenObserver, tokenInfo: TokenInfo?, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        handleTokenInfo(objectToExport, tokenInfo, joinPoint)
        // Tracking follows the body regardless of whether completion was signalled.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

    @Suppress("UNUSED_PARAMETER")  private fun handleError(objectToExport: RegistrationTokenObserver, exception: McDException, jp: JoinPoint) {
        // Indicators are stopped first, then the fragment handles the exception, and the
        // breadcrumb is sent last with 0 as its second argument.
        AppDialogUtilsExtended.stopAllActivityIndicators()
        objectToExport.fragment.handleRegistrationError(exception)
        BreadcrumbUtils.reportRegistrationInfo(objectToExport.info, 0)
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnError(objectToExport: RegistrationTokenObserver, exception: McDException, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        handleError(objectToExport, exception, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

}
