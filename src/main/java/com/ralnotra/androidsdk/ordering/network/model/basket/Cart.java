package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The basket as the app reads it: its products, promotions and offers, the store and how the order
 * is to be fulfilled and priced, the totals, and, once checked out, the check-in code and the
 * restaurant's answer. The SDK's stored basket ({@code BaseCart}) implements it.
 */
public interface Cart {

    List<CartProduct> getCartProducts();

    List<CartPromotion> getCartPromotions();

    List<CartOffer> getCartOffers();

    /**
     * @return the promotions as the server's order view lists them.
     */
    List<CartPromotion> getPromotionListView();

    @Nullable
    String getStoreId();

    int getPriceType();

    boolean isTpOrder();

    String getNickName();

    @Nullable
    CartDelivery getDelivery();

    int getFulfillmentType();

    List<String> getOptions();

    int getOperationMode();

    int getValidationType();

    int getCartStatus();

    double getTotalValue();

    double getTotalDiscount();

    double getTotalTax();

    List<Payment> getPayments();

    List<Fee> getFees();

    List<CumulatedTaxInfo> getCumulatedTaxInfo();

    @Nullable
    Savings getSavings();

    @Nullable
    String getCheckInCode();

    @Nullable
    ProductionResponse getProductionResponse();

    int getResultCode();

    boolean isPaidOrder();
}
