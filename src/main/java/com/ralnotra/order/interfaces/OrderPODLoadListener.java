package com.ralnotra.order.interfaces;

/**
 * Notified after a page of POD results has loaded.
 */
public interface OrderPODLoadListener {

    /**
     * Called when POD pagination is loaded
     */
    void onPodLoaded();

}
