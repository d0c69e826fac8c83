/*
 * Shows a check-in confirmation screen for either curbside or table-service delivery. The delivery
 * flag picks a ConfirmationAttributes entry, and that entry's text, image, padding, sizes and
 * offsets drive the layout. ImageWithNumber draws the given number on top of that entry's image.
 * The screen stacks an order tracker fixed at pick-up, a header, a subheader, a weighted image row
 * and a full-width button. The one optional onBackClick serves both the button and the system back
 * gesture.
 */
package com.ralnotra.orderv2.curbsideAndTableServiceCheckIn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.style.ButtonBackgroundColor

import com.ralnotra.mcdcoreapp.R

@Composable
fun CurbsideAndTableServiceConfirmationScreen(
    pointOfDeliveryFlag: PointOfDeliveryFlag,
    number: String,
    onBackClick: (() -> Unit)? = null
) {
    // Any flag other than CURBSIDE falls through to TABLE_SERVICE attributes, so an added
    // PointOfDeliveryFlag value would render as table service.
    val attributes = if (pointOfDeliveryFlag == PointOfDeliveryFlag.CURBSIDE) ConfirmationAttributes.CURBSIDE else ConfirmationAttributes.TABLE_SERVICE
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OrderTracker(
            state = OrderTracker.State(status = OrderTracker.Status.PICK_UP)
        )
        // The test tag is the shown header text itself. The two padding calls add up, giving 24 +
        // 36 = 60dp on each side.
        McText(
            modifier = Modifier
                .padding(start = 24.dp, top = 43.dp, end = 24.dp)
                .padding(horizontal = 36.dp)
                .testTag(attributes.displayText),
            text = attributes.displayText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // This tag is the resource id turned into a string, not the localized text, so it stays
        // the same across languages.
        McText(
            modifier = Modifier
                .padding(top = 9.dp, start = 24.dp, end = 24.dp)
                .testTag(R.string.order_lobby_confirm_screen_subheader.toString()),
            text = stringResource(id = R.string.order_lobby_confirm_screen_subheader),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        // weight(1f) gives this row all the height left over after the tracker, texts and button.
        // The image's height ratio is therefore a fraction of that leftover space.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(top = attributes.imageTopPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageWithNumber(
                painter = attributes.painter,
                number = number,
                textOffset = attributes.textOffset,
                largeTextAdjustment = attributes.largeTextAdjustment,
                modifier = Modifier
                    .fillMaxHeight(attributes.imageHeightRatio)
                    .width(attributes.imageWidth)
            )
        }
        // When onBackClick is null the button still shows and takes clicks, but a click does
        // nothing.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ButtonBackgroundColor),
            onClick = { onBackClick?.invoke() },
            content = {
                McText(
                    text = stringResource(id = R.string.checkin_confirm_screen_button_text),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
    // BackHandler is only installed when a callback is given; without one, system back keeps its
    // default behaviour.
    onBackClick?.let {
        BackHandler(enabled = true, onBack = it)
    }
}

/**
 * These fixed-argument composables cover both flags with one-digit and three-digit numbers,
 * reaching both font branches of ImageWithNumber. The device-named variants pass the same
 * arguments as TableService1 and Curbside1.
 */
@Composable
fun TableService1() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.TABLE_SERVICE,
        number = "1",
        onBackClick = {}
    )
}

@Composable
fun Curbside1() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.CURBSIDE,
        number = "1",
        onBackClick = {}
    )
}

@Composable
fun Curbside999() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.CURBSIDE,
        number = "999",
        onBackClick = {}
    )
}

@Composable
fun TableService999() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.TABLE_SERVICE,
        number = "999",
        onBackClick = {}
    )
}

@Composable
fun TableService1_Nexus7() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.TABLE_SERVICE,
        number = "1",
        onBackClick = {}
    )
}

@Composable
fun Curbside1_Nexus7() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.CURBSIDE,
        number = "1",
        onBackClick = {}
    )
}

@Composable
fun Curbside1_Pixel4XL() {
    CurbsideAndTableServiceConfirmationScreen(
        pointOfDeliveryFlag = PointOfDeliveryFlag.CURBSIDE,
        number = "1",
        onBackClick = {}
    )
}

/**
 * Draws number centred over painter, pushed down from the top by textOffset. Numbers of three or
 * more characters get a smaller font and the extra largeTextAdjustment.
 */
@Composable
fun ImageWithNumber(
    painter: Painter,
    number: String,
    textOffset: Dp,
    largeTextAdjustment: Dp,
    modifier: Modifier = Modifier
) {

    // This counts characters, so "999" and "1000" both take the small branch while "12" keeps
    // 54sp. With textOffset 40dp and largeTextAdjustment 8dp, "999" sits 48dp down and "1" sits
    // 40dp down.
    val is3DigitNumber = number.length >= 3
    val fontSize = if (is3DigitNumber) 43.sp else 54.sp
    val offsetLargeNumber = textOffset + largeTextAdjustment
    val verticalOffset = if (is3DigitNumber) offsetLargeNumber else textOffset

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Crop with TopCenter keeps the image's top edge at the Box's top, so the spacer's offset
        // is measured from the same edge as the artwork.
        Image(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize(),
            alignment = Alignment.TopCenter,
            painter = painter,
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
        // The Column comes after the Image inside the Box, so the number is drawn on top of the
        // image.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Spacer's height is the only thing that sets the number's vertical position.
            Spacer(modifier = Modifier.height(verticalOffset)) // tweaking image offset

            McText(
                text = number,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        }
    }

}
