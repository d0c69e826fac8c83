package com.ralnotra.orderv2.navigation.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards every lifecycle event of owner to onEvent while this is in composition. The onEvent
 * captured when the effect starts stays in use until owner changes.
 */
@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {

    // If `owner` changes, dispose and reset the effect
    DisposableEffect(owner) {
        // Create an observer that forwards lifecycle events to `onEvent`
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        // Add the observer to the lifecycle
        owner.lifecycle.addObserver(observer)

        // When `owner` changes, or if our effect leaves
        // composition, remove the observer
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
