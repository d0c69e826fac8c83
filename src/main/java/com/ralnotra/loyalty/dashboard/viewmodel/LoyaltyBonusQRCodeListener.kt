/*
 * Handles the result of a QR code request for a bonus. A received contract is passed with
 * model.bonus to showQRCodeForBonus. Failures clear the loading flag, record the exception with
 * PerfAnalyticsInteractor and publish its localized message to the model's error LiveData. Each
 * McDListener callback builds an AspectJ join point from a companion static part and goes through
 * a WithTelemetry wrapper that runs the handler before logging to GTManager when one is available.
 * handleResponse can route into handleError, so both callbacks share one error path, and
 * model.bonus must be set before a non-null contract arrives.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoyaltyBonusQRCodeListener(val model: LoyaltyBonusDetailViewModel) :
    McDListener<BasicQRCodeContract?> {
    companion object {
        lateinit var responseJoinPoint: JoinPoint.StaticPart
        lateinit var errorResponseJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun handleError(
            listener: LoyaltyBonusQRCodeListener,
            basicQRCodeContract: BasicQRCodeContract?,
            mcDException: McDException,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint
        ) {
            // Loading is cleared first, so the spinner stops even if recording the error or
            // setting the message throws afterwards.
            listener.model.getIsLoading().setValue(false)
            PerfAnalyticsInteractor.getInstance().recordError(mcDException, mcDException.getLocalizedMessage())
            // The same localized message goes to analytics and to the screen; whatever
            // getLocalizedMessage returns, including null, is what the error LiveData receives.
            listener.model.getErrorMessage().setValue(mcDException.getLocalizedMessage())
        }

        @JvmStatic
        fun handleErrorWithTelemetry(
            listener: LoyaltyBonusQRCodeListener,
            basicQRCodeContract: BasicQRCodeContract?,
            mcDException: McDException,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleError(listener, basicQRCodeContract, mcDException, perfHttpErrorInfo, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResponse(
            listener: LoyaltyBonusQRCodeListener,
            basicQRCodeContract: BasicQRCodeContract?,
            mcDException: McDException?,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint
        ) {
            // A null basicQRCodeContract does not reach showQRCode; an accompanying mcDException is
            // shown as an error. Offer info is read at response time, not when the request was made.
            listener.model.getIsLoading().setValue(false)
            if (basicQRCodeContract == null) {
                // When both the contract and the exception are null, only loading is cleared and
                // nothing else is shown; for example, onResponse(null, null, info) ends here with
                // isLoading false.
                if (mcDException != null) {
                    handleError(listener, null, mcDException, perfHttpErrorInfo, aspectJoinPoint)
                }
                return
            }
            // model.bonus is force-unwrapped, so a null bonus here throws NullPointerException
            // after the loading flag has already been cleared.
            listener.model.showQRCodeForBonus(basicQRCodeContract, listener.model.bonus!!)
        }

        @JvmStatic
        fun handleResponseWithTelemetry(
            listener: LoyaltyBonusQRCodeListener,
            basicQRCodeContract: BasicQRCodeContract?,
            mcDException: McDException?,
            perfHttpErrorInfo: PerfHttpErrorInfo?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleResponse(listener, basicQRCodeContract, mcDException, perfHttpErrorInfo, proceedingJoinPoint)
            // A missing GTManager skips logging, but the handler has already updated the model.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Builds the AspectJ static parts for the woven callbacks.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusQRCodeListener::class.java)
            responseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$4", "com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "contract:exception:telemetryData", "", "void"), 516)
            errorResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$4", "com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "response:exception:telemetryData", "", "void"), 524)
        }

        /**
         * Runs during companion initialization, so both static parts exist before onResponse or
         * onErrorResponse can read them.
         */
        init {
            initJoinPoints()
        }
    }

    override fun onErrorResponse(contract: BasicQRCodeContract?, e: McDException, errorInfo: PerfHttpErrorInfo?) {
        // Contract, exception and error info are packed in parameter order. The cast throws
        // ClassCastException if the runtime's join point is not a ProceedingJoinPoint.
        val aspectJoinPoint = Factory.makeJP(errorResponseJoinPoint, this, this, arrayOf<Any?>(contract, e, errorInfo))
        handleErrorWithTelemetry(this, contract, e, errorInfo, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }

    override fun onResponse(contract: BasicQRCodeContract?, e: McDException?, errorInfo: PerfHttpErrorInfo?) {
        // The exception may be null here, and handleResponse relies on that to tell an empty
        // response from a failed one.
        val aspectJoinPoint = Factory.makeJP(responseJoinPoint, this, this, arrayOf<Any?>(contract, e, errorInfo))
        handleResponseWithTelemetry(this, contract, e, errorInfo, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }
}
