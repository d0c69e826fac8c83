package com.ralnotra.order.presenter;

import com.ralnotra.androidsdk.account.network.model.PaymentAccount;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.order.util.PaymentCardCharge;

import java.util.List;

/**
 * The order summary's presenter: the check-in it sends for the order.
 */
public class OrderSummaryPresenter {

    /**
     * What the customer chose to pay the check-in with: a card, a payment account, a digital wallet
     * or cash, with the labels the summary shows for them.
     */
    public static class CheckinData {
        private String paymentLabel;
        private boolean cashSelected;
        private String cashLabel;
        private PaymentCard paymentCard;
        private PaymentAccount paymentAccount;
        private String paymentMethod;
        private String digitalWalletType;
        private OrderingManager orderingManager;

        public String getPaymentLabel() {
            return paymentLabel;
        }

        public void setPaymentLabel(String paymentLabel) {
            this.paymentLabel = paymentLabel;
        }

        public boolean isCashSelected() {
            return cashSelected;
        }

        public void setCashSelected(boolean cashSelected) {
            this.cashSelected = cashSelected;
        }

        public String getCashLabel() {
            return cashLabel;
        }

        public void setCashLabel(String cashLabel) {
            this.cashLabel = cashLabel;
        }

        public PaymentCard getPaymentCard() {
            return paymentCard;
        }

        public void setPaymentCard(PaymentCard paymentCard) {
            this.paymentCard = paymentCard;
        }

        public PaymentAccount getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(PaymentAccount paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getDigitalWalletType() {
            return digitalWalletType;
        }

        public void setDigitalWalletType(String digitalWalletType) {
            this.digitalWalletType = digitalWalletType;
        }

        public OrderingManager getOrderingManager() {
            return orderingManager;
        }

        public void setOrderingManager(OrderingManager orderingManager) {
            this.orderingManager = orderingManager;
        }
    }

    /**
     * What is left to pay on the order: its total less the amounts already charged to cards.
     */
    public static double getTotalDueAmounts(double totalDueFinalAmount, List<?> chargeModels) {
        double totalDue = totalDueFinalAmount;
        if (chargeModels != null) {
            for (Object charge : chargeModels) {
                if (charge instanceof PaymentCardCharge) {
                    totalDue -= ((PaymentCardCharge) charge).amount;
                }
            }
        }
        return totalDue;
    }
}
