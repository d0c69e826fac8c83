/*
 * Draws a full-height white screen for when there is no network: an image, a bold centred
 * headline, a description and a tappable retry row, stacked top to bottom. NoWiFry lays these out
 * in a Column and hands its callback unchanged to RetryButton, which calls it when its row is
 * tapped. Text, images and colours come from resources and shared style functions.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.AppText
import com.ralnotra.components.style.actionColor
import com.ralnotra.components.style.bodyFontFamily
import com.ralnotra.components.style.headlineTextSize
import com.ralnotra.orderv2.R

@Composable
fun NoWiFry(modifier: Modifier = Modifier, networkErrorClick: () -> Unit) {
    // The caller's modifier is applied first, then the column fills the available height with an
    // opaque white background.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(Color.White)
    ) {
        // The 150dp top padding pushes the image down from the top edge before the text follows.
        Image(
            painter = painterResource(id = R.drawable.no_wifi_fries_box),
            contentDescription = "No Internet",
            modifier = Modifier.padding(top = 150.dp).fillMaxWidth()
        )

        AppText(
            text = stringResource(id = R.string.no_wifi_newline),
            modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
            color = colorResource(id = R.color.more_landing_text_color),
            fontSize = headlineTextSize(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // Unlike the headline, this text is not given full width: the 40dp side insets keep it off
        // the edges and TextAlign.Center centres its lines within its own width.
        AppText(
            text = stringResource(id = R.string.no_wifi_description),
            modifier = Modifier.padding(top = 11.dp, start = 40.dp, end = 40.dp),
            color = colorResource(id = R.color.more_landing_text_color),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = bodyFontFamily()
            )
        )

        RetryButton(networkErrorClick = networkErrorClick)
    }
}

@Composable
fun RetryButton(networkErrorClick: () -> Unit, modifier: Modifier = Modifier) {
    // The click is added after padding and fillMaxWidth, so the tap target is the full-width row
    // below the 40dp gap; a tap inside that gap does not trigger the retry.
    Row(
        modifier = modifier
            .padding(top = 40.dp)
            .fillMaxWidth()
            .clickable { networkErrorClick() },
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon is tinted with the same actionColor as the label, and its 2dp end padding plus
        // the label's 5dp start padding give a 7dp gap between them.
        Image(
            painter = painterResource(id = R.drawable.refresh_icon_witharrow),
            contentDescription = "Refresh",
            colorFilter = ColorFilter.tint(color = actionColor()),
            modifier = Modifier.padding(end = 2.dp)
        )

        AppText(
            text = stringResource(id = R.string.try_again_android),
            modifier = Modifier.padding(start = 5.dp),
            color = actionColor(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
