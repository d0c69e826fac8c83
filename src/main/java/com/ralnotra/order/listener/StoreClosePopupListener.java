/*
 * Asks the implementer to show a store-closed popup, with a flag setting the close button's
 * visibility.
 */
package com.ralnotra.order.listener;

public interface StoreClosePopupListener {
    void showStoreClosePopup(boolean closeButtonVisiblilty);
}
