/*
 * Extends OrderBaseFulfillmentFragmentView with callbacks for recent orders: list, single order,
 * page and position display, empty, loading and error states, and highlighting by an int array. It
 * also exposes an ImageView and an Activity.
 */
package com.ralnotra.order.view;

import android.app.Activity;
import android.widget.ImageView;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.order.fragment.OrderBaseFulfillmentFragmentView;

import java.util.List;

/*UI interactions for all the recent orders*/
public interface RecentOrderView extends OrderBaseFulfillmentFragmentView {
    void showRecentPage(int position);

    void showRecentEmpty();

    void showRecentCount(int count);

    void hideRecentEmpty();

    void showRecentOrder(RecentOrder recentOrder);

    /**
     * positionArray can carry several positions in one call; the interface sets no bounds and does
     * not say whether they must be sorted or distinct.
     */
    void highlightRecentOrders(int[] positionArray);

    void hideRecentOrders();

    void showRecentList(List<RecentOrder> recentOrderList);

    void showRecentPosition(int orderPosition);

    void clearRecentOrders();

    void showRecentLoading();

    void showRecentError(McDException exception);

    void hideRecentList();

    void onRefreshRequested();

    ImageView getRecentImageView();

    Activity getRecentActivity();
}
