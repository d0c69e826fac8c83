package com.ralnotra.restaurant.presenter;

import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import io.reactivex.Single;

/**
 * The multi-store check-in screen's presenter: it follows the status of the attended order while
 * the screen shows, loads the order info of the cart and keeps the store the customer picked.
 */
public interface OrderMultiStoreListSelectionPresenter {

    void getOrderStatus();

    void onStop();

    Single<OrderInfo> fetchCartOrderInfo();

    void setSelectedRestaurant(Restaurant restaurant);
}
