/*
 * One no-argument callback signalling that the reorder animation has ended.
 */
package com.ralnotra.order.listener;

public interface ReorderAnimationListener {

    void onReorderAnimationEnd();
}
