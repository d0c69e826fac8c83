/*
 * Singleton no-op callback: invoking it does nothing and returns Unit.
 */
package com.ralnotra.orderv2.navigation

private object EmptyNavigationAction : () -> Unit {
    override fun invoke() = Unit
}
