/*
 * Handles the result of a PayPal availability check for a ReviewAndPayVM, for one payment account
 * supplied at construction. onResult builds a two-argument join point and passes it to the advice
 * method. That method runs applyPayPalResult and then tracks the join point when a telemetry
 * manager exists. Only a positive result changes the view model, by publishing the stored account
 * as a success.
 */
package com.ralnotra.oneappdelivery.viewmodel

import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.payment.interfaces.PayPalCallback
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.model.Resource
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class PayPalResultCallback(
    private val vm: ReviewAndPayVM, private val account: PaymentAccount
) : PayPalCallback {
    override fun onResult(
        isAvailable: Boolean,
        payPalPublicKey: String?
    ) {
        // booleanObject boxes the primitive flag because makeJP takes its arguments as objects;
        // the order of the boxed flag and the key matches the parameter list in onResultPart.
        val point = Factory.makeJP(onResultPart, this, this, Conversions.booleanObject(isAvailable), payPalPublicKey)
        applyPayPalResultAdvice(
            this, isAvailable, payPalPublicKey, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    companion object {

        lateinit var onResultPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the static join point part used for execution tracing.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ReviewAndPayVM.java", PayPalResultCallback::class.java)
            // The parameter types and names are given as colon-separated lists, boolean then
            // String, in the same order as the arguments passed to makeJP.
            onResultPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResult", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$3",
                    "boolean:java.lang.String", "isAvailable:payPalPublicKey", "", "void"
                ), 749
            )
        }

        @JvmStatic
        fun applyPayPalResult(obs: PayPalResultCallback, isAvailable: Boolean, payPalPublicKey: String?, pjp: JoinPoint) {
            // When isAvailable is false, nothing is published, so getPaymentAccResponse keeps its
            // previous value.
            if (isAvailable) {
                // The account published here is the one passed to the constructor, not anything
                // from the callback.
                obs.vm.getPaymentAccResponse().value = Resource.success(obs.account)
            }
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun applyPayPalResultAdvice(
            obs: PayPalResultCallback,
            isAvailable: Boolean,
            payPalPublicKey: String?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applyPayPalResult(obs, isAvailable, payPalPublicKey, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

}
