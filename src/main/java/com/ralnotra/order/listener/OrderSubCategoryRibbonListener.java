package com.ralnotra.order.listener;

/**
 * Listener class for the interface of the ribbon at the top of the menu view.
 */
public interface OrderSubCategoryRibbonListener {

    /**
     * Called when the ribbon at the top of the menu view is tapped.
     */
    void onRibbonClicked();
}
