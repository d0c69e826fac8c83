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

/**
 * Receives the preference list for a registration and stores it on the RegistrationInfo it was
 * given. An error is only logged and reported to performance analytics, and info is left
 * unchanged.
 */
internal class RegistrationObserver(val mFragment: RegistrationFragment, val info: RegistrationInfo) : McDObserver<List<PreferenceInfo>>() {

    override fun onResponse(preferenceInfos: List<PreferenceInfo>) {
        // The callback runs through the around method, so each response or error is also reported
        // to telemetry.
        val joinPoint = Factory.makeJP(onResponsePart, this, this, preferenceInfos)
        aroundOnResponse(this, preferenceInfos, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onError(e: McDException) {
        val joinPoint = Factory.makeJP(onErrorPart, this, this, e)
        aroundOnError(this, e, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("RegistrationFragment.java", RegistrationObserver::class.java)
            // The signatures name the callbacks as members of RegistrationFragment$4, and
            // telemetry records that name.
            onResponsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.fragment.RegistrationFragment\$4", "java.util.List", "preferenceInfos", "", "void"), 967)
            onErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.account.fragment.RegistrationFragment\$4", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 973)
        }

        @JvmStatic
        fun onErrorBody(registrationObserver: RegistrationObserver?, mcDException: McDException, joinPoint: JoinPoint?) {
            PerfAnalyticsInteractor.getInstance().logError(mcDException, "")
            McDLog.error("RegistrationFragment", mcDException.localizedMessage)
        }

        // Runs the callback body, then reports the execution to telemetry
        @JvmStatic
        fun aroundOnError(registrationObserver: RegistrationObserver, mcDException: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onErrorBody(registrationObserver, mcDException, proceedingJoinPoint)
            // Telemetry is reported after the error has been logged. With no manager set, only the
            // logging happens.
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onResponseBody(registrationObserver: RegistrationObserver, list: List<PreferenceInfo>, joinPoint: JoinPoint?) {
            // The received list replaces any earlier preferenceInfo as is, and an empty list
            // replaces it too.
            registrationObserver.info.preferenceInfo = list
        }

        @JvmStatic
        fun aroundOnResponse(registrationObserver: RegistrationObserver, list: List<PreferenceInfo>, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onResponseBody(registrationObserver, list, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
