package com.ralnotra.order.presenter;

import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;
import com.ralnotra.plpredesign.model.McdMenuCategory;

import java.util.ArrayList;
import java.util.List;

/*Interface having basic definition of all Order Wall functions.*/
public interface OrderWallPresenter extends RecentOrderListPresenter {


    /**
     * Returns boxed Doubles in a mutable ArrayList, so unboxing a null element would throw.
     */
    ArrayList<Double> getPriceList();

    /**
     * Also a boxed Double list, with the same unboxing rule as getPriceList.
     */
    ArrayList<Double> getFeeList();

    Restaurant getCurrentRestaurant();

    void setRefreshing(boolean status);

    boolean isWallEmpty();

    int getOrderCount();

    boolean isWallLoaded();

    /**
     * Two flags and a long are passed together; callers must give all three on every update.
     */
    void updateWallState(boolean successState, boolean refreshNeeded, long timerMs);

    void showWallLoading();

    void showWallError();

    void hideWallLoading();

    void hideWallError();

    boolean isDeliveryAvailable();

    /**
     * Both bounds are plain longs; which one comes first is fixed only by their position in the
     * call.
     */
    boolean isWithinTimeRange(long time1, long time2);

    boolean isTimeReached(long time2);

    void onDestroy();

    void onStop();

    /*Delivery Order Wall*/
    DeliveryOrderWallPresenterImpl getDeliveryPresenter();

    void refreshWall();

    boolean isRestaurantOpen(Restaurant restaurant);

    /**
     * Takes a StoreStatusInfo, while isRestaurantOpen takes a Restaurant.
     */
    boolean canOrderFromStore(StoreStatusInfo storeStatus);

    void selectMenuCategory(McdMenuCategory item);

    List<MenuType> getMenuTypes();

    void reloadWall();

    void showStoreStatus(StoreStatusInfo status);

    void clearWall();

    String getName();

    String getWallTitle();

    String formatStoreStatus(StoreStatusInfo statusInfo, String message);

    /** The parent category ids the wall filters the menu by (OrderHelper keeps them). */
    List<Integer> getConfigParentCategoriesList();

    /** The category ids the menu is filtered by, as doubles (null without a filter). */
    List<Double> getFilterCategoryIds();

    /** Shows the wall filtered to the category given. */
    void applyFilterCategory(McdMenuCategory category);
}
