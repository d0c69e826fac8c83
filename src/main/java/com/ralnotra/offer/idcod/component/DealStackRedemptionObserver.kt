/*
 * Handles the result of a voice code offer redemption for a DealStackComponent, carrying an
 * optional store id. Each callback wraps itself in an AspectJ join point built from static parts
 * that the companion prepares once, does the handling, and then reports to the telemetry manager
 * if one is present. On success it records the store id and refreshes the timer from the
 * redemption's expiration time. It then restarts location and timer monitoring, clears the voice
 * code request state and the use case, posts the redemption, and flags three loyalty data sets for
 * forced refetch. On failure it starts the timer task, clears the use case and posts the error.
 */
package com.ralnotra.offer.idcod.component

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * id is recorded as the previous store id on success, and it may be null.
 */
class DealStackRedemptionObserver(val component: DealStackComponent, val id: Long?) : McDObserver<OfferRedemption>() {

    override fun onResponse(redemption: OfferRedemption) {
        val point = Factory.makeJP(responsePoint, this, this, redemption)
        runRedemptionWithTelemetry(this, redemption, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(errorPoint, this, this, ex)
        runErrorWithTelemetry(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var responsePoint: JoinPoint.StaticPart
        lateinit var errorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleVoiceCodeError(observer: DealStackRedemptionObserver, ex: McDException, adviceExecutionJoinPoint: JoinPoint) {
            val component = observer.component
            // On failure the timer is started and the use case is cleared before the error reaches
            // the view model.
            component.startTimerTask()
            FileLogger.getInstance().log("Voice code API Failed")
            component.setUseCase(null)
            component.viewModel!!.getMcDError().postValue(ex)
        }

        @JvmStatic
        fun initJoinPoints() {
            val joinPointFactory = Factory("DealStackComponent.java", DealStackRedemptionObserver::class.java)
            responsePoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.idcod.component.DealStackComponent\$6", "com.ralnotra.androidsdk.offer.network.model.OfferRedemption", "response", "", "void"), 1022)
            errorPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onError", "com.ralnotra.offer.idcod.component.DealStackComponent\$6", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 1044)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runErrorWithTelemetry(observer: DealStackRedemptionObserver, ex: McDException, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleVoiceCodeError(observer, ex, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGTManager()
            gtManager?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Redemption Observable  Listner  for the IDCod
         *
         * @param redemption OfferRedemption Response which is received after calling API
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleVoiceCodeSuccess(observer: DealStackRedemptionObserver, redemption: OfferRedemption, adviceExecutionJoinPoint: JoinPoint) {
            val component = observer.component
            // The previous store id is set before the timer is refreshed and monitoring restarts.
            component.setPreviousStoreId(observer.id)
            // The timer is refreshed from the redemption's expiration time before monitoring
            // starts.
            component.refreshTimerTask(redemption.getExpirationTime())
            component.startLocationAndTimerMonitoring()
            FileLogger.getInstance().log("Voice code API Success")
            // Both voice code request fields are reset before the redemption is posted, and
            // viewModel must be non-null here.
            component.viewModel!!.setVoiceCodeRequest(null)
            component.viewModel!!.setVoiceCodeRequested(false)
            component.setUseCase(null)
            component.viewModel!!.getOfferRedemption().postValue(redemption)
            // The three loyalty data sets are flagged for forced refetch only after the redemption
            // has been posted.
            DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchExpirationGroupedHistoryLoyalty(true)
            DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(true)
            DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchActiveRewards(true)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runRedemptionWithTelemetry(observer: DealStackRedemptionObserver, redemption: OfferRedemption, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Tracking happens only after handleVoiceCodeSuccess returns, so an exception there
            // skips it.
            handleVoiceCodeSuccess(observer, redemption, joinPoint)
            val mgr = McDTelemetryManager.Companion.getGTManager()
            mgr?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
