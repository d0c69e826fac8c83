package com.ralnotra.mcdcoreapp.listeners;

/**
 * Handed to the base activity when it loads the basket. It is told the basket value when the
 * basket slides in, and says whether its screen is a product details screen (which keeps the
 * toolbar's right icon hidden).
 */
public interface OrderBasketChangeListener {

    default void getValueOnOrderBasketChange(String basketValue) {
    }

    default boolean isPdpScreen() {
        return false;
    }

    default void onBasketOpen() {
    }

    default void onBasketClosed() {
    }

    /** The basket has slid out of view. */
    default void onBasketExited() {
    }
}
