/*
 * Draws a three-step order progress bar with optional icon buttons at each end, all driven by one
 * OrderTracker.State. OrderTracker lays out a Row of left button, tracker body and right button.
 * The body is a ConstraintLayout in which TrackerTextViews places the three step labels and
 * TrackerGraphics draws circles and dividers beneath them. Both share the same three label
 * references, so the graphics anchor to the text. The status decides which step is bold and
 * enlarged, and colours fill from left to right up to that step.
 */
package com.ralnotra.components.composables

import androidx.annotation.IntRange
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.components.style.ActiveStepColor
import com.ralnotra.components.style.CurrentStepIndicatorSize
import com.ralnotra.components.style.DividerHorizontalPadding
import com.ralnotra.components.style.DividerThickness
import com.ralnotra.components.style.InactiveStepColor
import com.ralnotra.components.style.OptionalButtonSize
import com.ralnotra.components.style.StepIndicatorSize
import com.ralnotra.components.style.TrackerContentPadding
import com.ralnotra.components.style.TrackerPadding
import com.ralnotra.components.style.TrackerTextSize
import com.ralnotra.mcdcoreapp.R

/**
 * Groups the tracker's enum and state type; the class has no members of its own.
 */
class OrderTracker {
    /**
     * Order matters: the graphics treat PLACE_ORDER as step one, GO_TO_MCDONALDS as step two and
     * PICK_UP as step three, and colour every step up to the current one as active.
     */
    enum class Status {
        PLACE_ORDER,
        GO_TO_MCDONALDS,
        PICK_UP,
    }

    /**
     * A side button is drawn only when its icon, description and click listener are all non-null;
     * icon and description are resource ids. Null step test tags fall back to "step_1", "step_2"
     * and "step_3", and enabled is passed to both buttons.
     */
    data class State(
        val status: Status,
        val leftButtonIcon: Int? = null,
        val leftButtonDescription: Int? = null,
        val leftButtonClickListener: (() -> Unit)? = null,
        val leftButtonTestTag: String? = null,
        val rightButtonIcon: Int? = null,
        val rightButtonDescription: Int? = null,
        val rightButtonClickListener: (() -> Unit)? = null,
        val rightButtonTestTag: String? = null,
        val placeOrderTestTag: String? = null,
        val goToMcDTestTag: String? = null,
        val pickUpTestTag: String? = null,
        var enabled: Boolean = true,
    )
}

/**
 * Weights split the Row's inner width 1:8:1 among the children that are actually drawn. With both
 * buttons shown in 300dp, the body gets 240dp; with no buttons it is the only weighted child and
 * takes all the remaining width.
 */
@Composable
internal fun OrderTracker(
    state: OrderTracker.State,
    modifier: Modifier = Modifier,
) {
    val localContext = LocalContext.current

    // These three labels feed only the body's combined semantics text; TrackerTextViews reads the
    // same ids again for the visible labels.
    val orderSummaryPlaceOrder = localContext.getString(R.string.order_summary_place_order)
    val homeGoToMcD = localContext.getString(R.string.home_go_to_mcd)
    val progressTrackerPickUp = localContext.getString(R.string.progress_tracker_pickup)

    // Background comes before padding, so the white fill also covers the padded margin.
    Row(
        modifier = modifier
            .background(Color.White)
            .padding(TrackerPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OptionalButton(
            icon = state.leftButtonIcon,
            modifier = Modifier.weight(1f),
            iconDescription = state.leftButtonDescription,
            onClick = state.leftButtonClickListener,
            testTag = state.leftButtonTestTag,
            enabled = state.enabled
        )
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TrackerContentPadding)
                .weight(8f)
                .semantics(mergeDescendants = false) {
                    // Exposes all three step labels joined with ", " as the body's text. Because
                    // mergeDescendants is false, each step label keeps its own semantics node with
                    // the richer description built in TrackerText.
                    text =
                        AnnotatedString("$orderSummaryPlaceOrder, $homeGoToMcD, $progressTrackerPickUp")
                }
        ) {
            // The second reference is handed on as the middle step's label reference;
            // TrackerGraphics creates its own references for circles and dividers.
            val (start, divider1, end) = createRefs()
            // Both calls share these references, and every circle is positioned relative to a
            // label reference, so moving a label also moves its circle.
            TrackerTextViews(state, start, divider1, end)
            TrackerGraphics(state.status, start, divider1, end)
        }
        OptionalButton(
            icon = state.rightButtonIcon,
            modifier = Modifier.weight(1f),
            iconDescription = state.rightButtonDescription,
            onClick = state.rightButtonClickListener,
            testTag = state.rightButtonTestTag,
            enabled = state.enabled
        )
    }
}

