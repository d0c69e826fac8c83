/*
 * Handles the reply to a reward redemption that yields a QR-code contract. Both paths first stop
 * the activity indicator and hide the loader. On success, the loyalty interactor is set to
 * force-fetch history, points and active rewards, and a navigation intent built from the contract
 * and the current deal is posted. On failure, the error is recorded for performance analytics and
 * the exception's localized message is posted. Each callback runs inside proceedWithLogging, using
 * static parts that the companion sets when the class loads.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoyaltyRewardDetailRedeemListener(private val viewModel: LoyaltyRewardDetailViewModel) : McDListener<BasicQRCodeContract> {

    override fun onErrorResponse(contract: BasicQRCodeContract?, mcDException: McDException, perfHttpErrorInfo: PerfHttpErrorInfo?) {
        // The three callback arguments are packed into one array so the join point records all of
        // them.
        val joinPoint = Factory.makeJP(onErrorResponseStaticPart, this, this, arrayOf<Any?>(contract, mcDException, perfHttpErrorInfo))
        proceedWithLogging(joinPoint) {
            handleErrorResponse(contract, mcDException, perfHttpErrorInfo)
        }
    }

    override fun onResponse(oldBasicQRCodeContract: BasicQRCodeContract?, mcDException: McDException?, perfHttpErrorInfo: PerfHttpErrorInfo?) {
        val joinPoint = Factory.makeJP(onResponseStaticPart, this, this, arrayOf<Any?>(oldBasicQRCodeContract, mcDException, perfHttpErrorInfo))
        proceedWithLogging(joinPoint) {
            handleResponse(oldBasicQRCodeContract, mcDException, perfHttpErrorInfo)
        }
    }

    private fun handleResponse(oldBasicQRCodeContract: BasicQRCodeContract?, mcDException: McDException?, perfHttpErrorInfo: PerfHttpErrorInfo?) {
        // The indicator and loader are cleared first, so they stay hidden even if building the
        // intent below throws.
        AppDialogUtilsExtended.stopActivityIndicator()
        viewModel.getShowLoader().value = false
        val dealLoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        // The reward's points are spent: the history, points and active rewards are asked for
        // again, not read from the cache (as the deal stack's redemption does).
        dealLoyaltyModuleInteractor.setForceFetchExpirationGroupedHistoryLoyalty(true)
        dealLoyaltyModuleInteractor.setForceFetchLoyaltyPoint(true)
        dealLoyaltyModuleInteractor.setForceFetchActiveRewards(true)
        // The last argument is true only when orderSelected holds exactly false; a null value
        // gives the same result as true, namely false.
        viewModel.getNavigationEvent().value = dealLoyaltyModuleInteractor.getIntentForRedeemAndStartOrder(viewModel.getApplication(), oldBasicQRCodeContract, viewModel.currentDeal, java.lang.Boolean.FALSE == viewModel.orderSelected().value)
    }

    private fun handleErrorResponse(oldBasicQRCodeContract: BasicQRCodeContract?, mcDException: McDException, perfHttpErrorInfo: PerfHttpErrorInfo?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        viewModel.getShowLoader().value = false
        // Analytics and the errorMessage live value both get whatever localizedMessage returns,
        // including null.
        PerfAnalyticsInteractor.getInstance().recordError(mcDException, mcDException.localizedMessage)
        viewModel.getErrorMessage().value = mcDException.localizedMessage
    }

    /** Runs [body] under [AspectLogging] and reports the method execution to telemetry. */
    private inline fun proceedWithLogging(joinPoint: JoinPoint, body: () -> Unit) {
        AspectLogging.aspectOf()
        // The cast precedes body, so a join point of another kind fails before the loader or
        // indicator is touched.
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        body()
        // Logged only after body returns normally, and only when a telemetry manager exists.
        McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
    }

    companion object {

        internal lateinit var onResponseStaticPart: JoinPoint.StaticPart
        internal lateinit var onErrorResponseStaticPart: JoinPoint.StaticPart

        private fun initStaticParts() {
            val factory = Factory("LoyaltyRewardDetailViewModel.java", LoyaltyRewardDetailRedeemListener::class.java)
            // Each static part lists three parameter types and names joined by colons, matching
            // the three arguments packed into each join point.
            onResponseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$4", "com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "contract:exception:telemetryData", "", "void"), 613)
            onErrorResponseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$4", "com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "response:exception:telemetryData", "", "void"), 627)
        }

        init {
            initStaticParts()
        }
    }

}
