/*
 * Holds four fixed pieces of composable UI for the EVM selection test screen: a centred title, two
 * button labels and a progress spinner. Each lives in a mutable field that callers read and pass
 * on as a content lambda.
 */
package com.ralnotra.orderv2.navigation.testScreens.evm

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// Shared composable content of the EVM selection test screen
object ComposableSingletonsEVMSelectionTestScreen {
    /**
     * Full-width title using body1 text style.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Text(
            text = "Test EVM",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
    /**
     * The RowScope receiver matches the content slot of Material buttons, as with lambda4.
     */
    @JvmField
    var lambda2: @Composable RowScope.() -> Unit = {
        Text("Load Menu")
    }
    /**
     * The AnimatedVisibilityScope receiver fits AnimatedVisibility content, so the spinner can be
     * faded in and out.
     */
    @JvmField
    var lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }
    @JvmField
    var lambda4: @Composable RowScope.() -> Unit = {
        Text("Load EVM")
    }
}
