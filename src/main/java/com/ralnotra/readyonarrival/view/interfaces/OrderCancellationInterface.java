/*
 * Single-method callback, with no arguments, for a confirmed order cancellation.
 */
package com.ralnotra.readyonarrival.view.interfaces;

public interface OrderCancellationInterface {
    void onCancelConfirmed();
}
