package com.ralnotra.restaurant.model;

/**
 * The store whose favourite state the guest changed last.
 */
public class RecentFavUnFavStore {

    private final RestaurantFilterModel recentStore;

    public RecentFavUnFavStore(RestaurantFilterModel recentStore) {
        this.recentStore = recentStore;
    }

    public RestaurantFilterModel getRecentStore() {
        return recentStore;
    }
}
