/*
 * Draws the screen where a user chooses how to receive a pickup order, using data observed from a
 * PointOfDeliveryViewModel. PointOfDeliverySelectionScreen reads the view model's LiveData and
 * builds an OrderTracker header state. Inside an Overlay it lays out that header, an address row
 * (YoureAtAddress) and the option list (PointOfDeliverySelector), which draws one
 * PointOfDeliveryButton per option. Clicks are switched off while an overlay is visible. The back
 * key is routed by flowStep and overlay type, and lifecycle pause and resume events cancel and
 * continue the order flow on the view model.
 */
package com.ralnotra.orderv2.pointOfDeliverySelection

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralnotra.components.composables.McClickableText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.style.backgroundColor
import com.ralnotra.components.style.bodyFontFamily
import com.ralnotra.components.style.dividerColor
import com.ralnotra.components.style.textColor
import com.ralnotra.components.style.textSize
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.navigation.helpers.ComposableLifecycle
import com.ralnotra.orderv2.ui.component.overlays.Overlay
import com.ralnotra.orderv2.ui.component.overlays.OverlayType.NONE

/**
 * Top-level selection screen. flowStep 1 gives a header with only a close button. Any other value,
 * including null, gives back and close buttons. All navigation callbacks are optional except the
 * option click, which receives the Context and the chosen PointOfDelivery.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PointOfDeliverySelectionScreen(
    model: PointOfDeliveryViewModel = viewModel(),
    flowStep: Int? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onAddressClick: (() -> Unit)? = null,
    onPointOfDeliveryClick: (Context, PointOfDelivery) -> Unit
) {
    
    // Each observeAsState value supplies a start value until its LiveData emits: an empty list,
    // empty strings and NONE for the overlay.
    val pointsOfDelivery by model.pointOfDeliveryOptions.observeAsState(emptyList())
    val address by model.addressLine.observeAsState("")
    val subtitle by model.selectionText.observeAsState("")
    val overlayType by model.overlayLiveData.observeAsState(NONE)
    // deliveryTitle is read straight from the model rather than through observeAsState. It later
    // replaces the "%order" placeholder in the drive-thru description.
    val deliveryTitle = model.deliveryTitle


    // Checking for null first and then for 1 is the same as flowStep == 1. Both header states
    // disable their buttons unless overlayType is NONE, so the header ignores taps while an
    // overlay is shown.
    val state = if (flowStep != null && flowStep == 1) {
        OrderTracker.State(
            status = OrderTracker.Status.PICK_UP,
            leftButtonIcon = com.ralnotra.mcdcoreapp.R.drawable.close_black,
            leftButtonDescription = com.ralnotra.mcdcoreapp.R.string.close,
            leftButtonClickListener = onCloseClick,
            enabled = overlayType == NONE
        )
    } else {
        // In this branch the left slot is a back chevron wired to onBackClick, and close moves to
        // the right slot.
        OrderTracker.State(
            status = OrderTracker.Status.PICK_UP,
            leftButtonIcon = com.ralnotra.mcdcoreapp.R.drawable.back_chevron,
            leftButtonDescription = com.ralnotra.mcdcoreapp.R.string.back_button_desc,
            leftButtonClickListener = onBackClick,
            rightButtonIcon = com.ralnotra.mcdcoreapp.R.drawable.close_black,
            rightButtonDescription = com.ralnotra.mcdcoreapp.R.string.close,
            rightButtonClickListener = onCloseClick,
            enabled = overlayType == NONE
        )
    }
    // Overlay passes its own modifier and a visibility flag into the content. The flag, not
    // overlayType, decides whether the address row and the option list accept clicks.
    Overlay(type = overlayType, content = { modifier, overLayVisible ->
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier) {
                OrderTracker(state = state)
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .semantics {
                            // This spacer's semantics expose test tags as resource ids, so UI
                            // automation can find views by their testTag values.
                            testTagsAsResourceId = true
                        }
                )
            }

            // The row is drawn whenever the address is non-null. With the empty-string start value
            // it still appears, showing only the "you are at" prefix.
            address?.let { nc_address ->
                YoureAtAddress(
                    address = nc_address,
                    enabled = !overLayVisible,
                    onClick = onAddressClick,
                    modifier = modifier,
                )
            }

            // selectionText from the view model is passed as reopenTime. Closed options append it
            // after their description.
            PointOfDeliverySelector(
                pointsOfDelivery = pointsOfDelivery,
                orderText = deliveryTitle,
                reopenTime = subtitle,
                onPointOfDeliveryClick = onPointOfDeliveryClick,
                enabled = !overLayVisible,
            )
        }
    })


    // While an overlay is showing, back calls onCloseClick on flow step 1 and onBackClick
    // otherwise. If that callback is null, no handler is added here.
    if (overlayType != NONE) {
        if (flowStep != null && flowStep == 1) {
            onCloseClick?.let {
                BackHandler(
                    enabled = true,
                    onBack = onCloseClick,
                )
            }
        } else {
            onBackClick?.let {
                BackHandler(
                    enabled = true,
                    onBack = onBackClick,
                )
            }
        }

    } else {
        // With no overlay, this handler has an empty action, so the system back press is consumed
        // and does nothing.
        BackHandler(
            enabled = true,
            onBack = {})
    }


    val viewModel: PointOfDeliveryViewModel = model
    // Pausing the screen cancels the order flow on the view model, and resuming continues it. All
    // other lifecycle events are ignored.
    ComposableLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                viewModel.cancelOrderFlow()
            }
            Lifecycle.Event.ON_RESUME -> {
                viewModel.continueOrderFlow()
            }
            else -> {
                //Do Nothing
            }
        }
    }

}

/**
 * Full-height white column with a centered heading and then one button per option. An empty list
 * leaves only the heading.
 */
