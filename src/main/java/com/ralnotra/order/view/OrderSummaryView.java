/*
 * Extends BaseView with callbacks for an order summary screen, including state displays and
 * numeric fields. The order comes as a Pair of Order and OrderInfo, and there is a separate
 * display method for each payment kind. It also answers validity and enabled queries and returns
 * the Cart it shows.
 */
package com.ralnotra.order.view;

import androidx.core.util.Pair;

import com.ralnotra.androidsdk.account.network.model.PaymentAccount;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.order.model.OrderQRCodeSaleType;

public interface OrderSummaryView extends BaseView {

    boolean isSummaryValid();

    void showSummaryError(McDException error);

    /**
     * countDown and clearInput are independent flags passed along with the message.
     */
    void showSummaryMessage(String message, boolean countDown, boolean clearInput);

    void showSummaryLoading();

    /**
     * The Pair holds the Order first and its OrderInfo second; neither element is annotated.
     */
    void showSummaryOrder(Pair<Order, OrderInfo> order);

    void clearSummary();

    void showSummaryEmpty();

    void hideSummaryAlert();

    void showSummaryCount(int orderCount);

    void showPaymentWallet(PaymentWallet wallet);

    void showPaymentCard(PaymentCard card);

    void showPaymentAccount(PaymentAccount account);

    void hideSummaryPayment();

    void showSummaryTitle(String title);

    void hideSummaryLoading();

    void setSummaryQuantity(int quantity);

    void setSummaryIndex(int summaryIndex);

    void showSummarySaleType(OrderQRCodeSaleType saleType);

    /**
     * The price is an int rather than a decimal type.
     */
    void showSummaryPrice(int summaryPrice);

    void showSummaryPayment();

    Cart getSummaryCart();

    boolean isSummaryEnabled();
}
