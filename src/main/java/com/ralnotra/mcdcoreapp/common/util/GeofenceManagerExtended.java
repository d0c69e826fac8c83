package com.ralnotra.mcdcoreapp.common.util;

import android.content.Intent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.core.NotificationCenter;
import com.ralnotra.mcdcoreapp.core.NotificationHelper;
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.model.FoundationalCheckInConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of GeofenceManager that do not hold its monitoring state: the fused location client, the
 * check-in tracking timeout, the post-order notifications already shown (kept in the local cache),
 * the location priorities, the store notification rule and the boundary events that the order
 * screens receive ("com.ralnotra.filter.POD" with POD_STORE, or BOUNDARY_EXITED).
 */
public abstract class GeofenceManagerExtended {

    static final String RECENT_ORDERS_NOTIF_SHOWN = "RECENT_FOUNDATIONAL_ORDERS_NOTIF_SHOWN";

    protected FusedLocationProviderClient mFusedLocationProviderClient;

    protected void initializeApiClient() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ApplicationContext.getContext());
    }

    /**
     * Whether checkInTrackingTimeOut minutes have passed since the last order was placed; never
     * without a configured timeout.
     */
    protected boolean isCheckInTrackingTimeOut(FoundationalCheckInConfiguration configuration) {
        if (configuration == null || configuration.getCheckInTrackingTimeOut() == null) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - DataSourceHelper.getFoundationalOrderManagerHelper().getLastOrderPlacedTime();
        return elapsed > configuration.getCheckInTrackingTimeOut() * 60_000L;
    }

    /** Whether the order with this check-in code already had its notification (the cached list when none is given). */
    protected boolean checkIfNotificationShown(String checkInCode, List<String> shown) {
        List<String> list = shown != null ? shown : getOrdersWithNotificationShown();
        return list.contains(checkInCode);
    }

    protected void handleOrderNotification(Order order) {
        NotificationHelper.getInstance().presentThankYouNotification();
    }

    protected void addOrderToNotificationList(Order order) {
        List<String> list = new ArrayList<>(getOrdersWithNotificationShown());
        list.add(order.getBaseCart().getCheckInCode());
        LocalCacheManager.getSharedInstance().putList(RECENT_ORDERS_NOTIF_SHOWN, list);
    }

    private List<String> getOrdersWithNotificationShown() {
        List<String> list = LocalCacheManager.getSharedInstance().getList(RECENT_ORDERS_NOTIF_SHOWN, null,
                new TypeToken<List<String>>() { }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /** The location request priority for a configured accuracy (HIGH, BALANCED, LOW, NO_POWER). */
    protected int getPriority(String gpsAccuracyDesired) {
        if ("BALANCED".equalsIgnoreCase(gpsAccuracyDesired)) {
            return Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        } else if ("LOW".equalsIgnoreCase(gpsAccuracyDesired)) {
            return Priority.PRIORITY_LOW_POWER;
        } else if ("NO_POWER".equalsIgnoreCase(gpsAccuracyDesired)) {
            return Priority.PRIORITY_PASSIVE;
        }
        return Priority.PRIORITY_HIGH_ACCURACY;
    }

    /** Tells the order screens that the user arrived at the store, or left the boundary (null). */
    protected void notifyBoundaryEvent(Restaurant restaurant) {
        Intent intent = new Intent();
        if (restaurant != null) {
            intent.putExtra("POD_STORE", restaurant.getId());
        } else {
            intent.putExtra("BOUNDARY_EXITED", true);
        }
        NotificationCenter.getSharedInstance().postNotification("com.ralnotra.filter.POD", intent);
    }

    /** The store is told of the order only when it is not the store last told. */
    protected boolean canSendNotificationToStore(int restaurantId) {
        String lastStoreId = DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE_ID", null);
        return !String.valueOf(restaurantId).equals(lastStoreId);
    }

    protected boolean isLoggedInUserWithPendingOrder(OrderInfo info) {
        return info != null && !AppCoreUtils.isEmpty(info.getCheckInCode())
                && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn();
    }

    /** Whether the user is at a store of the pending check-in order (set on arrival, cleared on exit). */
    public boolean isInGeoFenceBoundary() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("isInside", false);
    }
}
