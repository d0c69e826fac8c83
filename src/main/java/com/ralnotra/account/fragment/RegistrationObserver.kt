/*
 * Holds two registration network callbacks. RegistrationObserver writes the preference list it
 * receives into the RegistrationInfo it was given, or logs a failure.
 * RegistrationTokenInfoObserver completes registration when a token response arrives and shows the
 * error when the request fails. Every callback builds an AspectJ join point from a companion
 * static part, runs its handler inside a static around method, and then records the join point
 * with the telemetry manager if one exists. The token observer's handlers stop at once when the
 * fragment's activity is no longer alive.
 */
package com.ralnotra.account.fragment

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.account.network.model.request.PreferenceInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager

/**
 * onResponseBody overwrites the preferenceInfo of the RegistrationInfo passed here, so anything
 * holding that same object sees the new list.
 */
internal class RegistrationObserver(val mFragment: RegistrationFragment, val info: RegistrationInfo) : McDObserver<List<PreferenceInfo>>() {

    override fun onResponse(preferenceInfos: List<PreferenceInfo>) {
        val joinPoint = Factory.makeJP(onResponsePart, this, this, preferenceInfos)
        aroundOnResponse(this, preferenceInfos, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onError(e: McDException) {
        // The exception is the join point's single argument, passed to makeJP directly.
        val joinPoint = Factory.makeJP(onErrorPart, this, this, e)
        aroundOnError(this, e, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The companion's init block sets both lateinit parts before any callback can read them. An
     * earlier read would throw UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // The signatures are string-built, and the declaring type reported is the one named in
            // these strings, not RegistrationObserver.
            val factory = Factory("RegistrationFragment.java", RegistrationObserver::class.java)
            onResponsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.fragment.RegistrationFragment\$4", "java.util.List", "preferenceInfos", "", "void"), 967)
            onErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.account.fragment.RegistrationFragment\$4", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 973)
        }

        @JvmStatic
        fun onErrorBody(registrationObserver: RegistrationObserver?, mcDException: McDException, joinPoint: JoinPoint?) {
            // The error goes to performance analytics with an empty second argument, then to the
            // error log with its localized message. Nothing is shown to the user and info is left
            // untouched.
            PerfAnalyticsInteractor.getInstance().logError(mcDException, "")
            McDLog.error("RegistrationFragment", mcDException.localizedMessage)
        }

        // Runs the callback body, then reports the execution to telemetry
        @JvmStatic
        fun aroundOnError(registrationObserver: RegistrationObserver, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The handler runs before telemetry, so a throwing handler means no execution is
            // recorded.
            onErrorBody(registrationObserver, mcDException, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onResponseBody(registrationObserver: RegistrationObserver, list: List<PreferenceInfo>, joinPoint: JoinPoint?) {
            // An empty list still replaces any preferences stored earlier.
            registrationObserver.info.preferenceInfo = list
        }

        @JvmStatic
        fun aroundOnResponse(registrationObserver: RegistrationObserver, list: List<PreferenceInfo>, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Same order as aroundOnError: store the list first, then record with telemetry if a
            // manager exists.
            onResponseBody(registrationObserver, list, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}

/**
 * Public, unlike RegistrationObserver, and built on CoreObserver rather than McDObserver. Its
 * handlers drive the fragment's UI and listeners rather than only storing data.
 */
class RegistrationTokenInfoObserver(
    private val fragment: RegistrationFragment,
    private val info: RegistrationInfo
) : CoreObserver<TokenInfo>() {

    /**
     * The trace method receives the join point both plainly and cast to ProceedingJoinPoint.
     */
    override fun onError(exception: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, exception)
        traceError(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(tokenInfo: TokenInfo) {
        val point = Factory.makeJP(onResponsePart, this, this, tokenInfo)
        traceResponse(this, tokenInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Filled by the companion's init block before either callback can run. A read before
         * initStaticParts would throw UninitializedPropertyAccessException.
         */
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // Both parts come from string-built signatures whose reported declaring type is the
            // one named in the strings.
            val factory = Factory("RegistrationFragment.java", RegistrationTokenInfoObserver::class.java)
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

        /**
         * Activity indicators are stopped before the error is shown, and the breadcrumb is
         * reported with 0 afterwards. If the activity is not alive, none of the three steps
         * happen.
         */
        @JvmStatic
        fun handleError(observer: RegistrationTokenInfoObserver, error: McDException, point: JoinPoint) {
            // Everything below touches the fragment's UI or listeners, so it all depends on this
            // check passing.
            if (!observer.fragment.isActivityAlive()) return

            AppDialogUtilsExtended.stopAllActivityIndicators()
            RegistrationFragment.showRegistrationError(observer.fragment, error)
            BreadcrumbUtils.reportRegistrationInfo(observer.info, 0)
        }

        // Runs the error handler, then reports the execution to telemetry.
        @JvmStatic
        fun traceError(
            observer: RegistrationTokenInfoObserver,
            error: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleError(observer, error, joinPoint)
            // Unlike the other around methods here, this reads the manager through getGtManager
            // and records with trackMethodExecution.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleResponse(observer: RegistrationTokenInfoObserver, response: TokenInfo?, point: JoinPoint) {
            // Same liveness guard as handleError; a dead activity means no success handling at
            // all.
            if (!observer.fragment.isActivityAlive()) return

            // A null token response passes the guard and then does nothing: no success handling,
            // listener call, analytics or breadcrumb.
            if (response != null) {
                // The fallback error flag is cleared before the fragment's success handling runs.
                AccountHelper.setRegistrationRedesignFallBackError(false)
                RegistrationFragment.handleRegistrationSuccess(observer.fragment)

                // Exactly one listener receives successfulRegistration, chosen by whether the
                // register screen is shown in the sign-up tab.
                if (AppCoreUtils.isShowRegisterScreenInSignUpTab()) {
                    RegistrationFragment.getSignUpListener(observer.fragment).successfulRegistration(observer.info)
                } else {
                    RegistrationFragment.getRegistrationListener(observer.fragment).successfulRegistration(observer.info)
                }

                AnalyticsUtils.getInstance().trackRegistrationSuccess()
                // Reported with 1, where handleError reports the same info with 0.
                BreadcrumbUtils.reportRegistrationInfo(observer.info, 1)
            }
        }

        // Runs the response handler, then reports the execution to telemetry.
        @JvmStatic
        fun traceResponse(
            observer: RegistrationTokenInfoObserver,
            response: TokenInfo?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The handler runs before telemetry, so an exception from it leaves the response
            // unrecorded.
            handleResponse(observer, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
