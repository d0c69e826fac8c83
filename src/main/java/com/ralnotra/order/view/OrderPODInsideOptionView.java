/*
 * View contract that extends nothing and offers show, hide and loading callbacks plus cart, order
 * and error handlers. It exposes the host both as a BaseActivity and as a @NonNull Activity.
 */
package com.ralnotra.order.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;

public interface OrderPODInsideOptionView {
    void showInsideOptions();

    void showInsideMessage(String message);

    void showInsideLoading();

    void hideInsideOptions();

    void clearInsideView();

    void hideInsideLoading();

    void showInsideCart(Cart cart);

    void showInsideOrder(Order order, Restaurant restaurant);

    /**
     * None of the three arguments is annotated, so null handling for the Cart and the exception is
     * left to implementations.
     */
    void updateInsideCart(Cart cart, boolean hasOrder, McDException exception);

    void dismissInsideOption();

    void handleInsideError(Cart cart, McDException exception, PerfHttpErrorInfo info);

    BaseActivity getBaseActivity();

    @NonNull
    Activity getActivityContext();
}
