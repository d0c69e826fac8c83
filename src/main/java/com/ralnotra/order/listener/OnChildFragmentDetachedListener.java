/*
 * One no-argument callback signalling that a child fragment has detached.
 */
package com.ralnotra.order.listener;

public interface OnChildFragmentDetachedListener {
    void onChildFragmentDetached();
}
