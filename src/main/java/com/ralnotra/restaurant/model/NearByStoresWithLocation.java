/*
 * Holds a search centre with the stores found around it, plus two flags. The centre can be set
 * only through the two-argument constructor, and the no-argument constructor leaves both the
 * centre and the list null. The store list and both flags stay changeable through their setters,
 * and isSearchResult is false until setIsSearchResult sets it.
 */
package com.ralnotra.restaurant.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * The stores found around a point, and whether they answer a search the guest typed.
 */
public class NearByStoresWithLocation {

    private LatLng centerLocation;
    private List<RestaurantFilterModel> nearStoresFromLocation;
    private boolean isSearchResult;
    private boolean mIsFilterApplied;

    public NearByStoresWithLocation() {
    }

    public NearByStoresWithLocation(LatLng centerLocation, List<RestaurantFilterModel> nearStoresFromLocation) {
        this.centerLocation = centerLocation;
        this.nearStoresFromLocation = nearStoresFromLocation;
    }

    public LatLng getCenterLocation() {
        return centerLocation;
    }

    public List<RestaurantFilterModel> getNearStoresFromLocation() {
        return nearStoresFromLocation;
    }

    public void setNearStoresFromLocation(List<RestaurantFilterModel> nearStoresFromLocation) {
        this.nearStoresFromLocation = nearStoresFromLocation;
    }

    /**
     * The getter's name repeats the field name; it returns false until setIsSearchResult(true) is
     * called.
     */
    public boolean isIsSearchResult() {
        return isSearchResult;
    }

    public void setIsSearchResult(boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
    }

    public void setmIsFilterApplied(boolean isFilterApplied) {
        this.mIsFilterApplied = isFilterApplied;
    }
}
