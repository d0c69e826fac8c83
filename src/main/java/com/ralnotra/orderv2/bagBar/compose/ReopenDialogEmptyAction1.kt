/*
 * Ignores every call, and one shared instance serves all callers.
 */
package com.ralnotra.orderv2.bagBar.compose

private object ReopenDialogEmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
