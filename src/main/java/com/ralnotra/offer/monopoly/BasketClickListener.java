package com.ralnotra.offer.monopoly;

/**
 * This is the listener for listening for basket click action.
 *
 */
public interface BasketClickListener {
    /**
     * This is called when basket click gets triggered.
     */
    void onBasketClick();
}
