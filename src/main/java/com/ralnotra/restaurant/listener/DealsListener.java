/*
 * Callback pair: a loaded list of Deal, or a no-argument unavailable signal.
 */
package com.ralnotra.restaurant.listener;

import com.ralnotra.mcdcoreapp.common.model.Deal;

import java.util.List;

public interface DealsListener {

    void onDealsLoaded(List<Deal> deals);

    void onDealsUnavailable();
}
