/*
 * A function object that runs the given callback first and then calls launchHomeScreen with the
 * stored context.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context

class LaunchHomeScreenAction(
    private val onClick: () -> Unit,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        onClick.invoke()
        launchHomeScreen(context)
    }
}
