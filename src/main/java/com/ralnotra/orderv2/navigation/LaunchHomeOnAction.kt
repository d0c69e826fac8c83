/*
 * Runs the wrapped callback first, then launches the home screen with the stored context.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context

class LaunchHomeOnAction(
    private val onClick: () -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        onClick()
        launchHomeScreen(context)
    }
}
