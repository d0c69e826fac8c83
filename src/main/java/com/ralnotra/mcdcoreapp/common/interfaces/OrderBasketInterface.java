package com.ralnotra.mcdcoreapp.common.interfaces;

/**
 * A basket screen that redraws itself when the basket changes.
 */
public interface OrderBasketInterface {

    void updateBasket();
}
