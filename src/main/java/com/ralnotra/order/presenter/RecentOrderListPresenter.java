package com.ralnotra.order.presenter;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;

import java.util.List;

/**
 * Loads the recent orders for a screen (the order wall's presenter is one): the loaded list is
 * processed, then shown; a failed load goes to the error handling.
 */
public interface RecentOrderListPresenter {

    /** The list to show for a load; refresh tells a refresh from a first load. */
    List<RecentOrder> processRecentOrders(boolean refresh, List<RecentOrder> recentOrders);

    void showRecentOrders(List<RecentOrder> recentOrders);

    void handleRecentOrdersError(McDException exception);
}
