package com.ralnotra.androidsdk.ordering.network.model.popular;

/**
 * The kinds of decision the popular-items service makes.
 */
public enum DecisionType {
    TRENDING_ITEMS,
    SUGGESTED_ITEMS
}
