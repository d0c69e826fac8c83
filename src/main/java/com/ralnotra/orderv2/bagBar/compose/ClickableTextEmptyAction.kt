/*
 * A singleton callback that does nothing when called and returns Unit.
 */
package com.ralnotra.orderv2.bagBar.compose

private object ClickableTextEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
