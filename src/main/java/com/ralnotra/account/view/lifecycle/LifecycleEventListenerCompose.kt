/*
 * Keeps one lifecycle observer registered per lifecycle while the caller is composed. It is
 * removed when the caller leaves or a different lifecycle is passed, and events other than the
 * four are ignored.
 */
package com.ralnotra.account.view.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Calls the given callbacks as the lifecycle reaches ON_CREATE, ON_START, ON_RESUME and
 * ON_DESTROY, for as long as the caller stays in the composition.
 */
@Composable
fun LifecycleEventListenerCompose(
    lifecycle: Lifecycle,
    onCreate: () -> Unit,
    onStart: () -> Unit,
    onResume: () -> Unit,
    onDestroy: () -> Unit
) {
    // The observer outlives recompositions, so it reads the newest callbacks through these states
    // instead of the lambdas it first saw.
    val create = rememberUpdatedState(onCreate)
    val start = rememberUpdatedState(onStart)
    val resume = rememberUpdatedState(onResume)
    val destroy = rememberUpdatedState(onDestroy)
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> create.value()
                Lifecycle.Event.ON_START -> start.value()
                Lifecycle.Event.ON_RESUME -> resume.value()
                Lifecycle.Event.ON_DESTROY -> destroy.value()
                else -> {}
            }
        }
        // An observer added to a lifecycle that is already resumed is sent the missed ON_CREATE,
        // ON_START and ON_RESUME right away.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