/**
 * Renders nothing unless icon, iconDescription and onClick are all present, and in that case the
 * Row slot and its weight disappear. Without a testTag the button is tagged "slide_back",
 * whichever side it is on.
 */
@Composable
private fun OptionalButton(
    modifier: Modifier = Modifier,
    icon: Int?,
    iconDescription: Int?,
    testTag: String?,
    onClick: (() -> Unit)? = null,
    enabled: Boolean
) {
    if (icon != null && iconDescription != null && onClick != null) {
        // The caller's modifier carries the Row weight; the fixed size and the test tag are added
        // after it.
        IconButton(
            onClick = onClick,
            modifier = modifier
                .size(OptionalButtonSize)
                .testTag(testTag ?: "slide_back"),
            enabled = enabled
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = iconDescription)
            )
        }
    }
}

/**
 * Places the three labels as a horizontal chain: each label's end links to the next label's start,
 * the outer ends link to the parent, and every top aligns to the parent top. Exactly one label has
 * current set, the one matching state.status.
 */
@Composable
private fun ConstraintLayoutScope.TrackerTextViews(
    state: OrderTracker.State,
    stepOneRef: ConstrainedLayoutReference,
    stepTwoRef: ConstrainedLayoutReference,
    stepThreeRef: ConstrainedLayoutReference
) {

    TrackerText(
        text = stringResource(R.string.order_summary_place_order),
        modifier = Modifier.constrainAs(stepOneRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(stepTwoRef.start)
        },
        testTag = state.placeOrderTestTag ?: "step_1",
        step = 1,
        current = state.status == OrderTracker.Status.PLACE_ORDER
    )
    TrackerText(
        text = stringResource(R.string.home_go_to_mcd),
        modifier = Modifier.constrainAs(stepTwoRef) {
            top.linkTo(parent.top)
            start.linkTo(stepOneRef.end)
            end.linkTo(stepThreeRef.start)
        },
        testTag = state.goToMcDTestTag ?: "step_2",
        step = 2,
        current = state.status == OrderTracker.Status.GO_TO_MCDONALDS
    )
    TrackerText(
        text = stringResource(R.string.progress_tracker_pickup),
        modifier = Modifier.constrainAs(stepThreeRef) {
            top.linkTo(parent.top)
            start.linkTo(stepTwoRef.end)
            end.linkTo(parent.end)
        },
        testTag = state.pickUpTestTag ?: "step_3",
        step = 3,
        current = state.status == OrderTracker.Status.PICK_UP
    )
}

/**
 * Shows one step label, bold when current, and sets its semantics text to a spoken description
 * built from the label, a current marker and the step's state text.
 */
