package com.ralnotra.order.presenter;

import com.ralnotra.androidsdk.account.network.model.PaymentAccount;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.order.util.PaymentCardCharge;
import com.ralnotra.order.util.RewardedProduct;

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
     * Records the products rewarded with an order, with how the order is fulfilled and its total, in
     * the log.
     */
    public static void addECFReward(List<RewardedProduct> rewardedProductList, boolean isDeliveryOrder,
                                    String deliveryProviderName, double totalAmount) {
        if (rewardedProductList == null) {
            return;
        }
        for (RewardedProduct product : rewardedProductList) {
            if (product != null) {
                McDLog.info("OrderSummaryPresenter", "ECF reward " + product.productCode + " " + product.name
                        + (isDeliveryOrder ? " (delivery " + deliveryProviderName + ")" : "") + ", order total " + totalAmount);
            }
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
