/*
 * Keeps a lifecycle observer registered only while the calling composable stays in composition.
 */
package com.ralnotra.orderv2.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

@Composable
fun <LO : LifecycleObserver> LO.observeLifecycle(lifecycle: Lifecycle) {
    // Keyed on the lifecycle, so a new lifecycle detaches the observer from the old one first.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(this@observeLifecycle)
        onDispose { lifecycle.removeObserver(this@observeLifecycle) }
    }
}
