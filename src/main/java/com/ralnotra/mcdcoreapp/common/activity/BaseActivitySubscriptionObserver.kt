/*
 * Observes a customer-profile response and has the account profile interactor build and save a
 * subscription status map from it. Errors are only logged. Each callback builds a join point from
 * its own static part and runs its body through an advice. The advice reports the join point to
 * telemetry after the body returns.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The activity is stored but never read by the shown methods; all work goes through
 * DataSourceHelper.
 */
internal class BaseActivitySubscriptionObserver(private val activity: BaseActivity) : McDObserver<CustomerProfile>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var responsePart: JoinPoint.StaticPart
        lateinit var errorPart: JoinPoint.StaticPart

        /**
         * Sets responsePart and errorPart once in the companion's init.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivitySubscriptionObserver::class.java)
            responsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$4", "com.ralnotra.androidsdk.account.network.model.CustomerProfile", "response", "", "void"), 418)
            errorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$4", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 423)
        }

        /**
         * The error is logged before telemetry; nothing else changes on failure.
         */
        fun logErrorAdvice(self: BaseActivitySubscriptionObserver, mcDException: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logError(mcDException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The save runs before telemetry; an exception while saving skips the report.
         */
        fun saveSubscriptionStatusAdvice(self: BaseActivitySubscriptionObserver, customerProfile: CustomerProfile, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.saveSubscriptionStatus(customerProfile, joinPoint)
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
        logErrorAdvice(this, mcDException, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logError(mcDException: McDException, joinPoint: JoinPoint) {
        // Logs the exception and takes no other action, so earlier subscription data stays as it
        // was.
        McDLog.logException(mcDException)
    }

    /**
     * Kotlin requires the profile to be non-null, so a null value would fail here before the
     * advice runs.
     */
    override fun onResponse(customerProfile: CustomerProfile) {
        val point = Factory.makeJP(responsePart, this, this, customerProfile)
        saveSubscriptionStatusAdvice(this, customerProfile, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun saveSubscriptionStatus(customerProfile: CustomerProfile, joinPoint: JoinPoint) {
        // The whole profile is handed over; this observer does not filter or check it.
        DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(customerProfile)
    }
}
