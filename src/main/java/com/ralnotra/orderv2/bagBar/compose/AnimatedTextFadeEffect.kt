package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

private class AnimatedTextFadeEffect(private val state: MutableState<Float>) {
    suspend fun run() {
        // Starting from the current value lets a rerun continue from there without a
        // jump.
        val start = state.value
        // Suspends until 1f is reached over 1000 ms, or until the coroutine is cancelled.
        animate(
            initialValue = start,
            targetValue = 1f,
            initialVelocity = 0f,
            animationSpec = tween(1000)
        ) { value, _ -> state.value = value }
    }
}
