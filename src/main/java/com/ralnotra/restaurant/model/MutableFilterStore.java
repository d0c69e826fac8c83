package com.ralnotra.restaurant.model;

import com.ralnotra.restaurant.listener.OnFilterDataChangeListener;

import java.util.List;

/**
 * The filters of a store selection screen: each change is handed to the listener, which filters
 * its lists again.
 */
public class MutableFilterStore extends FilterStore {

    private final OnFilterDataChangeListener listener;

    public MutableFilterStore(OnFilterDataChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFilter(List<String> filter) {
        super.setFilter(filter);
        listener.onFilterChange(this);
    }

    @Override
    public void setParticipatingRestaurants(List<Integer> restaurantIds, boolean nationalParticipating) {
        super.setParticipatingRestaurants(restaurantIds, nationalParticipating);
        listener.onFilterChange(this);
    }
}
