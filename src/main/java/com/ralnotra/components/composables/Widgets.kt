/*
 * Provides small Compose building blocks: forward-arrow, minus and plus icon lambdas, a full-width
 * row that pushes its start and end content apart, and three buttons. ChevronOutlinedButton draws
 * a grey border drawable behind a 64dp WeightedRow holding one-line text and the forward arrow.
 * QuantitySelector keeps its own saved count and reports each change through a callback.
 * SimpleOutlinedButton puts bold black text inside a material outlined button.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ralnotra.components.R
import com.ralnotra.components.style.iconSize
import androidx.annotation.IntRange
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.ralnotra.components.style.borderColor
import com.ralnotra.components.style.buttonHorizontalPadding

/**
 * Needs RowScope because it centres itself vertically within the row. The empty string is passed
 * as the content description.
 */
val forwardArrowLambda: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.forward_arrow),
        "",
        modifier = Modifier
            .size(iconSize)
            .align(Alignment.CenterVertically)
    )
}

/**
 * Drawn at 40% opacity, so the minus icon looks dimmer than the plus icon.
 */
val removeIconLambda : @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_outline_remove_24),
        "",
        alpha = 0.4f
    )
}

val addIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_baseline_add_24),
        ""
    )
}

@Composable
fun ChevronOutlinedButton(
    content: String,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    onClick: () -> Unit,
) {
    // The drawable is fetched on every recomposition and may be null, in which case no background
    // is drawn.
    val background = ContextCompat.getDrawable(
        LocalContext.current,
        R.drawable.border_rectangle_grey_payment
    )
    // clickable is applied before WeightedRow adds its padding, so the whole row, padding
    // included, responds to clicks. A null testTag gives the text an empty tag.
    WeightedRow(
        modifier = modifier
            .height(64.dp)
            .drawBehind {
                background?.let {
                    // Bounds are reset on every draw to the current pixel size, truncated to whole
                    // numbers, so the drawable stretches over the row. For example, 300.7 by 168.0
                    // becomes 300 by 168.
                    it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    it.draw(
                        drawContext.canvas.nativeCanvas
                    )
                }
            }
            .clickable(
                onClick = onClick
            ),
        paddingValues = PaddingValues(horizontal = buttonHorizontalPadding(), vertical = 0.dp),
        contentStart = {
            McText(
                text = content,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(testTag ?: ""),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        contentEnd = forwardArrowLambda
    )
}

@Composable
fun QuantitySelector(
    modifier: Modifier = Modifier,
    @IntRange(0) quantity: Int = 0,
    onQuantityChange: (Int) -> Unit,
) {
    // The quantity argument is only read the first time. Later changes to it do not reset the
    // shown count, and rememberSaveable keeps the count across configuration changes.
    val quantityState = rememberSaveable {
        mutableStateOf(quantity)
    }
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(35.dp))
            .border(
                width = 1.dp,
                color = borderColor(),
                shape = RoundedCornerShape(35.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Pressing minus at 0 keeps the count at 0, yet onQuantityChange is still called with 0.
        IconButton(onClick = {
            // Subtract based on minimum value.
            quantityState.value = (quantityState.value - 1).coerceAtLeast(0)
            onQuantityChange(quantityState.value)
        }) {
            removeIconLambda()
        }
        McText(text = quantityState.value.toString())
        // There is no upper bound. For example, 2 becomes 3 and the callback receives 3.
        IconButton(onClick = {
            quantityState.value += 1
            onQuantityChange(quantityState.value)
        }) {
            addIconLambda()
        }
    }
}

@Composable
fun SimpleOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The modifier is applied to the text inside the button, not to the OutlinedButton itself.
    OutlinedButton(onClick = onClick) {
        McText(
            text = text,
            modifier = modifier,
            color = Color.Black,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
fun WeightedRow(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    contentStart: @Composable RowScope.() -> Unit,
    contentEnd: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(paddingValues)
    ) {
        contentStart()
        // The weighted spacer takes all leftover width, which pushes contentEnd to the far end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        contentEnd()
    }
}
