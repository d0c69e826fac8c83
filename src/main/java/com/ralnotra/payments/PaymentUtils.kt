package com.ralnotra.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.payment.model.PaymentProviderConfig

/**
 * The payment choices made on the payment screens while a payment is being set up: whether the
 * guest has a payment method, and the linked and native (wallet) payment selections.
 */
object PaymentUtils {

    /**
     * Whether the payment screen shows saved payment methods.
     */
    enum class PaymentScreenState {
        NO_PAYMENT_METHOD,
        WITH_PAYMENT
    }

    private var paymentScreenState: PaymentScreenState? = null
    private var linkedPaymentSelected = false
    private var linkedPaymentSelectionPending = false
    private var linkedPaymentCardUpdated = false
    private var nativePaymentSelected = false
    private var nativePaymentPreferred = false

    @JvmStatic
    fun setPaymentScreenState(state: PaymentScreenState?) {
        paymentScreenState = state
    }

    @JvmStatic
    fun getPaymentScreenState(): PaymentScreenState? = paymentScreenState

    @JvmStatic
    fun setLinkedPaymentSelected(selected: Boolean) {
        linkedPaymentSelected = selected
    }

    @JvmStatic
    fun setLinkedPaymentSelectionPending(pending: Boolean) {
        linkedPaymentSelectionPending = pending
    }

    @JvmStatic
    fun setLinkedPaymentCardUpdated(updated: Boolean) {
        linkedPaymentCardUpdated = updated
    }

    /**
     * Whether the linked payment card changed since the flag was last reset.
     */
    @JvmStatic
    fun isLinkedPaymentCardUpdated(): Boolean = linkedPaymentCardUpdated

    /**
     * True when no stored card is selected for linked payment.
     */
    @JvmStatic
    fun hasNoLinkedPayment(): Boolean = !linkedPaymentSelected

    @JvmStatic
    fun setNativePaymentSelected(selected: Boolean) {
        nativePaymentSelected = selected
    }

    @JvmStatic
    fun setNativePaymentPreferred(preferred: Boolean) {
        nativePaymentPreferred = preferred
    }

    /**
     * Forgets every choice, as at a fresh start of the app.
     */
    @JvmStatic
    fun resetPaymentState() {
        paymentScreenState = null
        linkedPaymentSelected = false
        linkedPaymentSelectionPending = false
        linkedPaymentCardUpdated = false
        nativePaymentSelected = false
        nativePaymentPreferred = false
    }

    /**
     * The error that a payment step reports when it fails for no reason of its own (a request that
     * could not be made): the app's generic request failure.
     */
    @JvmStatic
    fun getGenericError(): McDException = McDMiddlewareError.getRequestFailedException()

    /** The name the add-card screen gives the generic payment error. */
    @JvmStatic
    fun getGenericException(): McDException = getGenericError()

    /** The text the guest reads for a payment error: the app's message for its code. */
    @JvmStatic
    fun getErrorMessage(exception: McDException): String = McDMiddlewareError.getLocalizedMessage(exception)

    /**
     * Whether the card itself was refused as not valid: the codes the market lists under
     * "payment.invalidCardErrorCodes" (none where it lists none).
     */
    @JvmStatic
    fun isInvalidCardError(errorCode: Int): Boolean =
        (AppConfigurationManager.getInstance().getValueForKey("payment.invalidCardErrorCodes") as? List<*>)
            .orEmpty().any { (it as? Number)?.toInt() == errorCode }

    /** The add-card errors that the screen answers itself (the invalid-card dialog). */
    @JvmStatic
    fun isKnownErrorCode(errorCode: Int): Boolean = isInvalidCardError(errorCode)

    /** The name the 3DS and Klarna screens give the generic payment error. */
    @JvmStatic
    fun getDefaultError(): McDException = getGenericError()

