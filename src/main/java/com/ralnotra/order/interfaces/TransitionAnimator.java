/*
 * Declares one call that animates a transition, with a flag choosing whether it goes toward the
 * store.
 */
package com.ralnotra.order.interfaces;

public interface TransitionAnimator {
    void animateTransition(boolean toStore);
}
