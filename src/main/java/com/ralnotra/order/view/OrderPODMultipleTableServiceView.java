/*
 * Extends BaseView with callbacks for picking among several table services: a selector sized by an
 * order count, restaurant, index and count displays, a TableService with a string and a flag, and
 * an error path. It also returns a @NonNull Activity.
 */
package com.ralnotra.order.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;
import com.ralnotra.mcdcoreapp.view.BaseView;

public interface OrderPODMultipleTableServiceView extends BaseView {

    void showTableSelector(int orderCount);

    void hideTableSelector();

    void clearTableService();

    void showTableRestaurant(Restaurant restaurant);

    void showTableIndex(int service);

    /**
     * The Cart parameter is named error and the PerfHttpErrorInfo parameter url; go by the types.
     */
    void handleTableError(Cart error, McDException exception, PerfHttpErrorInfo url);

    void showTableService(TableService tableService, String url, boolean table);

    void showTableCount(int currentService);

    @NonNull
    Activity getActivityContext();
}
