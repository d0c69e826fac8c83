/*
 * Pairs a list of stores with a flag saying whether filtering was applied. The list is fixed when
 * the object is built, but the flag can still be changed through setFilterApplied.
 */
package com.ralnotra.restaurant.model;

import java.util.List;

/**
 * The stores that passed the filters, and whether any filter was applied.
 */
public class FilteredResult {

    /**
     * Stored as the reference passed in.
     */
    private final List<RestaurantFilterModel> filteredList;
    private boolean filterApplied;

    public FilteredResult(List<RestaurantFilterModel> filteredList, boolean filterApplied) {
        this.filteredList = filteredList;
        this.filterApplied = filterApplied;
    }

    public List<RestaurantFilterModel> getFilteredList() {
        return filteredList;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }
}
