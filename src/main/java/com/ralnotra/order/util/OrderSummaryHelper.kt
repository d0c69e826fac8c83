/*
 * Builds payment objects for the order summary: a Payment is mapped to a PaymentCard, and three
 * factory methods each fill a new OrderSummaryPresenter.CheckinData for card, payment-account or
 * Google Pay check-in. Each factory sets the cash flag and the localized cash label from
 * ApplicationContext. The card and account variants also set a payment label and attach the
 * OrderingManager singleton, which the Google Pay variant does not.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.R
import com.ralnotra.order.presenter.OrderSummaryPresenter

object OrderSummaryHelper {

    @JvmStatic
    fun convertToPaymentCard(payment: Payment): PaymentCard {
        val paymentCard = PaymentCard()
        paymentCard.paymentMethodId = payment.paymentMethodId
        paymentCard.customerPaymentMethodId = payment.customerPaymentMethodId
        paymentCard.cardAlias = payment.cardAlias
        paymentCard.nickName = payment.nickName
        paymentCard.isOneTimePayment = payment.isOneTimePayment
        // The schema falls back to the string "0" when no payment module interactor is available;
        // otherwise the interactor turns schemaId into a name.
        paymentCard.schema =
            if (DataSourceHelper.getPaymentModuleInteractor() != null) DataSourceHelper.getPaymentModuleInteractor().getSchemaName(payment.schemaId) else 0.toString()
        return paymentCard
    }

    @JvmStatic
    fun prepareCheckinData(isCashSelected: Boolean,
                                   preferredPaymentCard: PaymentCard?,
                                   isSplitPayment: Boolean,
                                   partialPaymentCards: List<Payment>?): OrderSummaryPresenter.CheckinData {
        val checkinData: OrderSummaryPresenter.CheckinData = OrderSummaryPresenter.CheckinData()
        checkinData.setPaymentLabel(ApplicationContext.getContext().getString(R.string.card))
        checkinData.setCashSelected(isCashSelected)
        checkinData.setCashLabel(ApplicationContext.getContext().getString(R.string.cash))

        if (!isSplitPayment) {
            checkinData.setPaymentCard(preferredPaymentCard)
        } else {
            // Split payments use the first partial payment as the card
            checkinData.setPaymentCard(convertToPaymentCard(partialPaymentCards!![0]))
        }
        checkinData.setOrderingManager(OrderingManager.getInstance())
        return checkinData
    }

    @JvmStatic
    fun prepareCheckinDataForPaymentAccount(isCashSelected: Boolean,
                                                preferredPaymentAccount: PaymentAccount?,
                                                isSplitPayment: Boolean): OrderSummaryPresenter.CheckinData {
        val checkinData: OrderSummaryPresenter.CheckinData = OrderSummaryPresenter.CheckinData()
        // The same fixed string serves as both payment label and payment method, unlike the card
        // variant's localized label.
        checkinData.setPaymentLabel("KLARNA_PAYNOW")
        checkinData.setCashSelected(isCashSelected)
        checkinData.setCashLabel(ApplicationContext.getContext().getString(R.string.cash))
        checkinData.setPaymentMethod("KLARNA_PAYNOW")

        // For split payments setPaymentAccount is never called, so preferredPaymentAccount is
        // ignored.
        if (!isSplitPayment) {
            checkinData.setPaymentAccount(preferredPaymentAccount)
        }
        checkinData.setOrderingManager(OrderingManager.getInstance())
        return checkinData
    }

    @JvmStatic
    fun prepareGooglePayCheckinData(isCashSelected: Boolean): OrderSummaryPresenter.CheckinData {
        val checkinData: OrderSummaryPresenter.CheckinData = OrderSummaryPresenter.CheckinData()
        checkinData.setDigitalWalletType("GOOGLE_PAY")
        checkinData.setCashSelected(isCashSelected)
        checkinData.setCashLabel(ApplicationContext.getContext().getString(R.string.cash))
        return checkinData
    }
}
