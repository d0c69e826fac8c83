/*
 * Turns the running scratch percentage from ScratchView into two one-shot events: one when
 * scratching passes the first threshold and one when it reaches the reveal threshold.
 */
package com.ralnotra.app.campaigns.ui.holder

import com.ralnotra.app.campaigns.ui.view.ScratchView

abstract class ScratchRevealListener(private val scratchThreshold: Float, private val revealThreshold: Float) : ScratchView.ScratchListener {

    private var scratchReached: Boolean = false
    private var revealReached: Boolean = false

    /**
     * For example, 0.3 and 0.7 pass, but 0.8 with 0.5 fails.
     */
    init {
        if (scratchThreshold <= 0 || scratchThreshold >= 1) throw IllegalArgumentException("Scratch threshold must be > 0 and < 1.")
        if (revealThreshold <= 0 || revealThreshold > 1) throw IllegalArgumentException("Reveal threshold must be > 0 and <= 1.")
        if (scratchThreshold > revealThreshold) throw IllegalArgumentException("Scratch threshold must not be higher than reveal threshold.")
    }

    override fun onScratch(percent: Float) {
        if (percent > scratchThreshold && !scratchReached) {
            scratchReached = true
            onScratchThresholdReached()
        }
        // Both checks run on the same call, so a jump from 0 to 1 fires both events, scratch
        // first.
        if (percent >= revealThreshold && !revealReached) {
            revealReached = true
            onRevealedThresholdReached()
        }
    }

    abstract fun onScratchThresholdReached()
    abstract fun onRevealedThresholdReached()
}
