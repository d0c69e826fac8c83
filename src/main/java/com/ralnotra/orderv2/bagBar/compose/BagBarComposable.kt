/*
 * Draws a bag bar fed by BagBarViewModel. BagBarComposable starts the model's observe call, reads
 * five LiveData values as Compose state and passes them to bottomBarComposable, which lays out a
 * clickable 49dp strip and a bag icon inside a 60dp box. A click on the bar calls the caller's
 * onClicked directly, unless cartOnlyFci is true: then it first raises MealReopenAlert, whose
 * confirm button calls onClicked and whose cancel or dismiss hides it again. The strip shows
 * either a reopen link or a timed 'added to your bag' then 'checkout now' sequence, plus an error
 * icon while totalizationPending is true.
 */
package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.AppText
import com.ralnotra.components.style.badgeTextColor
import com.ralnotra.components.style.bagBarBackgroundColor
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.bagBar.BagBarViewModel
import com.ralnotra.orderv2.bagBar.util.BagBarAccessibilityIds
import com.ralnotra.orderv2.orderDetailsReceipt.compose.DialogButton
import com.ralnotra.orderv2.orderDetailsReceipt.compose.DialogText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each observeAsState starts from its given initial value (false or 0) until the LiveData emits,
 * so the first frame shows no badge, no error icon and no reopen link.
 */
@Composable
fun BagBarComposable(
    modifier: Modifier = Modifier,
    model: BagBarViewModel = hiltViewModel(),
    onClicked: () -> Unit = {}
) {
    // Read here rather than inside the effect, because LocalLifecycleOwner.current is a
    // composition local and can only be read during composition, not from the effect's suspend
    // block.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so observe runs once while this composable stays in composition, using
    // the lifecycle owner present at that time.
    LaunchedEffect(Unit) {
        model.observe(lifecycleOwner)
    }
    // shouldShow reaches BagIcon and checkOutNowText as the key of their LaunchedEffects, so each
    // change of its value reruns both animations.
    val animating by model.shouldShow.observeAsState(false)
    val quantity by model.itemCount.observeAsState(0)
    val totalizationFailed by model.totalizationPending.observeAsState(false)
    val showQuantityBadge by model.hasItems.observeAsState(false)
    val canBeReopened by model.cartOnlyFci.observeAsState(false)
    // remember keeps the flag across recompositions, but it starts again as false if this
    // composable leaves composition.
    val showMealReopenWarning = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The dialog needs both cartOnlyFci and the flag, so the flag keeps its value while
        // cartOnlyFci hides the dialog.
        if (canBeReopened && showMealReopenWarning.value) {
            // Confirming calls the caller's onClicked without clearing the flag; only cancel or
            // dismiss sets it back to false.
            MealReopenAlert(
                modifier = Modifier.align(Alignment.Center), onReopenBtnClicked = onClicked,
                onCancelBtnClicked = {
                    showMealReopenWarning.value = false
                }
            )
        }
        bottomBarComposable(
            quantity = quantity,
            showQuantity = showQuantityBadge,
            showFailedIcon = totalizationFailed,
            showAddedToBag = animating,
            isEditable = canBeReopened,
            onClicked = {
                if (canBeReopened) {
                    // When the order can be reopened, a bar click only raises the dialog, and the
                    // caller hears of it only through the dialog's confirm button.
                    showMealReopenWarning.value = true
                } else {
                    onClicked()
                }
            })
    }
}


// bagbar UI Component
@Composable
private fun bottomBarComposable(
    modifier: Modifier = Modifier,
    quantity: Int = 2,
    showQuantity: Boolean,
    showFailedIcon: Boolean = true,
    showAddedToBag: Boolean = false,
    isEditable: Boolean = false,
    onClicked: () -> Unit = {}
) {
    // The 60dp outer box holds the 49dp strip aligned to the bottom, leaving 11dp above it, so the
    // bag icon row, aligned to the top end, starts above the strip's top edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp)
                .align(Alignment.BottomCenter)
                .clickable {
                    onClicked()
                }
                .testTag(BagBarAccessibilityIds.BAG_BAR.id),
            color = bagBarBackgroundColor,
        ) {
            // The 80dp end padding keeps the text and the error icon out of the right-hand area
            // where the bag icon sits.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 80.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Only one of the two texts is shown: the reopen link when the order is editable,
                // otherwise the animated confirmation and checkout sequence.
                Box(contentAlignment = Alignment.CenterStart) {
                    if (isEditable) {
                        clickableText(
                            modifier = Modifier.padding(start = 24.dp),
                            text = R.string.bag_bar_reopen_your_order,
                            onClicked = { onClicked() }
                        )
                    } else {
                        checkOutNowText(
                            visible = showAddedToBag,
                            onClicked = { onClicked() }
                        )
                    }
                }
                if (showFailedIcon) {
                    FailedIcon()
                }
            }
        }

        // the bag icon sits above the bar at the top end
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopEnd)
        ) {
            // BagIcon's isEditable receives showAddedToBag, not the editable flag, so its shrink
            // effect is keyed on shouldShow.
            BagIcon(
                quantity = quantity,
                showQuantity = showQuantity,
                isEditable = showAddedToBag
            )
        }
    }
}