@Composable
private fun TrackerText(
    text: String,
    modifier: Modifier,
    testTag: String,
    @IntRange(from = 1, to = 3) step: Int,
    current: Boolean
) {
    val localContext = LocalContext.current
    // Appends the label, then ", " plus the current string only when current, then ", " plus the
    // state string for the step number. For example, step 2 as current gives label, current string
    // and state-two string, separated by commas. A step outside 1 to 3 adds nothing after the last
    // separator.
    val contentDescription = StringBuilder().apply {
        append(text)
        if (current) {
            append(", ")
            append(localContext.getString(R.string.progress_tracker_current))
        }
        append(", ")
        when (step) {
            1 -> append(localContext.getString(R.string.progress_tracker_state_one))
            2 -> append(localContext.getString(R.string.progress_tracker_state_two))
            3 -> append(localContext.getString(R.string.progress_tracker_state_three))
        }
    }

    // defaultMinSize comes before the caller's constrainAs modifier and gives each label at least
    // TextHeight. Because the middle circle is anchored to the middle label's bottom, this height
    // also sets how far down the circles sit.
    McText(
        text = text,
        modifier = Modifier
            .defaultMinSize(
                minHeight = TextHeight
            )
            .then(modifier)
            .testTag(testTag)
            .semantics(mergeDescendants = true) {
                // With mergeDescendants true, this node takes in the text's semantics and its text
                // is set to the built description.
                this.text = AnnotatedString(contentDescription.toString())
            },
        textAlign = TextAlign.Center,
        fontSize = TrackerTextSize,
        fontWeight = if (current) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
    )
}

/**
 * Minimum label height used by TrackerText.
 */
private val TextHeight = 125.dp

/**
 * Draws three circles joined by two dividers beneath the labels. The middle circle is anchored
 * between the middle label's bottom and the parent bottom, so it centres in the space under the
 * labels. The outer circles link their top and bottom to the middle circle, which puts them on the
 * same centre line even when one uses the larger current-step size, and each is centred
 * horizontally under its own label.
 */
@Composable
private fun ConstraintLayoutScope.TrackerGraphics(
    status: OrderTracker.Status,
    stepOneRef: ConstrainedLayoutReference,
    stepTwoRef: ConstrainedLayoutReference,
    stepThreeRef: ConstrainedLayoutReference
) {
    val (stepOneCircle, stepOneDivider, stepTwoCircle, stepTwoDivider, stepThreeCircle) = createRefs()

    // Step 1 PLACE ORDER Circle
    Canvas(
        modifier = Modifier
            .constrainAs(stepOneCircle) {
                start.linkTo(stepOneRef.start)
                top.linkTo(stepTwoCircle.top)
                end.linkTo(stepOneRef.end)
                bottom.linkTo(stepTwoCircle.bottom)
            }
            .size(
                if (status == OrderTracker.Status.PLACE_ORDER) {
                    // The current step's circle uses CurrentStepIndicatorSize and the others use
                    // StepIndicatorSize; each circle repeats this rule for its own status.
                    CurrentStepIndicatorSize
                } else {
                    StepIndicatorSize
                }
            )
    ) {
        // Step one is always drawn active, since every status is at or past it.
        drawCircle(
            color = ActiveStepColor
        )
    }

    // Divider between step one and two
    Divider(
        modifier = Modifier
            .constrainAs(stepOneDivider) {
                start.linkTo(stepOneCircle.end)
                top.linkTo(stepOneCircle.top)
                bottom.linkTo(stepOneCircle.bottom)
                end.linkTo(stepTwoCircle.start)
                // fillToConstraints stretches the divider across the gap between the two circles'
                // edges, and the horizontal padding keeps it from touching them.
                width = Dimension.fillToConstraints
            }
            .padding(horizontal = DividerHorizontalPadding),
        color = if (status == OrderTracker.Status.PLACE_ORDER) {
            // With PLACE_ORDER this first link stays inactive; with GO_TO_MCDONALDS or PICK_UP it
            // is active.
            InactiveStepColor
        } else {
            ActiveStepColor
        },
        thickness = DividerThickness
    )

    // Step 2 GO TO MCDONALDS Circle
    Canvas(
        modifier = Modifier
            .constrainAs(stepTwoCircle) {
                start.linkTo(stepTwoRef.start)
                top.linkTo(stepTwoRef.bottom)
                bottom.linkTo(parent.bottom)
                end.linkTo(stepTwoRef.end)
            }
            .size(
                if (status == OrderTracker.Status.GO_TO_MCDONALDS) {
                    CurrentStepIndicatorSize
                } else {
                    StepIndicatorSize
                }
            )
    ) {
        // Active once the order has reached step two, which means GO_TO_MCDONALDS or PICK_UP.
        drawCircle(
            color = if (status == OrderTracker.Status.GO_TO_MCDONALDS || status == OrderTracker.Status.PICK_UP) {
                ActiveStepColor
            } else {
                InactiveStepColor
            }
        )
    }

    // Divider between step two and three
    Divider(
        modifier = Modifier
            .constrainAs(stepTwoDivider) {
                start.linkTo(stepTwoCircle.end)
                top.linkTo(stepTwoCircle.top)
                bottom.linkTo(stepTwoCircle.bottom)
                end.linkTo(stepThreeCircle.start)
                width = Dimension.fillToConstraints
            }
            .padding(horizontal = DividerHorizontalPadding),
        color = if (status == OrderTracker.Status.PICK_UP) {
            // Only PICK_UP lights the second link, so with GO_TO_MCDONALDS the bar is active up to
            // the middle circle and inactive after it.
            ActiveStepColor
        } else {
            InactiveStepColor
        },
        thickness = DividerThickness
    )

    // Step 3 PICK UP Circle
    Canvas(
        modifier = Modifier
            .constrainAs(stepThreeCircle) {
                start.linkTo(stepThreeRef.start)
                top.linkTo(stepTwoCircle.top)
                bottom.linkTo(stepTwoCircle.bottom)
                end.linkTo(stepThreeRef.end)
            }
            .size(
                if (status == OrderTracker.Status.PICK_UP) {
                    CurrentStepIndicatorSize
                } else {
                    StepIndicatorSize
                }
            )
    ) {
        // Active only on the last step; for PLACE_ORDER and GO_TO_MCDONALDS the whole right side
        // stays inactive.
        drawCircle(
            color = if (status == OrderTracker.Status.PICK_UP) {
                ActiveStepColor
            } else {
                InactiveStepColor
            }
        )
    }
}

