package com.ralnotra.order.listener;

import java.util.List;

/**
 * The basic interface that should be implemented by any class that needs the call to remove unavailable
 * favorite products.
 */
public interface OnProductProcessWithFavoriteCallListener {
    /**
     * Process product list with removing unavailable favorite products.
     *
     * @param items product list.
     * @return list item count.
     */
    int processFavoriteProducts(List items);
}
