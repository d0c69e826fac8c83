/*
 * View contract, extending BaseView, for an order summary screen in the readyonarrival package.
 * Callers drive it through loading-state toggles, order display as an Order alone or an androidx
 * Pair with OrderInfo, cancellation, update and confirmation outcomes, and payment display for a
 * card, wallet or PaymentAccount.
 */
package com.ralnotra.readyonarrival.view.fragment.view;

import androidx.core.util.Pair;

import com.ralnotra.androidsdk.account.network.model.PaymentAccount;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.mcdcoreapp.view.BaseView;

public interface ROAOrderSummaryView extends BaseView {

    void hideLoading();

    void showCancelError(McDException error);

    void setLoadingVisible(boolean isEnabled);

    void showEstimatedTime(int waitTime);

    void showOrderError(McDException error);

    void showOrderInfo(Pair<Order, OrderInfo> orderInfo);

    void showMessage(String message);

    void onOrderCancelled();

    void onNavigateBack();

    void onOrderUpdated();

    void onLoadingDone();

    void showOrder(Order order);

    void onOrderConfirmed();

    void showCard(PaymentCard paymentCard);

    void showWallet(PaymentWallet paymentWallet);

    void onPaymentAccountSelected(PaymentAccount paymentAccount);

    /**
     * Despite its get prefix it returns void, so any display name it produces reaches the screen
     * as a side effect, not a return value.
     */
    void getOrderChoosePaymentMethodFullDisplayName();

    void hideProgressForPreferredCardFetch();

    void startActivityIndicator();

    void showChangePaymentMethodHalfSheet();

    void resetPaymentMethod();

}
