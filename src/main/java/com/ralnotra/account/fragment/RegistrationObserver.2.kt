package com.ralnotra.account.fragment

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Handles the result of one registration request for the given fragment. The info is only
 * forwarded to listeners and breadcrumbs.
 */
class RegistrationObserver(
    private val fragment: RegistrationFragment,
    private val info: RegistrationInfo
) : CoreObserver<TokenInfo>() {

    override fun onError(exception: McDException) {
        // The cast below needs Factory.makeJP to return an object that also implements
        // ProceedingJoinPoint. If it doesn't, it throws ClassCastException.
        val point = Factory.makeJP(onErrorPart, this, this, exception)
        traceError(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(tokenInfo: TokenInfo?) {
        val point = Factory.makeJP(onResponsePart, this, this, tokenInfo)
        traceResponse(this, tokenInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        /**
         * Runs when the companion is first used, so both lateinit parts are set before onResponse
         * or onError reads them.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("RegistrationFragment.java", RegistrationObserver::class.java)
            onResponsePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.account.fragment.RegistrationFragment\$5",
                    "com.ralnotra.androidsdk.core.network.model.TokenInfo", "tokenInfo", "", "void"
                ), 1028
            )
            onErrorPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.account.fragment.RegistrationFragment\$5",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"
                ), 1047
            )
        }

        @JvmStatic
        fun handleError(observer: RegistrationObserver, error: McDException, point: JoinPoint) {
            // Once the activity is gone, no indicator is stopped, no error is shown and no
            // breadcrumb is sent.
            if (!observer.fragment.isActivityAlive()) return

            AppDialogUtilsExtended.stopAllActivityIndicators()
            RegistrationFragment.showRegistrationError(observer.fragment, error)
            // The error path reports 0 here and the success path reports 1.
            BreadcrumbUtils.reportRegistrationInfo(observer.info, 0)
        }

        // Runs the error handler, then reports the execution to telemetry.
        @JvmStatic
        fun traceError(
            observer: RegistrationObserver,
            error: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The handler runs first, so if it throws, telemetry is never sent. With no manager,
            // tracking is skipped.
            handleError(observer, error, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleResponse(observer: RegistrationObserver, response: TokenInfo?, point: JoinPoint) {
            // Same guard as handleError: nothing below runs once the activity is gone.
            if (!observer.fragment.isActivityAlive()) return

            // A null token does nothing: no success handling, no error and no breadcrumb.
            if (response != null) {
                // The fallback error flag is cleared before any success handling runs.
                AccountHelper.setRegistrationRedesignFallBackError(false)
                RegistrationFragment.handleRegistrationSuccess(observer.fragment)

                // Exactly one listener is notified, chosen by whether registration is shown in the
                // sign-up tab.
                if (AppCoreUtils.isShowRegisterScreenInSignUpTab()) {
                    RegistrationFragment.getSignUpListener(observer.fragment).successfulRegistration(observer.info)
                } else {
                    RegistrationFragment.getRegistrationListener(observer.fragment).successfulRegistration(observer.info)
                }

                // Runs only after the listener returns. A listener that throws skips analytics and
                // the breadcrumb.
                AnalyticsUtils.getInstance().trackRegistrationSuccess()
                BreadcrumbUtils.reportRegistrationInfo(observer.info, 1)
            }
        }

        // Runs the response handler, then reports the execution to telemetry.
        @JvmStatic
        fun traceResponse(
            observer: RegistrationObserver,
            response: TokenInfo?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleResponse(observer, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
