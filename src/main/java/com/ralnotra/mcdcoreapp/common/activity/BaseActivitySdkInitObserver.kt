/*
 * Observes the result of SDK initialization. On a response it logs the outcome, sets the current
 * account profile breadcrumb flow to a local profile update, and hands the whole result pair to
 * the activity's post-initialization step. On an error it only logs the exception. Each callback
 * builds a join point from its own static part and runs its body through an advice that reports to
 * telemetry after the body returns.
 */
package com.ralnotra.mcdcoreapp.common.activity

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.CurrentAccountProfileBreadcrumbType
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The observed value is a pair of a Boolean and an McDException, and the pair reaches the activity
 * unchanged.
 */
internal class BaseActivitySdkInitObserver(private val activity: BaseActivity) : CoreObserver<Pair<Boolean, McDException>>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var responsePart: JoinPoint.StaticPart
        lateinit var errorPart: JoinPoint.StaticPart

        /**
         * Prepares both static parts once in the companion's init.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivitySdkInitObserver::class.java)
            responsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$3", "androidx.core.util.Pair", "response", "", "void"), 386)
            errorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 396)
        }

        /**
         * Logs first, then reports telemetry if a manager exists.
         */
        fun logErrorAdvice(self: BaseActivitySdkInitObserver, mcDException: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logError(mcDException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The activity's post-init step runs before telemetry, so an exception there skips the
         * report.
         */
        fun completeSdkInitAdvice(self: BaseActivitySdkInitObserver, response: Pair<Boolean, McDException>, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.completeSdkInit(response, joinPoint)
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

    /**
     * The error path does not call the activity; it only logs.
     */
    fun logError(mcDException: McDException, joinPoint: JoinPoint) {
        McDLog.logException(mcDException)
    }

    override fun onResponse(response: Pair<Boolean, McDException>) {
        val point = Factory.makeJP(responsePart, this, this, response)
        completeSdkInitAdvice(this, response, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Runs for every response, even one whose Boolean is false; the activity decides what to do
     * with it.
     */
    fun completeSdkInit(response: Pair<Boolean, McDException>, joinPoint: JoinPoint) {
        // The Boolean is appended with no separator. For example, a true first value gives "SDK
        // initialization is successfultrue".
        McDLog.logEvent("BaseActivity", "SDK initialization is successful" + response.first)
        // The breadcrumb flow is set before the activity continues, so anything the activity
        // records next sees LocalChangeProfileUpdate.
        CurrentAccountProfileBreadcrumbType.setProfileUserFlow(AccountProfileBreadcrumb.ProfileUserFlow.LocalChangeProfileUpdate)
        this.activity.doAfterSDKInitializeSuccess(response)
    }
}
