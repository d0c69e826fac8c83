/*
 * Extends OrderThreeDSView with selection callbacks: show or update a Restaurant, show OrderInfo,
 * show a prompt, and report an McDException.
 */
package com.ralnotra.order.view;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

public interface OrderPODSelectionBaseView extends OrderThreeDSView {

    void showSelectionRestaurant(Restaurant restaurant);

    void showSelectionInfo(OrderInfo orderInfo);

    void showSelectionError(McDException error);

    void showSelectionPrompt();

    void updateSelectionRestaurant(Restaurant restaurant);

}
