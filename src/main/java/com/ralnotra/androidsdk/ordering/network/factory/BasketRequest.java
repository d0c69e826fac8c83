package com.ralnotra.androidsdk.ordering.network.factory;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.RoaOrderUpdateSpotNumber;

import io.reactivex.Single;

import java.util.List;

/**
 * The interface Basket request.
 */
public interface BasketRequest {

    /**
     * Returns the last order that the user made
     *
     * @return The Single object containing the last order.
     */
    @CheckResult
    @NonNull
    Single<Order> getOrder();

    /**
     * Returns the full list of orders and the state of the orders.
     *
     * @return The Single object containing the full list of orders and the state of the order.
     */
    @NonNull
    Single<List<Order>> getOrders();

    /**
     * Checks whether there's an active order.
     *
     * @return The Single object containing result whether order is active or not.
     */
    @CheckResult
    @NonNull
    Single<Boolean> hasActiveOrder();

    /**
     * Places the order just created based on the order information provided.
     *
     * @param orderRequestInfo The order request information.
     * @param orderFlag        The order flag value.
     * @return The Single object containing the order information for the place order call.
     */
    @NonNull
    Single<Order> placeOrder(@NonNull OrderRequestInfo orderRequestInfo, int orderFlag);

    /**
     *
     * Validate the current cart and returns whether cart is valid or not.
     *
     * @return The Single object containing result about validation.
     */
    @NonNull
    Single<Boolean> validateCart();

    /**
     * Validates the basket as {@link #validateCart()} does.
     *
     * @return The Single object containing result about validation.
     */
    @NonNull
    Single<Boolean> validateBasket();

    /**
     * Validates the cart at a restaurant with the given settings.
     *
     * @return the cart as the server priced it.
     */
    @NonNull
    Single<Cart> validateCartForRestaurant(int operationMode, int priceType, boolean tpOrder, int validationType,
                                           @Nullable List<String> options);

    /**
     * Validates the cart at a ready-on-arrival restaurant with the given settings.
     *
     * @return the cart as the server priced it.
     */
    @NonNull
    Single<Cart> validateCartForRoaRestaurant(int operationMode, int priceType, boolean tpOrder, int validationType,
                                              @Nullable List<String> options);

    /**
     * Validates the cart of a delivery with the given settings.
     *
     * @return the cart as the server priced it.
     */
    @NonNull
    Single<Cart> validateCartForDelivery(int operationMode, int priceType, boolean tpOrder, int validationType,
                                         @NonNull CartDelivery delivery, @Nullable List<String> options);

    /**
     * Will try to lookup the cart associated with the given values.
     *
     * @param storeId             the store ID to look for.
     * @param orderType           the order type to look for.
     * @param recalculate         whether the cart is recalculated.
     * @param modificationFlag    the strategy to lookup the cart with similar configuration.
     * @param customerCoupons     The List of the customer coupon codes.
     * @param allowNullDisclaimer  whether to allow null disclaimer or not.
     * @return The Single object containing the Cart information based on given value.
     */
    @NonNull
    Single<Cart> requestCart(int storeId,
                             int orderType,
                             boolean recalculate,
                             int modificationFlag,
                             @Nullable List<String> customerCoupons,
                             boolean allowNullDisclaimer);

    /**
     * Gets cart info.
     *
     * @return the cart info.
     */
    @NonNull
    Single<CartInfo> getCartInfo();

    /**
     * Will try to lookup the cart associated with the given values.
     *
     * @param storeId          The store ID to look for.
     * @param orderType        The order type to look for.
     * @param recalculate      Whether the cart is recalculated.
     * @param modificationFlag The modification flag.
     * @param delivery         The delivery address.
     * @param customerCoupons  The List of the customer coupon codes.
     * @return The Single object containing the Cart information based on given value.
     */
    @NonNull
    Single<Cart> fetchCartForDelivery(int storeId,
                                      int orderType,
                                      boolean recalculate,
                                      int modificationFlag,
                                      @NonNull CartDelivery delivery,
                                      @Nullable List<String> customerCoupons);

    /**
     * If a cart product is already in the cart it will be verified against the given one to see if
     * both are the same.
     *
     * @param cartProduct the cart product
     * @return The Single object containing the refreshed cart product.
     */
    @CheckResult
    @Deprecated
    @NonNull
    Single<CartProduct> refreshProduct(@NonNull CartProduct cartProduct);


    /**
     * Update cart product modifier information in one go.
     *
     * @param cartProduct the cart product
     * @return Single object containing result about modifying product
     */
    @NonNull
    Single<Boolean> modifyProduct(@NonNull CartProduct cartProduct);

