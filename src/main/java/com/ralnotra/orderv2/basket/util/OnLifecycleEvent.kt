package com.ralnotra.orderv2.basket.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(
    onEvent: (lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) -> Unit
) {
    // The observer reads the latest onEvent through this state, so a new lambda on recomposition
    // needs no re-registration.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner: when it changes, the old observer is removed and a new one is added to
    // the new lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        //Defines a Lifecycle observer that forwards the events to the given lambda
        //Whenever a Lifecycle event is observed it forwards it to the passed in lambda.
        val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }

        // Add the observer to the lifecycle that triggers when the given [Event] happens.
        lifecycle.addObserver(observer)
        // Removing on dispose stops events reaching a composable that has left composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