@Composable
private fun BagIcon(
    modifier: Modifier = Modifier,
    quantity: Int = 20,
    showQuantity: Boolean = true,
    isEditable: Boolean = false
) {
    // Starts at 1.15, so the icon is first drawn enlarged and the effect below runs it down to 1.
    var gratifyingAnimatedScale by remember { mutableStateOf(1.15f) }


    // shrink the bag back to its normal size whenever the key changes
    LaunchedEffect(isEditable) {
        // Runs over 2000ms from the current value; if the key changes mid-run, this run is
        // cancelled and the new one continues from the partly shrunk scale, for example from 1.07
        // down to 1.
        animate(gratifyingAnimatedScale, 1f, animationSpec = tween(2000)) { value, _ ->
            gratifyingAnimatedScale = value
        }
    }


    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 23.dp
            )
    ) {

        // the bag icon
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            Image(
                painter = painterResource(id = R.drawable.ic_mac_bag),
                contentDescription = "",
                modifier = Modifier.scale(gratifyingAnimatedScale)
            )

            // quantity badge
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 4.dp)
                    .offset(x = (-9).dp)
            ) {
                // The Row stays even when the badge is hidden, so the badge's place is fixed: top
                // start of the icon box, 4dp down and 9dp to the left of its edge.
                if (showQuantity) {
                    quantityBadge(quantity)
                }
            }
        }
    }

}

