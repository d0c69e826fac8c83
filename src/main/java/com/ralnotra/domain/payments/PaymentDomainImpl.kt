/*
 * Builds the funding source sent with an order from the Google Pay selection and the customer's
 * preferred payment. Adyen is the default provider, and when Google Pay is selected its cached
 * token becomes the provider data. A non-null preferred payment is applied afterwards, so its
 * branch overwrites whatever Google Pay set in the fields it touches. Venmo and PayPal accounts
 * also carry Braintree device data, collected with the cached public key.
 */
package com.ralnotra.domain.payments

import android.content.Context
import android.util.Base64
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.google.gson.Gson
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.domain.R
import com.ralnotra.domain.orders.PreferredPayment
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale
import javax.inject.Singleton

@Singleton
@Instrumented
class PaymentDomainImpl : PaymentDomain {

    /**
     * Helper method that knows how to instantiate a [PreselectedFundingSource]
     * based on the customer's [PreferredPayment] data.
     *
     * @throws IllegalArgumentException if [PreferredPayment] is not one of the
     * defined types.
     */
    override fun buildPreselectedFundingSource(
        preferredPayment: PreferredPayment?, context: Context,
        mGPayToken: String
    ): PreselectedFundingSource {
        val fundingSource = PreselectedFundingSource()
        fundingSource.providerID = "Adyen"
        // The token used is the one cached under GOOGLE_PAY_TOKEN, defaulting to empty, which
        // transformGooglePayToken turns into an empty string.
        if (GooglePayHelper.getInstance().isGooglePaySelected()){
            fundingSource.providerID = "Adyen"
            val mGPayToken: String =
                LocalCacheManager.getSharedInstance().getString(
                    "GOOGLE_PAY_TOKEN",
                    ""
                ) ?: ""
            fundingSource.b64ProviderMethodSpecificData = transformGooglePayToken(mGPayToken)
            // This sets the method to "GOOGLEPAY".
            fundingSource.methodID = "GooglePay".uppercase(Locale.ROOT)
        }
        if (preferredPayment != null) {
            when (preferredPayment) {
                is PreferredPayment.Card -> {
                    // A null storedPaymentId throws NullPointerException at the !! below.
                    val storedPaymentId = preferredPayment.card.storedPaymentId
                    fundingSource.b64ProviderMethodSpecificData =
                        encodeStorePaymentId(storedPaymentId!!)
                    fundingSource.methodID = "Adyen".uppercase(Locale.ROOT)
                }
                is PreferredPayment.Account -> {
                    val publicKey = LocalCacheManager.getSharedInstance()
                        .getString("payPalPublicKey", "") ?: ""
                    val account = preferredPayment.account
                    // The variant is matched case-insensitively against the venmo and PAYPAL
                    // string resources. Any other variant leaves every field as it was, including
                    // any Google Pay values.
                    when {
                        account.paymentMethodVariant
                            .equals(context.getString(R.string.venmo), ignoreCase = true)
                                || account.paymentMethodVariant
                            .equals(context.getString(R.string.PAYPAL), ignoreCase = true)
                        -> {
                            val storedPaymentId = preferredPayment.account.storedPaymentId
                            fundingSource.b64ProviderMethodSpecificData = encodePaymentIdJson(
                                storedPaymentId!!,
                                context,
                                publicKey
                            )
                            // Unlike the other branches, methodID keeps the variant's own spelling
                            // rather than an uppercased constant.
                            fundingSource.methodID = preferredPayment.account.paymentMethodVariant
                        }
                    }
                }
                is PreferredPayment.Cash -> {
                    // Cash clears the provider data and method, and switches the provider to
                    // "CASH".
                    fundingSource.b64ProviderMethodSpecificData = ""
                    fundingSource.methodID = ""
                    fundingSource.providerID = "CASH"
                }
                else -> {
                    // Reached by any PreferredPayment subtype other than Card, Account and Cash; a
                    // null preferredPayment never gets here.
                    throw IllegalArgumentException("Preferred Payment must be either Card or Account")
                }
            }
        }
        return fundingSource
    }
    /**
     * The JSON is {"storedPaymentId":…,"deviceToken":…}, Base64-encoded with the DEFAULT flag.
     */
    fun encodePaymentIdJson(
        storedPaymentId: String,
        context: Context,
        paypalPublicKey: String
    ): String? {
        val deviceToken = collectDeviceData(context, paypalPublicKey)
        val json: String
        if (deviceToken != null) {
            json = Gson().toJson(
                StorePaymentIdForAccounts(
                    storedPaymentId,
                    deviceToken
                )
            )
        } else {
            json = Gson().toJson(StorePaymentId(storedPaymentId))
        }
        return Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The callback stores its result in a one-element array so the lambda can pass it out. The
     * returned text is that element's toString(), which is "null" when nothing has been stored.
     */
    private fun collectDeviceData(context: Context, publicKey: String): String {
        val deviceDataCollectedCtx = arrayOf<String?>(null)
        val braintreeClient = BraintreeClient(context, publicKey)
        val dataCollector = DataCollector(braintreeClient)
        dataCollector.collectDeviceData(context, null) { deviceData, _ ->
            deviceDataCollectedCtx[0] = deviceData
        }
        return deviceDataCollectedCtx[0].toString()
    }
}
