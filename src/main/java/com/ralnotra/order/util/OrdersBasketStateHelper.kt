package com.ralnotra.order.util

/**
 * The state of the basket screen: the errors listed, whether the ticket is being created and
 * whether the fees are shown.
 */
object OrdersBasketStateHelper {

    @JvmStatic
    var basketErrors: ArrayList<ObjErrorMessage> = ArrayList()
        private set

    @JvmStatic
    var isCreatingTicket = false
        private set

    @JvmStatic
    var hasFeeDisclaimerInfo = false
        private set

    @JvmStatic
    var pickedPayment: AvailablePaymentModels? = null
        private set

    @JvmStatic
    var isSummaryState = false
        private set

    /**
     * Puts the basket back to its summary state before the fees are read again.
     */
    @JvmStatic
    fun resetStateToSummaryFetchFee(errors: ArrayList<ObjErrorMessage>?, creatingTicket: Boolean, feeDisclaimerInfo: Boolean,
                                    payment: AvailablePaymentModels, changeToSummary: Boolean) {
        basketErrors = errors ?: ArrayList()
        isCreatingTicket = creatingTicket
        hasFeeDisclaimerInfo = feeDisclaimerInfo
        pickedPayment = payment
        isSummaryState = changeToSummary
    }
}