    /**
     * Fetch order status for the order.
     *
     * @param orderId The order ID.
     * @return The Single object containing order status.
     */
    @NonNull
    Single<OrderStatus> fetchOrderStatusForOrder(@NonNull String orderId);

    /**
     * Submit customer fulfilment for a product
     *
     * @param fulfilmentInfo Request details for submitting fulfilmentInfo Info
     * @return The Single object containing fulfilmentInfo Result.
     */
    @NonNull
    Single<Order> submitFulfilment(@NonNull OrderFulfilmentInfo fulfilmentInfo);

    /**
     * Returns the full list of the orders and their status.
     *
     * @param limit The number of the orders to return in a single page
     * @return The Single object containing the full list of recent orders.
     */
    @NonNull
    Single<List<RecentOrder>> getRecentOrders(@IntRange int limit);

    /**
     * Get information specific to the next order.
     *
     * @return The Single object containing the information specific to the next order.
     */
    @NonNull
    Single<OrderInfo> fetchOrderInfo();

    /**
     * Set up re-order process for a previously place order.
     *
     * @param recentOrder           The recent order.
     * @param isChangeOrderEnabled  The change order flag indicating whether order can be changed.
     * @param orderFlag             The order flag value.
     * @return The Single object containing result of reorder request.
     */
    @NonNull
    Single<Boolean> reorderRecentOrder(RecentOrder recentOrder, boolean isChangeOrderEnabled,
                                       int orderFlag);

    /**
     * Add the product to the cart.
     *
     * @param cartProduct The cart product to add.
     * @return The Single object containing result of product addition.
     */
    @NonNull
    Single<Boolean> addProduct(@NonNull CartProduct cartProduct);

    /**
     * Delete product from the cart.
     *
     * @param cartProduct The cart product to delete.
     * @return The Single object containing result of product deletion.
     */
    @NonNull
    Single<Boolean> deleteProduct(@NonNull CartProduct cartProduct);

    /**
     * Gets the cart product for the given value.
     *
     * @param cartProduct The cart product value.
     * @return The Single object containing the Cart Product info.
     */
    @CheckResult
    @NonNull
    Single<CartProduct> getCartProduct(@NonNull String cartProduct);

    /**
     * A helper method that toggles the cart product quantity to zero.
     *
     * @param cartProduct The cart product for which quantity will be toggled
     * @return The Single object containing result about status of operation.
     */
    @NonNull
    Single<Boolean> clearProduct(@NonNull CartProduct cartProduct);

    /**
     * Set up the releaser for the order based on the information provided.
     *
     * @param releaseOrderRequest The ReleaseOrderRequest object containing the data for releasing
     *                            the order
     * @param orderId             The unique order ID.
     * @return The Single object for the releaser.
     */
    @NonNull
    Single<Order> releaseOrder(@NonNull ReleaseOrderRequest releaseOrderRequest,
                               @NonNull String orderId);

    /**
     * Create an offer.
     *
     * @param offer {@link OfferInfo} the offer to create.
     * @return the single
     */
    @NonNull
    Single<CartOffer> createOffer(@NonNull OfferInfo offer);

    /**
     * Add offer.
     *
     * @param cartOffer the cart offer
     * @return the single
     */
    @NonNull
    Single<Boolean> addOffer(@NonNull final CartOffer cartOffer);

    /**
     * Replaces the offer of the cart that has the same cart offer id.
     *
     * @param cartOffer the cart offer
     * @return the single
     */
    @NonNull
    Single<Boolean> updateOffer(@NonNull final CartOffer cartOffer);

    /**
     * Apply offer.
     *
     * @param cartOffer the cart offer
     * @return the single
     */
    @NonNull
    Single<Boolean> applyOffer(@NonNull final CartOffer cartOffer);

    /**
     * Remove offer.
     *
     * @param cartOffer the cart offer
     * @return the single
     */
    @NonNull
    Single<Boolean> removeOffer(@NonNull final CartOffer cartOffer);

    /**
     * Configure product.
     *
     * @param cartProduct the cart product to be configured.
     * @param usePrice    whether to use price or not.
     * @param styleFlag   the style flag.
     * @return the single
     */
    @CheckResult
    @NonNull
    Single<CartProduct> configureProduct(@NonNull final CartProduct cartProduct,
                                         boolean usePrice,
                                         int styleFlag);

    /**
     * Delete the current order for DT orders when user is on waiting screen and
     * cancels the order
     *
     * @return true if order is cancelled
     */
    Single<Boolean> deleteCurrentOrder();

    /**
     * Returns whether the basket is ready to start state or not
     *
     * @return Boolean indicating whether basket is ready to start state or not
     */
    Single<Boolean> isBasketReady();

    /**
     * Will delete the cart for the current session
     */
    Single<Boolean> clearBasket();

