/*
 * Presenter contract for submitting and validating an order number, loading by status with a retry
 * count, and returning a non-null McDListener<Cart> for an email, with a no-argument detach.
 */
package com.ralnotra.order.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.mcdcoreapp.listeners.McDListener;

public interface OrderNumberPresenter {

    /**
     * fetchDelay is a long and maxAttempts an int; the interface states no units or bounds for
     * either.
     */
    void submitOrderNumber(String orderNumber, int retryCount, String successMessage, long fetchDelay, int maxAttempts);

    void validateOrderNumber(@NonNull String orderNumber, @Nullable String extraData);

    void loadOrderByStatus(int retryCount);

    @NonNull McDListener<Cart> fetchOrderCart(String email);

    void detach();
}
