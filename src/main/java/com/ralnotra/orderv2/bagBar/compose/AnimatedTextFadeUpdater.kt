package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.runtime.MutableState

/**
 * Forwards each frame's value to updateTextOffset; velocity is ignored.
 */
private class AnimatedTextFadeUpdater(private val state: MutableState<Float>) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.updateTextOffset(value)
    }
}