/**
 * Sample at step one with only a left back button, so the right slot renders nothing.
 */
@Composable
private fun PlaceOrderPreview() {
    OrderTracker(
        state = OrderTracker.State(
            status = OrderTracker.Status.PLACE_ORDER,
            leftButtonIcon = R.drawable.back_chevron,
            leftButtonDescription = R.string.back_button_desc,
            leftButtonClickListener = {},
        )
    )
}

/**
 * Sample at step two with no button fields set, so neither side button is drawn and the body takes
 * the full width.
 */
@Composable
private fun GoToMcDonaldsPreview() {
    OrderTracker(
        state = OrderTracker.State(
            status = OrderTracker.Status.GO_TO_MCDONALDS,
        )
    )
}

/**
 * Sample at step three with a left close button only.
 */
@Composable
private fun PickupPreviewPodLevelOne() {
    OrderTracker(
        state = OrderTracker.State(
            status = OrderTracker.Status.PICK_UP,
            leftButtonIcon = R.drawable.close_black,
            leftButtonDescription = R.string.close,
            leftButtonClickListener = {},
        )
    )
}

/**
 * Sample at step three with a left back button and a right close button, filling all three Row
 * slots.
 */
@Composable
private fun PickupPreviewPodLevelTwo() {
    OrderTracker(
        state = OrderTracker.State(
            status = OrderTracker.Status.PICK_UP,
            leftButtonIcon = R.drawable.back_chevron,
            leftButtonDescription = R.string.back_button_desc,
            leftButtonClickListener = {},
            rightButtonIcon = R.drawable.close_black,
            rightButtonDescription = R.string.close,
            rightButtonClickListener = {}
        )
    )
}