@Composable
private fun quantityBadge(quantity: Int = 1) {
    // The box is a fixed 18dp with a 15dp corner radius, which is more than half the side, so it
    // draws as a circle; it does not grow with the length of the number.
    Surface(
        modifier = Modifier.size(18.dp),
        shape = RoundedCornerShape(15.dp),
        color = colorResource(id = R.color.bottom_bag_quantity_bg),
    ) {
        Box {
            AppText(
                text = quantity.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .testTag(BagBarAccessibilityIds.ITEM_COUNT.id),
                color = badgeTextColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Timeline after each run, measured from the start of the effect: wait until 500ms, fade the
 * confirmation in until 1000ms, hold until 2500ms, fade it out until 2700ms, wait until 3000ms,
 * then fade the link in over 500ms while it slides in over 200ms. The effect also runs on first
 * composition and whether visible turns true or false, since the key's value is never read.
 */
@Composable
private fun checkOutNowText(
    visible: Boolean,
    onClicked: () -> Unit
) {
    // Alpha of the 'added to your bag' text, starting hidden at 0.
    var gratifyingText by remember { mutableStateOf(0f) }
    var checkOutAlpha by remember { mutableStateOf(0f) }
    // The offset lambda reads this as pixels, so the link starts 500px to the left. Once this
    // value reaches 0 and checkOutAlpha reaches 1, both stay there, so later runs replay only the
    // confirmation text.
    val animatedOffset = remember { Animatable(-500f) }
    var offset by remember { mutableStateOf(0.dp) }

    // fade the confirmation text in and out, then bring in the checkout link
    LaunchedEffect(key1 = visible) {
        delay(500L)
        animate(gratifyingText, 1f, animationSpec = tween(500)) { value, _ ->
            gratifyingText = value
        }

        delay(1500L)
        animate(gratifyingText, 0f, animationSpec = tween(200)) { value, _ ->
            gratifyingText = value
        }

        delay(300L)

        // The two launches let the fade and the slide run together; cancelling the effect on a key
        // change also cancels both children.
        launch {
            animate(checkOutAlpha, 1f, animationSpec = tween(500)) { value, _ ->
                checkOutAlpha = value
            }
        }
        // Set without animation at the moment the slide starts, matching the 24dp start padding of
        // the confirmation text.
        offset = 24.dp
        launch {
            animatedOffset.animateTo(0f, animationSpec = tween(200))
        }
    }

    // This text and the link below are siblings in the parent Box with CenterStart alignment, so
    // they overlap in one spot and their alphas decide which one is seen.
    AppText(
        text = stringResource(R.string.bag_bar_added_to_your_bag),
        modifier = Modifier
            .alpha(gratifyingText)
            .padding(start = 24.dp)
            .testTag(BagBarAccessibilityIds.ADDED_TO_BAG.id),
    )
    // The offset lambda reads animatedOffset during layout, so the slide moves the link without
    // recomposing; toInt truncates the pixel value.
    clickableText(
        modifier = Modifier
            .alpha(checkOutAlpha)
            .offset { IntOffset(animatedOffset.value.toInt(), 0) }
            .padding(start = offset),
        text = R.string.bag_bar_checkout_now,
        onClicked = { onClicked() }
    )
}

@Composable
private fun clickableText(
    modifier: Modifier = Modifier,
    text: Int,
    onClicked: () -> Unit = {}
) {
    // The whole row, text and arrow, is a single click target.
    Row(
        modifier = modifier.clickable {
            onClicked()
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the reopen link and the checkout link go through this composable, so both carry the
        // CHECK_OUT_NOW test tag.
        AppText(
            text = stringResource(id = text),
            modifier = Modifier
                .padding(end = 4.dp)
                .testTag(BagBarAccessibilityIds.CHECK_OUT_NOW.id),
        )
        Icon(
            painter = painterResource(id = R.drawable.checkout_arrow),
            contentDescription = "",
            modifier = Modifier.size(12.dp)
        )
    }
}

/**
 * SpaceBetween places this icon at the far end of the strip's row, just before the 80dp end
 * padding.
 */
@Composable
private fun FailedIcon() {
    val painter = painterResource(id = R.drawable.loyalty_delivery_error_icon)
    Icon(
        painter = painter,
        contentDescription = stringResource(R.string.accessibility_error)
    )
}

@Composable
private fun MealReopenAlert(
    modifier: Modifier = Modifier,
    onReopenBtnClicked: () -> Unit = {},
    onCancelBtnClicked: () -> Unit = {}
) {
    // onDismissRequest reuses the cancel handler, so tapping outside the dialog or pressing back
    // hides it the same way Cancel does, through the caller's flag.
    AlertDialog(
        modifier = modifier.padding(vertical = 30.dp),
        onDismissRequest = { onCancelBtnClicked() },
        title = {
            DialogText(
                modifier = modifier
                    .testTag(BagBarAccessibilityIds.DIALOG_TITLE.id)
                    .padding(top = 15.dp),
                title = stringResource(R.string.reorder_alert_title),
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            DialogText(
                modifier = modifier
                    .testTag(BagBarAccessibilityIds.DIALOG_TEXT.id),
                title = stringResource(R.string.foundational_pending_order_alert_message),
            )
        },
        confirmButton = {
            DialogButton(
                modifier = modifier
                    .testTag(BagBarAccessibilityIds.DIALOG_REOPEN_BUTTON.id),
                onButtonClicked = { onReopenBtnClicked() },
                text = stringResource(R.string.reorder_alert_pos_btn),
            )
        },
        dismissButton = {
            DialogButton(
                modifier = modifier
                    .testTag(BagBarAccessibilityIds.DIALOG_CANCEL_BUTTON.id),
                onButtonClicked = { onCancelBtnClicked() },
                text = stringResource(R.string.cancel),
            )
        },
        shape = RectangleShape,
        backgroundColor = Color.White,
    )
}


/**
 * The bar uses bottomBarComposable's defaults: quantity 2, failed icon shown, not editable, so the
 * checkout sequence plays under the dialog.
 */
@Preview(device = Devices.PIXEL_4, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MealReopenPreview() {
    Box {
        MealReopenAlert(
            modifier = Modifier.align(Alignment.Center)
        )

        bottomBarComposable(
            modifier = Modifier.align(Alignment.BottomEnd),
            showQuantity = true
        )
    }
}
