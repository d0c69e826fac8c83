package com.ralnotra.offer.util

/**
 * The information bubble of the ID at COD code screen.
 */
object BubbleInfoUtil {

    /**
     * Told when the bubble's show or hide animation starts and ends.
     */
    interface BubbleInfoVisibilityListener {
        fun onAnimationStart()

        fun onAnimationEnd()
    }
}
