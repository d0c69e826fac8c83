package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.runtime.MutableState

/**
 * Writes each frame's value into the state; velocity is ignored.
 */
private class AnimatedTextFadeUpdater(private val state: MutableState<Float>) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.value = value
    }
}
