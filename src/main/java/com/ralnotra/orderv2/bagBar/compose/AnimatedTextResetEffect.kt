/*
 * Animates the shared animatable from wherever it currently is down to zero.
 */
package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private class AnimatedTextResetEffect(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun run() {
        // Suspends until zero is reached or the animation is interrupted.
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(900)
        )
    }
}
