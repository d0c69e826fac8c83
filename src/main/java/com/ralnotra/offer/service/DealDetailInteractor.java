package com.ralnotra.offer.service;

import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;

import java.util.List;

/**
 * This interface is used as a bridge between the view and the Basket.
 */
public interface DealDetailInteractor {

    /**
     * Redeems a deal using the offer modifiers.
     *
     * @param offerProducts The offer products to applied.
     * @param shoppingCartItemId The shopping cart or dependant shopping cart item.
     * @param quickRedemptionTimer The timer used in digital offers.
     */
    void redeemOffers(List<OrderOfferProduct> offerProducts, String shoppingCartItemId, int[] quickRedemptionTimer);

    /**
     * Applies a deal in the basket using the offer modifiers.
     *
     * @param offerProducts The offer products to applied.
     * @param shoppingCartItemId The shopping cart or dependant shopping cart item.
     * @param quickRedemptionTimer The timer used in digital offers.
     */
    void applyOffers(List<OrderOfferProduct> offerProducts, String shoppingCartItemId, int[] quickRedemptionTimer);

    /**
     * Starts a digital offer session.
     */
    void startOfferSession();

    /**
     * Adds a product with its offer info to the basket.
     */
    void addProductToBasket(final Product product, final OfferInfo offerInfo,
                            final String shoppingCartItemId, final int quantity);


    /**
     * Deletes an offer.
     *
     * @param offerId The offer id.
     */
    void deleteOfferAt(int offerId);

    /**
     * Updates an offer timer.
     *
     * @param offerId The offer id.
     * @param time The offer timer in milliseconds.
     */
    void updateOfferTimer(int offerId, long time);

    /**
     * Cleans up the offers.
     */
    void cleanUp();


}
