package com.ralnotra.mcdcoreapp.common.interfaces;

/**
 * A fragment with a delivery basket that can be expanded; a back press collapses it first.
 */
public interface OnDeliveryBasketBackPressHandler {

    boolean isBasketExpanded();

    void setBasketExpanded(boolean expanded);
}
