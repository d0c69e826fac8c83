/*
 * Lazy-list item content that draws EVMToolBar with uniform content padding and passes onClick
 * through, called with the item scope as receiver.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.components.style.contentPadding

internal class SelectionContentTopToolBarLambda(
    private val onClick: () -> Unit
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        with(scope) { EVMToolBar(Modifier.padding(contentPadding), onClick) }
    }
}
