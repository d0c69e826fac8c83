/*
 * Presenter contract for table-service orders, keyed by a table code and an OrderQRCodeSaleType,
 * returning a non-null McDListener<Cart> for an email.
 */
package com.ralnotra.order.presenter;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.order.model.OrderQRCodeSaleType;

public interface OrderTableServicePresenter {
    void submitTableOrder(String tableCode, OrderQRCodeSaleType saleType, int retryCount, String successMessage, long fetchDelay, int maxAttempts);

    /**
     * retryCount is a long here, unlike the int retry count that submitTableOrder takes.
     */
    void loadTableService(long retryCount);

    @NonNull McDListener<Cart> fetchTableCart(String email);

    void detach();
}
