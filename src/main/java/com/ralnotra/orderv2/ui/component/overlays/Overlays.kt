/*
 * Builds loading-overlay wrappers and two test screens around one Overlay function. The two
 * default functions give the arches and fries overlays their title and subtitle from string
 * resources. Each test screen keeps a remembered on/off flag that switches Overlay between a
 * jumping type and OverlayType.NONE. Overlay may draw the caller's content, passing it a modifier
 * and an active flag worked out from the type. It then emits the type's own overlayContent after
 * that content, in the caller's layout.
 */
package com.ralnotra.orderv2.ui.component.overlays

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.composables.McText
import com.ralnotra.orderv2.R

@Composable
fun DefaultJumpingArches() {
    JumpingArchesOverlay(
        title = stringResource(R.string.got_your_order),
        subtitle = stringResource(R.string.bring_this_phone_to_restaurant)
    )
}

@Composable
fun DefaultJumpingFries(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the fries overlay always asks for the
    // full available size, whatever the caller passes.
    JumpingFriesOverlay(
        modifier = modifier.fillMaxSize(),
        title = LocalContext.current.getString(R.string.dont_close_app),
        subtitle = LocalContext.current.getString(R.string.processing_payment)
    )
}

@Composable
fun JumpingArchesTestScreen(modifier: Modifier = Modifier) {
    // remember keeps the toggle across recompositions but not across a configuration change, so
    // the overlay starts off again after one.
    var isJumping by remember { mutableStateOf(false) }
    MaterialTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This content ignores both the modifier and the active flag. Its words therefore stay
            // at full opacity even while the arches overlay is shown.
            Overlay(
                type = if (isJumping) OverlayType.JUMPING_ARCHES else OverlayType.NONE,
                content = { _, _ ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        "High Tech Application For Ordering A Big Mac While On The Go Like The Badass You Are"
                            .split(" ").forEach {
                                // Splitting the sentence on single spaces gives one centred text
                                // line per word, which makes the column tall enough to see the
                                // overlay against.
                                McText(
                                    text = it,
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                            }
                    }
                }
            )
            Button(
                onClick = {
                    isJumping = !isJumping
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { McText("Toggle Jumping") }
            )
        }
    }
}

@Composable
fun JumpingFriesTestScreen(modifier: Modifier = Modifier) {
    var friesAreJumping by remember { mutableStateOf(false) }
    // The context is read here because LocalContext.current can only be read during composition,
    // not inside the onClick lambda that shows the toast.
    val context = LocalContext.current
    MaterialTheme {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the arches screen, this content applies m, so the column fades to 0.2 alpha
            // while the fries overlay is active. It also uses e to switch the inner button.
            Overlay(
                type = if (friesAreJumping) OverlayType.JUMPING_FRIES else OverlayType.NONE,
                content = { m, e ->
                    Column(
                        modifier = m.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        "High Tech Application For Ordering A Big Mac While On The Go Like The Badass You Are"
                            .split(" ").forEach {
                                McText(
                                    text = it,
                                    modifier = Modifier.align(Alignment.CenterHorizontally)
                                )
                            }
                        // enabled is the inverse of e. While the type is JUMPING_FRIES the button
                        // is disabled and the toast cannot fire; under NONE it works again.
                        Button(
                            onClick = {
                                Toast.makeText(
                                    context,
                                    "This button is enabled",
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            enabled = !e,
                            content = {
                                if (e) {
                                    McText("The overlay is enabled, disabling this button")
                                } else {
                                    McText("The overlay is disabled, enabling this button")
                                }
                            }
                        )
                    }
                }
            )
            Button(
                onClick = {
                    friesAreJumping = !friesAreJumping
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { McText("Toggle Jumping") }
            )
        }
    }
}

/**
 * Whether content is drawn depends on type.showContent. When it is drawn, NONE gives alpha 1.0 and
 * flag false; any other type gives alpha 0.2 and flag true. overlayContent runs in every case, and
 * onButtonClicked defaults to a no-op, which both test screens rely on.
 */
@Composable
fun Overlay(
    type: OverlayType,
    content: @Composable (Modifier, Boolean) -> Unit,
    onButtonClicked: () -> Unit = {}
) {
    if (type.showContent) {
        // Dim the underlying content while an overlay is active
        content(
            Modifier.alpha(if (type != OverlayType.NONE) 0.2f else 1.0f),
            type != OverlayType.NONE
        )
    }
    type.overlayContent(onButtonClicked)
}
