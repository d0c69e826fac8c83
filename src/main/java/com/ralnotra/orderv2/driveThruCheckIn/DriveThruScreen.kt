/*
 * Renders a Compose drive-thru check-in screen that shows a pickup code in large type beneath a
 * speaker image, with a close bar on top and an optional help link below. driveThruScreen stacks
 * topBarSurface, codePresenterSurface and, when a help callback is given, clickableTextSurface in
 * one white, horizontally centred column. The close callback feeds both the top bar's left button
 * and the system back gesture, and null callbacks drop those behaviours.
 */
package com.ralnotra.orderv2.driveThruCheckIn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.style.linkTextColor
import com.ralnotra.mcdcoreapp.R

/**
 * The same string serves as the visible text and as the accessibility click label. The NEED_HELP
 * test tag lets UI automation find the link.
 */
@Composable
public fun clickableTextSurface(onClick: () -> Unit) {
    Surface(
        modifier = Modifier.padding(top = 100.dp),
    ) {
        McText(
            text = stringResource(id = R.string.order_help_need_help_button_title),
            modifier = Modifier
                .clickable(onClickLabel = stringResource(id = R.string.order_help_need_help_button_title), onClick = onClick)
                .testTag(DriveThruAccessibilityIds.NEED_HELP.id),
            color = linkTextColor()
        )
    }
}

/**
 * The image takes 70% of the available width and 40% of the available height. The code below it is
 * set at 60 sp in the bold brand font.
 */
@Composable
public fun codePresenterSurface(pickUpCode: String) {
    Surface(modifier = Modifier.padding(top = 20.dp)) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Image(
                painter = painterResource(id = R.drawable.drive_thru_lg),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .fillMaxHeight(0.4f)
                    .testTag(DriveThruAccessibilityIds.SPEAKER_IMAGE.id),
            )
            // Adds 80 dp of horizontal and 10 dp of vertical padding, which separates the image
            // from the code.
            textSurface()
            Box(contentAlignment = Alignment.TopStart) {
                // This child's align(TopCenter) overrides the Box's TopStart alignment.
                McText(
                    text = pickUpCode,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag(DriveThruAccessibilityIds.ORDER_CODE.id),
                    fontSize = 60.sp,
                    fontFamily = FontFamily(Font(R.font.speedee_bold))
                )
            }
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId, which is applied below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun driveThruScreen(
    pickUpCode: String,
    needHelpAction: (() -> Unit)? = null,
    closeAction: (() -> Unit)? = null
) {
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                // Exposes the test tags as resource ids for UI automation.
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // If closeAction is null, the top bar still gets a null click listener and no back
            // handler is registered.
            topBarSurface(closeAction)
            codePresenterSurface(pickUpCode)
            // If needHelpAction is null, the help link is left out entirely rather than shown
            // disabled.
            needHelpAction?.let { clickableTextSurface(it) }
        }
    }
}

/**
 * Passes a sample code and no-op lambdas so that every optional part of the screen is drawn.
 */
@Composable
internal fun driveThruScreenPreview() {
    driveThruScreen(
        pickUpCode = "TU81",
        needHelpAction = {},
        closeAction = {},
    )
}

@Composable
public fun textSurface() {
    Surface(
        modifier = Modifier
            .padding(
                horizontal = 80.dp,
                vertical = 10.dp
            ),
    ) {
    }
}

@Composable
public fun topBarSurface(onClose: (() -> Unit)?) {
    // The status is fixed to PICK_UP, and onClose is wired as the left close button's listener.
    OrderTracker(
        state = OrderTracker.State(
            status = OrderTracker.Status.PICK_UP,
            leftButtonIcon = R.drawable.close_black,
            leftButtonDescription = R.string.close,
            leftButtonClickListener = onClose,
            enabled = true
        )
    )

    // When onClose is null, no handler is registered, so a back press keeps its default behaviour.
    if (onClose != null) {
        BackHandler(enabled = true, onBack = onClose)
    }
}
