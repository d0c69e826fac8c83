package com.ralnotra.mcdcoreapp.listeners;

/**
 * Told which restaurant the user picked in the restaurant search opened for an order.
 */
public interface OrderStoreSelectionListener {

    void onStoreSelected(String storeAddress, int storeId);
}