    /**
     * Whether a card or order answer asks for a 3DS step: identify the shopper (30964), challenge
     * (30965) or redirect (30966).
     */
    @JvmStatic
    fun isThreeDsResponse(resultCode: Int): Boolean =
        resultCode == 30964 || resultCode == 30965 || resultCode == 30966

    /** The address that the payment provider's redirect came back to the app with, if any. */
    @JvmStatic
    fun getDeepLinkUri(intent: Intent?): Uri? = intent?.data

    /** The name the Klarna screen gives getDeepLinkUri. */
    @JvmStatic
    fun getUri(intent: Intent?): Uri? = getDeepLinkUri(intent)

    /**
     * The payment providers the market configures ("payment.paymentProviders": a list of objects
     * naming the provider's SDK wrapper class), in their order; none when it lists none.
     */
    @JvmStatic
    fun getPaymentProviderConfigs(): List<PaymentProviderConfig> {
        val value = AppConfigurationManager.getInstance().getValueForKey("payment.paymentProviders")
        return (value as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            .map { PaymentProviderConfig(it["wrapper"]?.toString()) }
    }

    /** The most cards a customer may save, as the market configures it. */
    @JvmStatic
    fun getMaxPaymentCardsLimit(): Int =
        AppConfigurationManager.getInstance().getIntForKey("payment.maxPaymentCardsLimit")

    /**
     * The card that linked payment uses when the customer chose none: the preferred card, else the
     * first one; null without cards.
     */
    @JvmStatic
    fun getDefaultLinkedPaymentId(paymentCards: List<PaymentCard>): String? =
        (paymentCards.firstOrNull { it.isPreferred } ?: paymentCards.firstOrNull())
            ?.customerPaymentMethodId?.toString()

    /** The stored id of the preferred card among the payment items; null when none is preferred. */
    @JvmStatic
    fun getPreferredPaymentId(paymentItems: List<Any?>?): String? =
        paymentItems.orEmpty().filterIsInstance<PaymentCard>().firstOrNull { it.isPreferred }?.storedPaymentId

    /** The stored id of the card that pays with the code (the first card where none is chosen). */
    @JvmStatic
    fun getSelectedPaymentId(paymentItems: List<Any?>?): String? {
        val cards = paymentItems.orEmpty().filterIsInstance<PaymentCard>()
        return (cards.firstOrNull { it.isPreferredForLinkedPayment } ?: cards.firstOrNull())?.storedPaymentId
    }

    /** The position of the card with this stored id among the payment items; -1 when none has it. */
    @JvmStatic
    fun getPaymentIndex(paymentItems: List<Any?>?, storedPaymentId: String?): Int =
        paymentItems.orEmpty().indexOfFirst { it is PaymentCard && it.storedPaymentId == storedPaymentId }

    /** Adds a provider's add-card row to the container; the row carries the provider's configuration as its tag. */
    @JvmStatic
    fun addProviderLayout(context: Context?, container: ViewGroup, config: PaymentProviderConfig) {
        val row = LayoutInflater.from(context ?: container.context).inflate(R.layout.payment_provider_add_card_row, container, false)
        row.findViewById<View>(R.id.new_card_layout).tag = config
        container.addView(row)
    }

    /**
     * Whether a card was refused as fraud: the codes the market lists under
     * "payment.fraudDeclineErrorCodes" (none where it lists none).
     */
    @JvmStatic
    fun isFraudDecline(errorCode: Int): Boolean =
        (AppConfigurationManager.getInstance().getValueForKey("payment.fraudDeclineErrorCodes") as? List<*>)
            .orEmpty().any { (it as? Number)?.toInt() == errorCode }

    /** A card this (split) order can't be paid with: one of the cards the split payment names. */
    @JvmStatic
    fun isPaymentMethodDisabled(customerPaymentMethodId: Int, splitPaymentError: Boolean, cardIds: List<Int>?): Boolean =
        splitPaymentError && cardIds.orEmpty().contains(customerPaymentMethodId)
}
