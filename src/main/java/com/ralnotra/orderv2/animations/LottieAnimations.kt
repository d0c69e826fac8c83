/*
 * Plays Lottie animations from raw resources and offers a demo that picks one of a fixed list
 * through a dropdown. The chosen entry is held in composable state, and its resource id drives the
 * player, so choosing another entry swaps the animation shown.
 */
package com.ralnotra.orderv2.animations

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.components.composables.McDropdown
import com.ralnotra.orderv2.R

/**
 * Lottie animation view
 *
 * @param rawRes raw res id of the animation
 * @param iterations number of times the animation plays
 * @param modifier Modifier
 */
@Composable
fun LottieAnimationView(
    rawRes: Int,
    iterations: Int = LottieConstants.IterateForever,
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously from the raw resource and is null until ready, so
    // nothing is drawn until loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = iterations
    )
}

// Lottie animation collection
val animations = listOf(
    NamedAnimation("Bag Animation", R.raw.bag_animation),
    NamedAnimation("Basket Loader", R.raw.basket_loader),
    NamedAnimation("Jumping Arches", R.raw.jumping_arches),
    NamedAnimation("Loading Spinner", R.raw.loading_spinner),
)

@Composable
fun AnimationPreviewDemo() {
    // Starts at the first of the four entries; remember keeps the choice across recompositions but
    // not across activity recreation.
    var currentAnimation by remember { mutableStateOf(animations.first()) }

    Column {
        // The callbacks cast to NamedAnimation because the list passed here holds only that type.
        McDropdown(items = animations,
            selectedItem = currentAnimation,
            onSelect = { currentAnimation = it as NamedAnimation },
            itemToString = { (it as NamedAnimation).name })
        LottieAnimationView(rawRes = currentAnimation.rawRes)
    }
}
