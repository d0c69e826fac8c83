/*
 * Handles the energy value response for the bonus detail screen. A successful response goes to
 * LoyaltyBonusDetailViewModel.handleSuccess together with the PriceCalorieViewModel supplied at
 * construction, while an error response is only recorded with PerfAnalyticsInteractor. Both
 * McDListener callbacks build an AspectJ join point from a static part created once in the
 * companion. They then go through a WithTelemetry wrapper that runs the plain handler and logs the
 * join point to GTManager if one exists. The companion's init block sets the static parts before
 * either callback can fire.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * priceCalorieViewModel is kept for the listener's lifetime and passed unchanged to every success
 * call, so each instance serves one price and calorie target.
 */
class LoyaltyBonusDetailResponseListener(
    val model: LoyaltyBonusDetailViewModel,
    val priceCalorieViewModel: PriceCalorieViewModel
) : McDListener<EnergyTextValue> {
    companion object {
        lateinit var responseJoinPoint: JoinPoint.StaticPart
        lateinit var errorResponseJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun handleError(
            listener: LoyaltyBonusDetailResponseListener,
            energyTextValue: EnergyTextValue?,
            mcDException: McDException,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint
        ) {
            // Only the exception and its localized message are recorded. The model's loading flag
            // and error LiveData are not changed by this path.
            PerfAnalyticsInteractor.getInstance().recordError(mcDException, mcDException.getLocalizedMessage())
        }

        @JvmStatic
        fun handleErrorWithTelemetry(
            listener: LoyaltyBonusDetailResponseListener,
            energyTextValue: EnergyTextValue?,
            mcDException: McDException,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleError(listener, energyTextValue, mcDException, perfHttpErrorInfo, proceedingJoinPoint)
            // Logging follows the handler, so an exception thrown by handleError skips the
            // telemetry entry.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResponse(
            listener: LoyaltyBonusDetailResponseListener,
            energyTextValue: EnergyTextValue?,
            mcDException: McDException?,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint
        ) {
            // handleSuccess receives the energy value even when it is null. The exception and
            // error info delivered with onResponse are not consulted, so a response carrying a
            // null value and an exception still takes this success path.
            listener.model.handleSuccess(listener.priceCalorieViewModel, energyTextValue)
        }

        @JvmStatic
        fun handleResponseWithTelemetry(
            listener: LoyaltyBonusDetailResponseListener,
            energyTextValue: EnergyTextValue?,
            mcDException: McDException?,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleResponse(listener, energyTextValue, mcDException, perfHttpErrorInfo, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // With a null GTManager the call ends after the handler without any log entry.
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Builds the AspectJ static parts for the woven callbacks.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusDetailResponseListener::class.java)
            responseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$1", "com.ralnotra.mcdcoreapp.common.model.EnergyTextValue:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "response:exception:telemetryData", "", "void"), 198)
            errorResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$1", "com.ralnotra.mcdcoreapp.common.model.EnergyTextValue:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "response:exception:telemetryData", "", "void"), 205)
        }

        /**
         * Companion initialization runs with the class's static setup, so both lateinit static
         * parts exist before an instance is created.
         */
        init {
            initJoinPoints()
        }
    }

    override fun onErrorResponse(energyTextValue: EnergyTextValue?, mcDException: McDException, perfHttpErrorInfo: PerfHttpErrorInfo?) {
        // The value, exception and error info are packed in parameter order as the join point's
        // arguments. The cast to ProceedingJoinPoint throws ClassCastException if the runtime
        // returns another JoinPoint type.
        val aspectJoinPoint = Factory.makeJP(errorResponseJoinPoint, this, this, arrayOf<Any?>(energyTextValue, mcDException, perfHttpErrorInfo))
        handleErrorWithTelemetry(this, energyTextValue, mcDException, perfHttpErrorInfo, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }

    override fun onResponse(energyTextValue: EnergyTextValue?, mcDException: McDException?, perfHttpErrorInfo: PerfHttpErrorInfo?) {
        val aspectJoinPoint = Factory.makeJP(responseJoinPoint, this, this, arrayOf<Any?>(energyTextValue, mcDException, perfHttpErrorInfo))
        // Unlike onErrorResponse, the exception here may be null, and it is passed on unchanged.
        handleResponseWithTelemetry(this, energyTextValue, mcDException, perfHttpErrorInfo, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }
}
