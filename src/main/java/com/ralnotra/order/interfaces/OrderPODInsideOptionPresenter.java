/*
 * Declares a presenter that loads an order by id, refreshes options, checks whether the chosen
 * option is valid and submits a cart with table number, sale type, sector, bank id and store id;
 * detach ends its use.
 */
package com.ralnotra.order.interfaces;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.order.model.OrderQRCodeSaleType;

public interface OrderPODInsideOptionPresenter {
    void loadOrder(long orderId);
    void refreshOptions();
    void detach();
    /**
     * Annotated NonNull, so implementations must return a listener and callers need no null check.
     */
    @NonNull
    McDListener<Cart> getCartListener();
    boolean isOptionValid();
    void submitOrder(Cart basketModel, String tableNumber, OrderQRCodeSaleType codeSaleType,
                     String sector, long bankId, int storeId);
}
