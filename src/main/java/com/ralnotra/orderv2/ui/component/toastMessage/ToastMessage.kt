/*
 * Overlays a tappable, sliding notification banner on top of a caller's screen content.
 * AddToastMessage centers that content in a full-width Box and, while visible is true, places
 * ToastMessageAnimation at the top center. The animation gets a Hilt-provided
 * ToastMessageViewModel, passes it the state's duration, starts it, and then slides
 * ToastMessageComponent in or out as the model's visible LiveData changes. The component takes its
 * colors and icon from the state's loggingLevel, and a tap on it calls the model's hide.
 */
package com.ralnotra.orderv2.ui.component.toastMessage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.McText
import com.ralnotra.orderv2.R

@Composable
fun AddToastMessage(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    state: ToastMessageState,
    content: @Composable (modifier: Modifier) -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // The content is composed before the toast in the same Box, so the toast is drawn above
        // it.
        content(Modifier.align(alignment = Alignment.Center))
        // If visible turns false, the toast leaves composition at once with no slide-out; the exit
        // animation only plays when the model's own visible flag turns false first.
        if (visible) {
            ToastMessageAnimation(
                modifier = Modifier.align(alignment = Alignment.TopCenter),
                state = state
            )
        }
    }
}


/**
 * durationInMilliseconds defaults to the state's value, so a caller can override the time without
 * building a new state.
 */
@Composable
fun ToastMessageAnimation(
    modifier: Modifier = Modifier,
    model: ToastMessageViewModel = hiltViewModel(),
    state: ToastMessageState,
    durationInMilliseconds: Long = state.durationInMilliseconds
) {
    // Both calls run once when the toast first appears, not on every recomposition of this
    // function.
    LaunchedEffect(Unit) {
        model.setToastDuration(durationInMilliseconds)
        model.runToastNotification()
    }

    // isVisible reads false until the LiveData emits, so nothing shows at first and the enter
    // slide plays once the model reports true.
    val isVisible by model.visible.observeAsState(false)

    // Both slides last 1700 ms and use a fixed offset of -400 px, so the toast enters from above
    // the top edge and leaves the same way, whatever its measured height.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 1700),
            initialOffsetY = { -400 }
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 1700),
            targetOffsetY = { -400 }
        )
    ) {
        ToastMessageComponent(
            modifier = modifier,
            state = state,
            onClick = { model.hide() }
        )
    }
}

@Composable
fun ToastMessageComponent(
    modifier: Modifier = Modifier,
    state: ToastMessageState,
    onClick: (() -> Unit)? = null
) {
    // The same color is used for the outline and for the small mark drawn at the top-start corner.
    val borderColor = state.loggingLevel.borderColor
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = borderColor
                ),
                shape = RoundedCornerShape(5.dp)
            )
            .padding(
                start = 1.dp,
                end = 1.dp
            )
            .background(color = state.loggingLevel.backGroundColor)
            .clickable { if (onClick != null) onClick.invoke() }
    ) {
        // The mark is pinned to the top-start corner, and the Row composed after it is drawn on
        // top.
        Divider(
            color = borderColor,
            modifier = Modifier
                .size(3.dp)
                .border(
                    border = BorderStroke(
                        width = 0.dp,
                        color = borderColor
                    ),
                    shape = RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp)
                )
                .heightIn(min = 50.dp)
                .align(Alignment.TopStart)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The Row first measures the unweighted chevron and spacers, then splits the remaining
            // width by weight. The icon gets 0.5/3.5, which is 1/7, and the text gets 6/7.
            Image(
                painter = painterResource(id = state.loggingLevel.icon),
                contentDescription = state.messageString,
                modifier = Modifier.weight(0.5f),
                alignment = Alignment.Center
            )

            McText(
                text = state.messageString,
                modifier = Modifier
                    .padding(start = 2.dp, end = 5.dp)
                    .weight(3f)
            )
            // The chevron appears only when a click handler is given. ToastMessageAnimation always
            // passes one, so the animated toast always shows it.
            if (onClick != null) {
                Spacer(modifier = Modifier.padding(1.dp))
                Image(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = "",
                    modifier = Modifier.size(15.dp)
                )
                Spacer(modifier = Modifier.size(20.dp))
            }
        }
    }
}
