package com.ralnotra.order.listener;

import com.ralnotra.mcdcoreapp.listeners.McDListener;

/**
 * OrderActivity can call this interface object for sending the user to Pay at Table Inside
 * Option selection screen.
 */
public interface PODNavigationListener {

    /**
     * This method is responsible for sending the user to the Order Summary screen.
     */
    void navigateToPod();

    /**
     * This method is responsible for checking whether the task is applicable for the current or not.
     *
     * @param listener listener that receives status change notifications.
     */
    void navigateToOrder(long orderId, McDListener<Boolean> listener);


}
