package com.ralnotra.restaurant.listener;

import com.ralnotra.restaurant.model.FilterStore;

/**
 * Told when the filters of the store lists change.
 */
public interface OnFilterDataChangeListener {

    void onFilterChange(FilterStore filterStore);
}
