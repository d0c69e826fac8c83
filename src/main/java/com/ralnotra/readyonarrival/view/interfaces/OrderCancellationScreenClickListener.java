/*
 * Single-method click callback for the cancel action on the order-cancellation screen.
 */
package com.ralnotra.readyonarrival.view.interfaces;

public interface OrderCancellationScreenClickListener {
    void onCancelClicked();
}
