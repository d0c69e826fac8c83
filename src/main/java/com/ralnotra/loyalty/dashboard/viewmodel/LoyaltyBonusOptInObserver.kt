/*
 * Handles the result of opting in to a bonus campaign by updating the view model's progress,
 * success, navigation and error-code values and recording a breadcrumb of the outcome. The two
 * callbacks and the breadcrumb method each build an AspectJ join point from a companion
 * descriptor. They hand it to a run…Advice method, which runs the matching body and then gives the
 * join point to the telemetry manager if one exists. Both result bodies call
 * captureLoyaltyOptInBonus, so one outcome can produce two tracked executions. Both bodies read
 * the view model's current bonus, so it has to be set before the opt-in result arrives.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.ServerError
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class LoyaltyBonusOptInObserver(private val viewModel: LoyaltyBonusDetailViewModel) : McDObserver<BonusCampaignOpted>() {
    override fun onResponse(bonusCampaignOpted: BonusCampaignOpted) {
        val point = Factory.makeJP(responseStaticPart, this, this, bonusCampaignOpted)
        runOptInSuccessAdvice(this, bonusCampaignOpted, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(errorStaticPart, this, this, ex)
        runOptInErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun captureLoyaltyOptInBonus(bonus: LoyaltyBonus, isSuccess: Boolean, ex: McDException?) {
        // The three arguments go into one array with isSuccess boxed, because the join point holds
        // its arguments as objects; ex may be null.
        val point = Factory.makeJP(captureStaticPart, this, this, arrayOf<Any?>(bonus, Conversions.booleanObject(isSuccess), ex))
        // Like the callbacks, this runs its body through the advice method rather than inline, so
        // the breadcrumb is also tracked.
        runOptInBreadcrumbAdvice(this, bonus, isSuccess, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        @JvmField
        var responseStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var errorStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var captureStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        // Builds the join-point descriptors of the woven methods
        @JvmStatic
        fun initJoinPoints() {
            var factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusOptInObserver::class.java)
            // Each descriptor pairs a method signature with its own join point, and the callbacks
            // pick the descriptor that matches them.
            responseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$6", "com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted", "response", "", "void"), 658)
            errorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$6", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 671)
            // The colon-joined parameter types and names describe the three-argument capture
            // method, in the same order as the array built in captureLoyaltyOptInBonus.
            captureStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "captureLoyaltyOptInBonus", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$6", "com.ralnotra.loyalty.dashboard.model.LoyaltyBonus:boolean:com.ralnotra.androidsdk.core.McDException", "bonus:isSuccess:ex", "", "void"), 684)
        }

        @JvmStatic
        fun captureLoyaltyOptInBonusBody(observer: LoyaltyBonusOptInObserver, bonus: LoyaltyBonus, isSuccess: Boolean, ex: McDException?, point: JoinPoint) {
            // Only a bonusType equal to Transactional, ignoring case, keeps that label; for
            // example, "transactional" gives Transactional, while "Profile" gives Non
            // Transactional.
            var type =if(bonus.bonusType.equals("Transactional",true)) "Transactional" else "Non Transactional"
            BreadcrumbUtils.reportLoyaltyOptInBonus(bonus.campaignId,type, isSuccess, ex)
        }

        // Runs the method body, then reports the join point to telemetry
        @JvmStatic
        fun runOptInBreadcrumbAdvice(observer: LoyaltyBonusOptInObserver, bonus: LoyaltyBonus, isSuccess: Boolean, ex: McDException?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Body first, then telemetry if a manager exists; the advice returns null.
            captureLoyaltyOptInBonusBody(observer, bonus, isSuccess, ex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onErrorBody(observer: LoyaltyBonusOptInObserver, ex: McDException, point: JoinPoint) {
            // Progress is cleared before the error code is published.
            observer.viewModel.optInInProgress.value = false
            if (AppCoreUtils.isNotEmpty(ex.errors)) {
                // When the exception carries errors, the first one's code is published, and that
                // entry is cast to ServerError.
                observer.viewModel.optInErrorCode.value = (ex.errors[0] as ServerError).code
            } else {
                // Without any errors, the fixed code 1000000000 is published instead.
                observer.viewModel.optInErrorCode.value = 1000000000
            }
            // Records a failed opt-in breadcrumb that includes the exception; this dereferences
            // viewModel.bonus with !!.
            observer.captureLoyaltyOptInBonus(observer.viewModel.bonus!!, false, ex)
            // Every opt-in error is reported to performance analytics, with an empty message and
            // no code filtering.
            PerfAnalyticsInteractor.getInstance().reportError(ex, "")
        }

        @JvmStatic
        fun runOptInErrorAdvice(observer: LoyaltyBonusOptInObserver, ex: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, and telemetry is tracked afterwards only if a manager exists.
            onErrorBody(observer, ex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onResponseBody(observer: LoyaltyBonusOptInObserver, bonusCampaignOpted: BonusCampaignOpted, point: JoinPoint) {
            // A Profile bonus with attributeId 1 opens the profile instead of setting
            // optInSuccess; any other bonus signals success.
            if ("Profile".equals(observer.viewModel.bonus!!.bonusType, ignoreCase = true)
                    && 1 == observer.viewModel.bonus!!.attributeId.toInt()) {
                observer.viewModel.navigateToProfile.value = true
            } else {
                observer.viewModel.optInSuccess.value = true
            }
            // Progress is cleared on both branches, after the navigation or success value is set.
            observer.viewModel.optInInProgress.value = false
            // Records a successful breadcrumb with no exception, using the same bonus read above.
            observer.captureLoyaltyOptInBonus(observer.viewModel.bonus!!, true, null)
        }

        @JvmStatic
        fun runOptInSuccessAdvice(observer: LoyaltyBonusOptInObserver, bonusCampaignOpted: BonusCampaignOpted, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs before the telemetry call, and the advice always returns null.
            onResponseBody(observer, bonusCampaignOpted, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