    /**
     * Clear cache.
     */
    void clearCache();

    /**
     * Apply or set the voucher code to the order.
     *
     * @param voucherCode The voucher code.
     * @param storeId     The store Id for which the order is placed.
     * @return The Single object containing result of applying voucher code.
     */
    @Deprecated
    @NonNull
    Single<Boolean> applyVoucher(@NonNull String voucherCode, @NonNull String storeId);

    /**
     * Can checkout boolean.
     *
     * @param cart The Cart Object
     * @return The Boolean that indicates whether checkout is possible or not.
     */
    boolean canCheckout(@NonNull BaseCart cart);

    /**
     * Fetch the cart for the given values.
     *
     * @param productId   is the id of the product
     * @param orderFlag   The order flag value.
     * @param usePrice    if the price must be refreshed
     * @param quantity    the quantity
     * @param customCodes is the list custom codes for the product
     * @return The Single object containing the Cart information based on given value.
     */
    @Deprecated
    @NonNull
    Single<Cart> fetchCartLegacy(int productId, int orderFlag, boolean usePrice, int quantity,
                                 @Nullable List<String> customCodes);

    /**
     * Add a single product to the cart.
     *
     * @param productId         The product id of the item.
     * @param productRootStorage Root storage that is required to exist in order to add a product.
     * @param quantity          The quantity of the product.
     * @param customCodes       The List of product customisation codes.
     * @param allowNullDisclaimer whether to allow null disclaimer or not.
     * @return The Single object containing the result of the operation.
     */
    Single<Boolean> syncCart(@Nullable RootStorage productRootStorage, int productId, int quantity, @Nullable List<Long> customCodes, boolean allowNullDisclaimer);

    /**
     * Get the configured cart.
     *
     * @return A Single object containing the configured cart.
     */
    @CheckResult
    @NonNull
    Single<Cart> getCart();

    /**
     * Fetch the cart for the given store.
     *
     * @param storeId the store id
     * @param orderFlag     the order flag
     * @param recalculate       the price
     * @param quantity          the quantity
     * @param customerCoupons   the list of customer coupon codes.
     * @return a {@link Single} containing the configured cart.
     */
    @Deprecated
    @NonNull
    Single<Cart> fetchCartForStore(@NonNull String storeId,
                                   int orderFlag,
                                   int recalculate,
                                   int quantity,
                                   @Nullable List<String> customerCoupons);

    /**
     * This API can be used to fetch a fully configured cart based on product and dimension
     * information.
     *
     * @param productId           the product id
     * @param orderFlag           the order flag
     * @param recalculate         the price
     * @param quantity            the quantity
     * @param customerCoupons     the list of customer coupon codes.
     * @return a {@link Single} containing the configured cart.
     */
    @NonNull
    Single<Cart> fetchCartForOrder(int productId,
                                   int orderFlag,
                                   boolean recalculate,
                                   int quantity,
                                   @Nullable List<String> customerCoupons);

    /**
     * Fetch the latest order.
     *
     * @return A Single object containing the latest order.
     */
    @NonNull
    Single<Order> fetchLastOrder();

    /**
     * Get the status of the Order.
     *
     * @param orderId The order ID.
     * @return Single Object containing the status of the Order.
     */
    @NonNull
    Single<OrderStatus> fetchOrderStatus(@NonNull String orderId);

    /**
     * Update the spot number of the Order.
     *
     * @return A Single object containing the [Order].
     */
    @NonNull
    Single<Order> updateSpotNumber(@NonNull final RoaOrderUpdateSpotNumber updateSpotNumber,
                                   @NonNull final String orderId);

    /**
     * Fulfill the Order.
     *
     * @return A Single object containing the [Order].
     */
    @NonNull Single<Order> fulfillOrder(@NonNull ROAFulfillmentOrderRequest orderFulfillmentInfo,
                                        @NonNull String orderId);

    /**
     * Submits an order from the given request information and order flag. The resulting order is
     * emitted through the returned Single.
     */
    @NonNull
    Single<Order> submitOrder(@NonNull OrderRequestInfo orderCheckoutInfo,
                              int orderFlag);

    /**
     * Fetches the response for the given URL and emits it as a HashMapResponse.
     */
    @NonNull
    Single<HashMapResponse> fetchHashMapResponse(@NonNull String url);

    /**
     * Update the given cart product.
     *
     * @param cartProduct The cart product to update.
     * @return The Single object containing result of the update.
     */
    @NonNull
    Single<Boolean> updateProduct(@NonNull CartProduct cartProduct);

    /**
     * Stores the cart in place of the stored cart with its id.
     *
     * @param cart the cart
     */
    void updateCart(@NonNull BaseCart cart);
}
