package com.ralnotra.restaurant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters chosen for the store lists: the filter titles, and for a deal's restaurant search
 * the restaurants that take part in it (or all of them for a nationwide deal).
 */
public class FilterStore {

    private List<String> filter = new ArrayList<>();
    private boolean participatingRestaurantSearch;
    private boolean nationalParticipating;
    private List<Integer> participatingRestaurants = new ArrayList<>();

    public FilterStore() {
    }

    public FilterStore(List<String> filter) {
        this.filter = filter != null ? filter : new ArrayList<>();
    }

    public List<String> getFilter() {
        return filter;
    }

    public void setFilter(List<String> filter) {
        this.filter = filter != null ? filter : new ArrayList<>();
    }

    public boolean isParticipatingRestaurantSearch() {
        return participatingRestaurantSearch;
    }

    public boolean isNationalParticipating() {
        return nationalParticipating;
    }

    public List<Integer> getParticipatingRestaurants() {
        return participatingRestaurants;
    }

    /**
     * Limits the lists to a deal's restaurants: the ids given, or every restaurant when the deal
     * is nationwide.
     */
    public void setParticipatingRestaurants(List<Integer> restaurantIds, boolean nationalParticipating) {
        this.participatingRestaurantSearch = true;
        this.participatingRestaurants = restaurantIds != null ? restaurantIds : new ArrayList<>();
        this.nationalParticipating = nationalParticipating;
    }
}
