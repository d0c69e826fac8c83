/*
 * Draws a two-option toggle: a white rounded track with both labels and, above it, a bordered
 * thumb that covers one half and shows the selected label. The thumb's position and selection live
 * in a swipeable state whose two anchors are the left and right halves of the measured width.
 * Drags and taps both ask the caller's onSwitch callback first, and the thumb moves only when it
 * returns true. Two composables render the toggle with a callback that always accepts and one that
 * always refuses, and a two-value enum holds the selection.
 */
package com.ralnotra.components.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.ralnotra.components.style.toggleTextSize
import com.ralnotra.components.style.toggleThumbColor
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Holds the toggle composable in a companion object, so callers use it without an instance, while
 * the two sample composables below need one.
 */
class ToggleButtonUI {
    companion object {
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun toggleButton(
            leftText: String,
            rightText: String,
            currentState: ToggleState,
            modifier: Modifier = Modifier,
            leftTextId: String,
            rightTextId: String,
            onSwitch: (ToggleState) -> Boolean
        ) {
            // Tied to this composable's lifetime and used to run the tap animation, because
            // animateTo suspends and cannot be called from a click handler.
            val coroutineScope = rememberCoroutineScope()
            val animSpec = tween<Float>(
                durationMillis = 300,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
            // currentState only sets the starting anchor; after that the swipe state holds the
            // selection. If confirmStateChange returns false at the end of a drag, the thumb
            // animates back to the anchor it came from.
            val state = rememberSwipeableState(
                currentState,
                animationSpec = animSpec,
                confirmStateChange = { onSwitch(it) }
            )

            // The border is drawn before the clip with the same 40dp corner, so the track and its
            // outline share one rounded shape.
            val parentModifier = modifier
                .background(Color.White)
                .border(
                    width = 1.dp,
                    color = Color.Black,
                    shape = RoundedCornerShape(40.dp)
                ).clip(RoundedCornerShape(40.dp))

            // With propagateMinConstraints the label row and the thumb row are held to the same
            // minimum size as the box, so both span the track.
            BoxWithConstraints(modifier = parentModifier, propagateMinConstraints = true) {
                val density = LocalDensity.current.density
                // Half the available width as a plain dp number. For example, a 300dp track at
                // density 2 gives 150, a right anchor of 300px and a thumb 142dp wide.
                val actualWidth: Float = maxWidth.value / 2
                // Built from the swipe state, like the thumb text, so the spoken description
                // follows what the thumb shows.
                val labelText = if (state.currentValue == ToggleState.LEFT) leftText else rightText

                // The 8dp side padding keeps the labels inside the rounded ends. The two weighted
                // halves center each label over the spot the thumb covers at that anchor.
                Row(
                    modifier = Modifier
                        .padding(vertical = 2.dp, horizontal = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .height(IntrinsicSize.Max)
                            .zIndex(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Equal weighted spacers on both sides center the label in its half.
                        Spacer(modifier = Modifier.weight(1f))
                        McText(
                            text = leftText,
                            modifier = Modifier.testTag(leftTextId),
                            fontSize = toggleTextSize,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .height(IntrinsicSize.Max)
                            .zIndex(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        McText(
                            text = rightText,
                            modifier = Modifier.testTag(rightTextId),
                            fontSize = toggleTextSize,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                // The drag anchors are in pixels, so the dp half-width is multiplied by density: 0
                // is the left half and the other anchor is the right half.
                val swipeableModifier = Modifier
                    .swipeable(
                        state = state,
                        anchors = mapOf(0f to ToggleState.LEFT, density * actualWidth to ToggleState.RIGHT),
                        orientation = Orientation.Horizontal
                    )
                    .semantics(mergeDescendants = true) {
                        // Reads labelText, so the spoken description changes when the settled
                        // value changes, not while a drag is in progress.
                        contentDescription = labelText
                    }
                    .toggleable(
                        value = state.currentValue.toBoolean(),
                        onValueChange = {
                            val newState = state.currentValue.toggle()
                            if (onSwitch.invoke(newState)) {
                                // The state changes only after onSwitch accepts. A refused tap
                                // leaves the thumb where it is and starts no animation.
                                coroutineScope.launch {
                                    state.animateTo(newState)
                                }
                            }
                        }
                    )
                    .zIndex(2f)
                    .fillMaxWidth()
                    .offset {
                        // The offset lambda reads the live drag offset during layout, so the thumb
                        // follows the finger and the animation without recomposing its content.
                        IntOffset(state.offset.value.roundToInt(), 0)
                    }

                // Declared after the label row and given zIndex 2, so the thumb draws over the
                // labels and catches drags and taps anywhere across the full width.
                Row(
                    modifier = swipeableModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 8dp narrower than half the track, matching the label row's 8dp side padding,
                    // so the thumb fits inside the rounded track at either anchor.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = Color.Black,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .zIndex(2f)
                            .background(toggleThumbColor, RoundedCornerShape(20.dp))
                            .padding(vertical = 2.dp, horizontal = 4.dp)
                            .width((actualWidth - 8).dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        // Its own semantics are cleared so screen readers hear only the merged
                        // description set on the swipeable row, not the text twice.
                        McText(
                            text = if (state.currentValue == ToggleState.LEFT) leftText else rightText,
                            modifier = Modifier.clearAndSetSemantics { },
                            fontWeight = FontWeight.Normal,
                            fontSize = toggleTextSize,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }

    /**
     * Starts on LEFT with a callback that always returns true, so every drag and tap is accepted.
     */
    @Composable
    fun testToggleButtonEnabled() {
        // GIVEN
        var currentState = remember { ToggleState.LEFT }

        // WHEN - CALL COMPONENT
        toggleButton(
            leftText = "Pick up",
            rightText = "McDelivery",
            currentState = currentState,
            modifier = Modifier,
            leftTextId = "",
            rightTextId = "",
            onSwitch = {
                currentState = it
                true
            }
        )

    }

    /**
     * Starts on RIGHT with a callback that always returns false, so drags snap back and taps do
     * nothing; the thumb stays on the right.
     */
    @Composable
    fun testToggleButtonDisabled() {
        // GIVEN
        var currentState = remember { ToggleState.RIGHT }

        // WHEN - CALL COMPONENT
        toggleButton(
            leftText = "Pick up",
            rightText = "McDelivery",
            currentState = currentState,
            modifier = Modifier,
            leftTextId = "",
            rightTextId = "",
            onSwitch = {
                currentState = it
                false
            }
        )
    }

    /**
     * The selected side of the toggle, which is also the key of each swipe anchor.
     */
    enum class ToggleState {
        LEFT, RIGHT;

        /**
         * Flips to the other side; with only two values, the else branch is RIGHT going to LEFT.
         */
        fun toggle() = when (this) {
            LEFT -> RIGHT
            else -> LEFT
        }

        /**
         * LEFT is true and RIGHT is false; the toggleable uses this as its checked value.
         */
        fun toBoolean() = when (this) {
            LEFT -> true
            else -> false
        }

        companion object
    }
}
