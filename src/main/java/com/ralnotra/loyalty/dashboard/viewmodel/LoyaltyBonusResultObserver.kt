/*
 * Receives the boolean outcome of a bonus action and either refreshes the bonus detail or shows
 * the bonus error state on LoyaltyBonusDetailViewModel. Both McDObserver callbacks wrap their
 * argument in an AspectJ join point built from a companion static part. They then call a
 * WithTelemetry wrapper, which runs the handler and logs to GTManager when one is available. The
 * LoyaltyBonus given at construction supplies the campaign id used for the refresh.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoyaltyBonusResultObserver(
    val model: LoyaltyBonusDetailViewModel,
    val bonus: LoyaltyBonus
) : McDObserver<Boolean?>() {
    companion object {
        lateinit var responseJoinPoint: JoinPoint.StaticPart
        lateinit var errorJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun showError(
            observer: LoyaltyBonusResultObserver,
            mcDException: McDException?,
            aspectJoinPoint: JoinPoint
        ) {
            // An error and a negative result end in these same two updates, so the screen cannot
            // tell them apart from these LiveData values.
            observer.model.getIsLoading().setValue(false)
            observer.model.getShowBonusError().setValue(true)
        }

        @JvmStatic
        fun showErrorWithTelemetry(
            observer: LoyaltyBonusResultObserver,
            mcDException: McDException?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            showError(observer, mcDException, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Telemetry is recorded only after the error state has been published.
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResult(
            observer: LoyaltyBonusResultObserver,
            response: Boolean?,
            aspectJoinPoint: JoinPoint
        ) {
            // Only an exact TRUE refreshes: fetchBonusDetail gets the bonus's campaignId, and the
            // method returns without touching the loading flag. FALSE or null fails the equality
            // check and falls through to the error state; for example, a null response sets
            // isLoading false and showBonusError true.
            if (java.lang.Boolean.TRUE == response) {
                observer.model.fetchBonusDetail(observer.bonus.campaignId)
                return
            }
            observer.model.getIsLoading().setValue(false)
            observer.model.getShowBonusError().setValue(true)
        }

        @JvmStatic
        fun handleResultWithTelemetry(
            observer: LoyaltyBonusResultObserver,
            response: Boolean?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleResult(observer, response, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // With no GTManager the result is still handled, and only the log entry is skipped.
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Builds the AspectJ static parts for the woven callbacks.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusResultObserver::class.java)
            responseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$3", "java.lang.Boolean", "response", "", "void"), 408)
            errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 418)
        }

        /**
         * Companion initialization sets both static parts before either callback on an instance
         * can reach them.
         */
        init {
            initJoinPoints()
        }
    }

    override fun onError(@NonNull mcDException: McDException?) {
        // The possibly null exception is the join point's single argument. The cast throws
        // ClassCastException if the runtime returns a JoinPoint that is not a ProceedingJoinPoint.
        val aspectJoinPoint = Factory.makeJP(errorJoinPoint, this, this, mcDException)
        showErrorWithTelemetry(this, mcDException, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }

    override fun onResponse(@NonNull response: Boolean?) {
        // The boxed Boolean, which may be null, is passed through unchanged so handleResult can
        // tell TRUE apart from FALSE and null.
        val aspectJoinPoint = Factory.makeJP(responseJoinPoint, this, this, response)
        handleResultWithTelemetry(this, response, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }
}
