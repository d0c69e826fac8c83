/*
 * Extends the base 3DS listener with a checkout outcome, delivered as an Android framework Pair of
 * Order and OrderInfo.
 */
package com.ralnotra.payments.ui;

import android.util.Pair;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;

public interface ThreeDSCheckoutResultListener extends BaseThreeDSResponseListener {
    void onCheckoutResult(Pair<Order, OrderInfo> orderInfo);
}
