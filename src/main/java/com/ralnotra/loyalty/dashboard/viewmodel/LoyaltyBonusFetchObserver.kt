/*
 * Handles the result of fetching a loyalty bonus by writing flags and details into the detail view
 * model through each value's `.value`. Each callback builds an AspectJ join point from a
 * descriptor held in the companion. It then calls a run…Advice method, which runs the matching
 * body and afterwards passes the join point to the telemetry manager when one is available. The
 * companion's init builds both descriptors when the companion is first loaded, so they are set
 * before any callback uses them.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The observer's only state is the view model it writes to, and every outcome is reported through
 * it.
 */
class LoyaltyBonusFetchObserver(private val viewModel: LoyaltyBonusDetailViewModel) : McDObserver<LoyaltyBonus>() {
    override fun onResponse(bonus: LoyaltyBonus) {
        // The join point records this observer as both this and target, and the bonus as its
        // single argument.
        val point = Factory.makeJP(responseStaticPart,this,this,bonus )
        // The same join point object is passed twice, once as a plain point and once cast to
        // ProceedingJoinPoint for telemetry.
        runBonusResponseAdvice(this, bonus, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(errorStaticPart, this, this, ex)
        runBonusErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        var responseStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var errorStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun onErrorBody(observer: LoyaltyBonusFetchObserver, ex: McDException, point: JoinPoint) {
            // Every failure shows the bonus error and ends loading, whatever its error code.
            observer.viewModel.getShowBonusError().value = true
            observer.viewModel.getIsLoading().value = false
            // Only the reporting depends on the code: for example, a genericErrorCode of -10037
            // sets the two flags and reports nothing, while any code other than -10020 and -10037
            // is reported with its localized message.
            if (ex.genericErrorCode != -10020 && ex.genericErrorCode != -10037) {
                PerfAnalyticsInteractor.getInstance().reportError(ex, McDMiddlewareError.getLocalizedMessage(ex))
            }
        }

        // Builds the join-point descriptors of the woven methods
        @JvmStatic
        fun initJoinPoints() {
            // The descriptors name the callbacks by the declaring type given in their signatures,
            // not by this class's name.
            val factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusFetchObserver::class.java)
            responseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$7", "com.ralnotra.loyalty.dashboard.model.LoyaltyBonus", "bonus", "", "void"), 802)
            errorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$7", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 820)
        }

        // Runs the method body, then reports the join point to telemetry
        @JvmStatic
        fun runBonusErrorAdvice(observer: LoyaltyBonusFetchObserver, ex: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, so telemetry is tracked only after it returns; an exception
            // from the body skips tracking.
            onErrorBody(observer, ex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                // Zero timings and a null extra are passed; without a manager, nothing is tracked.
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            // The advice always returns null, and both callbacks discard it.
            return null
        }

        @JvmStatic
        fun onResponseBody(observer: LoyaltyBonusFetchObserver, bonus: LoyaltyBonus, point: JoinPoint) {
            // A campaignId of 0 counts as an unusable bonus: it raises the deeplink error
            // notification and the bonus error instead of showing details.
            if (bonus.campaignId != 0) {
                // Only an unlocked Profile bonus with attributeId 1 opens the profile; for
                // example, a locked one, or a Profile bonus with attributeId 2, goes to
                // updateBonusDetails instead.
                if ("Profile".equals(bonus.bonusType, ignoreCase = true) && 1 == bonus.attributeId.toInt()
                        && !LoyaltyDashboardHelper.isBonusLocked(bonus)) {
                    observer.viewModel.navigateToProfile.value = true
                } else {
                    observer.viewModel.updateBonusDetails(bonus, null, null)
                }
            } else {
                AppCoreUtils.setShowDeeplinkErrorNotification(true)
                observer.viewModel.getShowBonusError().value = true
            }
            // Loading is cleared on all three paths, after the outcome has been set.
            observer.viewModel.getIsLoading().value = false
        }

        @JvmStatic
        fun runBonusResponseAdvice(observer: LoyaltyBonusFetchObserver, bonus: LoyaltyBonus, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onResponseBody(observer, bonus, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
