/*
 * Observes a profile-update response for the activity. On success it saves the subscription data
 * of the profile captured at construction, not anything read from the response. Errors get an
 * empty body, so they are only tracked. Each callback builds a join point from its own static part
 * and runs its body through an advice. The advice reports to telemetry after the body returns.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.aop.AspectLogging
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The profile may be null and is passed unchanged to the save call; the observer never changes it.
 */
internal class BaseActivityProfileObserver(private val activity: BaseActivity, private val profile: CustomerProfile?) : CoreObserver<HashMapResponse>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var responsePart: JoinPoint.StaticPart
        lateinit var errorPart: JoinPoint.StaticPart

        /**
         * Sets responsePart and errorPart once in the companion's init.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivityProfileObserver::class.java)
            responsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$5", "com.ralnotra.androidsdk.core.network.model.HashMapResponse", "response", "", "void"), 592)
            errorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$5", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 598)
        }

        /**
         * Because the body is empty, a failure shows up only as a telemetry report, and only when
         * a manager exists.
         */
        fun ignoreErrorAdvice(self: BaseActivityProfileObserver, mcDException: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.ignoreError(mcDException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The save runs before telemetry; an exception while saving skips the report.
         */
        fun handleProfileResponseAdvice(self: BaseActivityProfileObserver, hashMapResponse: HashMapResponse, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.handleProfileResponse(hashMapResponse, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        init {
            preClinit()
        }
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(errorPart, this, this, mcDException)
        ignoreErrorAdvice(this, mcDException, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Errors are deliberately ignored here
    fun ignoreError(mcDException: McDException, joinPoint: JoinPoint) {
    }

    /**
     * Kotlin requires the parameter to be non-null, so a null response would fail here before the
     * advice runs.
     */
    override fun onResponse(hashMapResponse: HashMapResponse) {
        val point = Factory.makeJP(responsePart, this, this, hashMapResponse)
        handleProfileResponseAdvice(this, hashMapResponse, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The HashMapResponse content is not read; success alone triggers the save.
     */
    fun handleProfileResponse(hashMapResponse: HashMapResponse, joinPoint: JoinPoint) {
        BaseActivity.saveProfileSubscription(this.activity, this.profile)
    }
}
