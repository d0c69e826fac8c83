/*
 * A per-frame callback that copies each animated value into the state and discards the velocity.
 */
package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.runtime.MutableState

internal class AnimatedTextValueUpdater1(private val state: MutableState<Float>) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.value = value
    }
}
