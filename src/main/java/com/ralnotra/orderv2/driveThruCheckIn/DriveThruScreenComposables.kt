/*
 * Holds a reusable composable lambda for the drive-thru check-in screen that shows the localized
 * drive_thru_text string, centered, at 20sp in the speedee_regular font.
 */
package com.ralnotra.orderv2.driveThruCheckIn

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.ralnotra.components.composables.McText
import com.ralnotra.mcdcoreapp.R

object DriveThruScreenComposables {

    /**
     * The modifier tags the text with DRIVE_THRU_OPT_DESCRIPTION's id for UI tests; as a val on an
     * object, every caller gets the same lambda.
     */
    val driveThruTextLambda : @Composable () -> Unit = {
        McText(
            text = stringResource(id = R.string.drive_thru_text),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.speedee_regular)),
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag(DriveThruAccessibilityIds.DRIVE_THRU_OPT_DESCRIPTION.id)
        )
    }


}
