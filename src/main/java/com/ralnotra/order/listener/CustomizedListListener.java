package com.ralnotra.order.listener;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;

/**
 * Listener for receiving information about changes in the {@link CustomizedProductsList}.
 *
 */
public interface CustomizedListListener {

    /**
     * Callback method for when a product in the customized list has been changed.
     *
     * @param cartProduct is the product which has been changed.
     * @param position is the position with the cart product
     */
    void onProductCustomized(CartProduct cartProduct, int position, int quantity);

    /**
     * Callback method for when all customized products are removed from the customized list.
     */
    void onListCleared();
}
