/*
 * Builds the in-store check-in confirmation screen as a composable lambda stored in an object. The
 * lambda takes no parameters. It stacks two localized texts in a full-width column with 15 dp
 * padding, top-aligned and centered horizontally, with a 10 dp spacer between them. Each text has
 * a test tag from InStoreCheckInAccessibilityIds so UI tests can find it.
 */
package com.ralnotra.orderv2.inStoreCheckIn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.mcdcoreapp.R

object CheckInScreenComposables {
    val screenLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header centers its own wrapped lines with TextAlign.Center, because the column's
            // CenterHorizontally only positions the text box, not the lines inside it.
            Text(
                text = stringResource(id = R.string.order_lobby_confirm_screen_header),
                modifier = Modifier.testTag(InStoreCheckInAccessibilityIds.LOOK_FOR_ORDER_NUMBER.id),
                style = TextStyle(
                    fontSize = 25.sp,
                    fontFamily = FontFamily(Font(R.font.speedee_light)),
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(10.dp))

            // This body text sets no textAlign, so its wrapped lines keep the default start
            // alignment even though the column centers the box.
            Text(
                text = stringResource(id = R.string.lobby_cashless_confirmation_view_message),
                modifier = Modifier.testTag(InStoreCheckInAccessibilityIds.PREPARING_ORDER.id),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.speedee_light))
                )
            )
        }
    }
}
