/*
 * Receives the result of a preference request for the registration form and logs both outcomes to
 * telemetry. A successful list is stored on the RegistrationInfo given at construction, and an
 * error is sent to performance analytics and the error log. Each callback builds a join point from
 * a companion descriptor and goes through an around method that runs the body and then tracks the
 * point if a GTManager exists.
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
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * info is shared with the caller, so a response here changes the same RegistrationInfo object the
 * caller holds.
 */
internal class PreferenceObserver(private val fragment: RegistrationNewFragment, private val info: RegistrationInfo) : McDObserver<List<PreferenceInfo>>() {
    companion object {
        private lateinit var onResponsePart: JoinPoint.StaticPart
        private lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join point descriptors for the logged callbacks.
        private fun initJoinPoints() {
            val factory = Factory("RegistrationNewFragment.java", PreferenceObserver::class.java)
            onResponsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.fragment.RegistrationNewFragment\$4", "java.util.List", "preferenceInfos", "", "void"), 995)
            onErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.account.fragment.RegistrationNewFragment\$4", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 1000)
        }
    }

    override fun onResponse(preferenceInfos: List<PreferenceInfo>) {
        // The list itself is the single join point argument.
        val point = Factory.makeJP(onResponsePart, this, this, preferenceInfos)
        aroundOnResponse(this,
                preferenceInfos, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, e)
        aroundOnError(this, e, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNUSED_PARAMETER")
    fun storePreferenceInfo(objectToExport: PreferenceObserver,
                            preferenceInfos: List<PreferenceInfo>,
                            jp: JoinPoint) {
        // Replaces any earlier value with the whole list, including an empty one. On error the
        // field is left as it was.
        objectToExport.info.preferenceInfo = preferenceInfos
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnResponse(objectToExport: PreferenceObserver, preferenceInfos: List<PreferenceInfo>, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        storePreferenceInfo(objectToExport,  preferenceInfos, joinPoint)
        // Tracking runs after the list is stored, and it is skipped when no GTManager is
        // available.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

    @Suppress("UNUSED_PARAMETER") private fun logError(objectToExport: PreferenceObserver, e: McDException, jp: JoinPoint) {
        // The exception goes to analytics with an empty second argument and is then logged with
        // its localized message under the RegistrationNewFragment tag.
        PerfAnalyticsInteractor.getInstance().trackException(e, "")
        McDLog.error("RegistrationNewFragment", e.localizedMessage)
    }

    // Runs the callback body, then reports the join point to telemetry.
    @Suppress("UNUSED_PARAMETER")
    private fun aroundOnError(objectToExport: PreferenceObserver, e: McDException, jp: JoinPoint, aspectInstance: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        logError(objectToExport, e, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.trackJoinPoint(joinPoint, 0L, 0L, null)
        }
        return null
    }

}
