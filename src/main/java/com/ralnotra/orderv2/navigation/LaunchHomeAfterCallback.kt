package com.ralnotra.orderv2.navigation

import android.content.Context

/**
 * Runs the completion callback, then launches the home screen.
 */
internal class LaunchHomeAfterCallback(
    private val onDone: () -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // onDone returns before the home screen launch starts, so keep this order.
        onDone()
        launchHomeScreen(context)
    }
}