@Composable
fun PointOfDeliverySelector(
    pointsOfDelivery: List<PointOfDelivery>,
    modifier: Modifier = Modifier,
    onPointOfDeliveryClick: (Context, PointOfDelivery) -> Unit,
    orderText: String = "",
    reopenTime: String = "",
    enabled:Boolean = true
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        McText(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor())
                .padding(20.dp)
                .align(Alignment.CenterHorizontally)
                .testTag(R.string.choose_pickup_pod.toString()),
            text = stringResource(id = R.string.choose_pickup_pod),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColor(),
                fontStyle = FontStyle.Normal
            )
        )

        // Each button gets weight(1f), so the options split the height below the heading equally.
        // With three options, each takes one third.
        pointsOfDelivery.forEach { pointOfDelivery ->
            PointOfDeliveryButton(
                pointOfDelivery = pointOfDelivery,
                orderText = orderText,
                reopenTime = reopenTime,
                onClick = onPointOfDeliveryClick,
                enabled = enabled,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * One option row. The whole Box is clickable only while enabled, and a tap calls onClick with the
 * Context captured from LocalContext during composition.
 */
@Composable
fun PointOfDeliveryButton(
    pointOfDelivery: PointOfDelivery,
    modifier: Modifier = Modifier,
    orderText: String = "",
    reopenTime: String = "",
    onClick: (Context, PointOfDelivery) -> Unit,
    enabled:Boolean
) {

    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(enabled) {
                onClick(context, pointOfDelivery)
            }
    ) {
        // The Row receives the same modifier that was passed to the Box. In the list, that is the
        // weight modifier.
        Row(
            modifier = modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(end = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The option icon fills a third of the row width. Its title resource serves as the
            // content description, and closed options are drawn at half opacity.
            Image(
                painter = painterResource(id = pointOfDelivery.icon),
                contentDescription = stringResource(id = pointOfDelivery.title),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 5.dp, end = 5.dp)
                    .fillMaxWidth(0.33f).testTag(pointOfDelivery.title.toString()),
                alpha = if (pointOfDelivery.isClosed()) 0.5f else 1f
            )
            // The text column takes 82% of the width left after the icon, and the trailing chevron
            // gets what remains.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .fillMaxWidth(fraction = 0.82f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier.align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Closed options show a 25dp alert icon and a 3dp gap before the title.
                    if (pointOfDelivery.isClosed()) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_outage_alert_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(25.dp)
                                .align(Alignment.CenterVertically),
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(modifier = Modifier.size(3.dp))
                    }
                    McText(
                        modifier = Modifier.testTag(pointOfDelivery.title.toString()),
                        text = stringResource(id = pointOfDelivery.title),
                        textAlign = TextAlign.Start,
                        fontSize = dimensionResource(id = R.dimen.point_of_delivery_title_text_size).value.sp
                    )
                }

                // The description is chosen by option kind. In each case description holds a
                // string resource id, which is turned into an Int with toInt() and resolved.
                val description = when (pointOfDelivery) {
                    // For drive-thru, "%order" in the resolved text is replaced with orderText.
                    // For example, "Say %order at the speaker" with orderText "order 12" becomes
                    // "Say order 12 at the speaker".
                    PointOfDelivery.DRIVE_THRU -> {
                        pointOfDelivery.description?.let {
                            stringResource(id = it.toInt()).replace("%order", orderText)
                        }
                    }

                    // Every closed variant, whether it reopens later today or tomorrow, appends a
                    // space and reopenTime to its description. An empty reopenTime leaves a
                    // trailing space.
                    PointOfDelivery.DRIVE_THRU_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.DRIVE_THRU_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.IN_STORE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.IN_STORE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.CURBSIDE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.CURBSIDE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_REOPEN_TOMORROW -> {
                        pointOfDelivery.description?.let {
                            stringResource(id = it.toInt())
                        } + " " + reopenTime
                    }

                    else -> {
                        // Any other option shows its resolved description unchanged, or nothing if
                        // description is null.
                        pointOfDelivery.description?.let {
                            stringResource(id = it.toInt())
                        }
                    }
                }

                // The description line is skipped when it is null. Its test tag is the displayed
                // text itself.
                description?.let {
                    McText(
                        modifier = Modifier.testTag(it),
                        text = it,
                        textAlign = TextAlign.Start,
                        fontSize = dimensionResource(id = R.dimen.point_of_delivery_description_text_size).value.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

            }

            // The trailing chevron is 20dp high with 15dp of end padding and is cropped to fit.
            Image(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = "",
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .padding(start = 5.dp, end = 15.dp),
                contentScale = ContentScale.Crop,
            )
        }

        // A 1dp divider is pinned to the bottom of the Box, separating stacked options.
        Spacer(
            modifier = Modifier
                .background(dividerColor())
                .fillMaxWidth()
                .align(Alignment.BottomEnd)
                .height(1.dp)
        )
    }

}

/**
 * Preview that uses the default viewModel() and flow step 1, so the header shows only the close
 * button.
 */
@Preview
@Composable
fun PreviewPODSelectionScreen(
) {
    PointOfDeliverySelectionScreen(
        onPointOfDeliveryClick = {_,_ ->

        },
        flowStep = 1
    )
}

/**
 * Shows "you are at" followed by the address, plus a clickable "not here" link under it.
 */
@Composable
fun YoureAtAddress(
    address: String,
    modifier: Modifier = Modifier,
    enabled:Boolean,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        McText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(5.dp)
                .testTag(R.string.you_are_at.toString()),
            text = stringResource(id = R.string.you_are_at) + " " + address,
            textAlign = TextAlign.Center
        )

        // The link is always drawn as clickable, but a tap reaches onClick only when enabled is
        // true and onClick is non-null.
        McClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(R.string.not_here.toString()),
            text = stringResource(id = R.string.not_here),
            style = TextStyle(
                fontFamily = bodyFontFamily(),
                fontSize = textSize(),
                textAlign = TextAlign.Center
            ),
            onClick = {
                if(enabled) {
                    onClick?.invoke()
                }
            }
        )
    }
}
