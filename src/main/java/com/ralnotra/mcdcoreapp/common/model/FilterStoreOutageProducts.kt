package com.ralnotra.mcdcoreapp.common.model

/**
 * Items of an order split by the store's outages: those the store can make now and those it
 * cannot.
 */
class FilterStoreOutageProducts<T> {
    var availableProducts: List<T> = emptyList()
    var outageProducts: List<T> = emptyList()
}
