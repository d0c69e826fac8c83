/*
 * A () -> Unit that sends the held NavHostController to the AnimationPreviewDemo route on
 * invocation.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToAnimationPreviewDemo(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.AnimationPreviewDemo.route)
    }
}
