/*
 * Runs the given callback before launching the home screen with the held context.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context

class LaunchHomeOnClick(
    private val onClick: () -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        onClick()
        launchHomeScreen(context)
    }
}
