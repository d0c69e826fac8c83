/*
 * Builds the in-store check-in screen in Jetpack Compose: a pick-up order tracker at the top, a
 * background image chosen by take-away or eat-in with the order code laid over it, and a white
 * area below with a done button at its bottom. inStoreCheckInScreen is the entry point and
 * composes the private helpers in that order. The caller's onDoneButtonClick is wired to both the
 * done button and the system back action, so both leave the screen the same way. The two preview
 * functions call the entry point with fixed sample values.
 */
package com.ralnotra.orderv2.inStoreCheckIn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.composables.StyledText
import com.ralnotra.components.style.buttonPadding
import com.ralnotra.components.style.surfaceBackground
import com.ralnotra.mcdcoreapp.R

/**
 * Draws a platform Drawable behind a clickable box instead of using a Compose brush, with the
 * shared "done" label centred on top.
 */
@Composable
private fun doneButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The drawable is fetched again on each recomposition; the safe calls below mean a null result
    // draws no background and leaves only the label.
    val drawable = ContextCompat.getDrawable(
        LocalContext.current,
        com.ralnotra.orderv2.R.drawable.gradient_yellow_button_enabled
    )
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Modifier order matters: clickable and drawBehind come before padding, so both the tap
        // area and the painted background cover the padded size, not just the text.
        Box(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .drawBehind {
                    // Bounds are reset on every draw pass to the box's current pixel size,
                    // truncated to whole pixels, so the drawable stretches to fill it; for
                    // example, 360.7 by 48.2 becomes Rect(0, 0, 360, 48).
                    drawable?.bounds = android.graphics.Rect(0, 0, this.size.width.toInt(), this.size.height.toInt())
                    drawable?.draw(drawContext.canvas.nativeCanvas)
                }
                .padding(buttonPadding())
                .testTag(InStoreCheckInAccessibilityIds.DONE_BUTTON.id)
        ) {
            StyledText(
                text = stringResource(id = com.ralnotra.mcdcoreapp.R.string.common_done),
                modifier = Modifier.align(Alignment.Center),
                textSize = 18.sp
            )
        }
    }
}

/**
 * Shows the order-number label and the code side by side, centred, in a transparent strip 30% of
 * the available height.
 */
@Composable
private fun codePresenterText(text: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(0.3f),
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Underlined 20sp label; the 50sp bold code next to it is the visual focus.
            Text(
                stringResource(id = R.string.eat_in_order_number_text),
                modifier = Modifier.testTag(InStoreCheckInAccessibilityIds.NUMBER.id),
                style = TextStyle(
                    fontSize = 20.sp,
                    textDecoration = TextDecoration.Underline
                )
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = text,
                modifier = Modifier.testTag(InStoreCheckInAccessibilityIds.ORDER_CODE.id),
                style = TextStyle(
                    fontSize = 50.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

}

@Composable
private fun orderPickUpMessage(modifier: Modifier = Modifier) {
    Surface(
        color = Color.White
    ) {
    }

}

/**
 * Stacks the order code over a full-width background image, so the Box height follows the image.
 */
@Composable
private fun orderCodeBox(orderCode: String, isTakeAway: Boolean) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Take-away and eat-in orders each get their own completion background.
        val imageId =
            if (isTakeAway) R.drawable.take_away_complete_bg else R.drawable.eat_in_complete_bg
        // FillBounds stretches the image to the full width without keeping its aspect ratio.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = stringResource(id = R.string.order_number_title),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
        )
        // Because Box overlays its children, the code sits over the image's top centre, 10dp down.
        codePresenterText(
            text = orderCode,
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Entry point; orderCode is shown as given, and onDoneButtonClick runs on both the done tap and
 * back.
 */
@Composable
fun inStoreCheckInScreen(orderCode: String, isTakeAway: Boolean, onDoneButtonClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp),
        color = surfaceBackground()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tracker is always shown at the PICK_UP step on this screen.
            OrderTracker(
                OrderTracker.State(OrderTracker.Status.PICK_UP)
            )
            orderCodeBox(orderCode, isTakeAway)

            // fillMaxSize takes the space left below the code box, so the message aligns to its
            // top and the button to its bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                orderPickUpMessage(modifier = Modifier.align(Alignment.TopCenter))
                doneButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onClick = onDoneButtonClick
                )
            }
        }
    }
    // Always enabled, so back is consumed here and routed to the same callback as the done button
    // rather than the default back navigation.
    BackHandler(
        enabled = true,
        onBack = onDoneButtonClick
    )
}

@Composable
fun inStoreCheckInScreenTablePreview() {
    inStoreCheckInScreen(orderCode = "ABCD", isTakeAway = true, onDoneButtonClick = {})
}

@Composable
fun inStoreCheckInScreenPreview() {
    inStoreCheckInScreen(orderCode = "ABCD", isTakeAway = true, onDoneButtonClick = {})
}
