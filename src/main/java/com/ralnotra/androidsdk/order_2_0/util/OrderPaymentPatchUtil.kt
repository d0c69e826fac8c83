/*
 * Builds JSON bodies for a stored-payment-method initiation request and a continuation request.
 * Both carry device and application details; the initiation request adds the preselected funding
 * source and the continuation request adds continuation data. Each method sets fields on a fresh
 * request object and serializes it with a new Gson.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.GsonBuilder
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodContinuationData
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodPaymentContinuationRequest
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodPaymentInitiationRequest
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object OrderPaymentPatchUtil {

    fun createContinuationBody(
        device: StoredPaymentMethodDevice,
        application: StoredPaymentMethodApplication,
        continuationData: StoredPaymentMethodContinuationData
    ): String {
        val paymentContinuationRequest = StoredPaymentMethodPaymentContinuationRequest()
        paymentContinuationRequest.device = device
        paymentContinuationRequest.application = application
        paymentContinuationRequest.continuationData = continuationData
        val gsonBuilder = GsonBuilder()
            .disableHtmlEscaping()
        return gsonBuilder.create().toJson(paymentContinuationRequest)
    }

    fun createInitiationBody(
        device: StoredPaymentMethodDevice,
        application: StoredPaymentMethodApplication,
        preselectedFundingSource: PreselectedFundingSource
    ): String {
        val paymentInitiationRequest = StoredPaymentMethodPaymentInitiationRequest()
        paymentInitiationRequest.device = device
        paymentInitiationRequest.application = application
        paymentInitiationRequest.preselectedFundingSource = preselectedFundingSource
        // This uses the same plain Gson as createContinuationBody: HTML escaping is off and there
        // are no adapters, so null fields are omitted by Gson's default.
        val gsonBuilder = GsonBuilder()
            .disableHtmlEscaping()
        return gsonBuilder.create().toJson(paymentInitiationRequest)
    }
}
