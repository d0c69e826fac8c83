package com.ralnotra.order.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.order.model.ProductDepositData;

public interface DepositFetcher {

    /**
     * Method to get the Deposit price for a product
     */
    ProductDepositData getProductDeposit(Restaurant store, String productId);

    /**
     * Reports whether a deposit applies, as a check separate from the per-product lookup.
     */
    boolean isDepositRequired();
}
