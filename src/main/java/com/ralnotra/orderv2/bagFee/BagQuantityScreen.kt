/*
 * Builds a bag-fee quantity screen in Jetpack Compose: a back button, the per-bag price, a
 * minus/count/plus stepper with a total, a "no thanks" link and a gradient continue button.
 * BagFeeQuantityScreen is stateless and receives every value and click callback as a parameter.
 * BagFeeQuantityScreenWithViewModel feeds it from a Hilt view model: it asks the model once to
 * load fee info, observes LiveData for the selected option, the selected index and the price text,
 * and draws nothing until both option and index are non-null. Continue hands the currently
 * selected RichOption to the caller, while plus and minus go straight to the model.
 */
package com.ralnotra.orderv2.bagFee

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.BagFeeColor
import com.ralnotra.components.style.SP
import com.ralnotra.components.style.buttonPadding
import com.ralnotra.components.style.dividerPadding
import com.ralnotra.components.style.largeFontSize
import com.ralnotra.components.style.mediumFontSize
import com.ralnotra.components.style.smallFontSize
import com.ralnotra.components.style.totalDividerTopPadding
import com.ralnotra.multiplatform.models.RichOption
import com.ralnotra.orderv2.R

/**
 * The opt-in is required because testTagsAsResourceId, used on the root column, is experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BagFeeQuantityScreen(
    maxQuantity: Int = 0,
    totalPrice: String = "$1.00",
    bagFeePrice: String = "$1.00",
    quantity: Int = 0,
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onNoThanksClick: () -> Unit = {},
    onPlusClick: () -> Unit = {},
    onMinusClick: () -> Unit = {},
) {
    // SpaceBetween pins the back button to the top and the continue button to the bottom, with the
    // middle section and the no-thanks link spread between them. testTagsAsResourceId exposes
    // every nested testTag as a view resource id so that view-based UI test tools can find these
    // elements.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = BagFeeColor.Quantity.background)
                .padding(top = SP)
                .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // wrapContentWidth(Start) after fillMaxWidth keeps the button at its own size on the left
        // edge, and the offset then shifts it right by SP without changing the space it takes in
        // the column.
        BackButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .offset(x = SP)
                    .wrapContentWidth(Alignment.Start),
            onClick = onBackClick,
        )
        // The middle section takes 70% of the height, and the 30dp offset moves it down visually
        // only; the siblings are laid out as if it had not moved.
        Column(
            modifier =
                Modifier
                    .padding(start = SP, end = SP)
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f)
                    .offset(y = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BagFeeComponent(priceText = bagFeePrice)
            QuantityComponent(
                quantity = quantity,
                maxQuantity = maxQuantity,
                totalPrice = totalPrice,
                onPlusClick = onPlusClick,
                onMinusClick = onMinusClick,
            )
        }
        NoThankYou(onNoThanksClick)
        ContinueButton { onContinueClick() }
    }
}

/**
 * The three children are emitted straight into the caller's layout with no container of their own,
 * so they stack in the caller's Column. The same modifier is applied to each of the three.
 */
@Composable
fun BagFeeComponent(
    modifier: Modifier = Modifier,
    priceText: String,
) {
    McText(
        modifier = modifier.testTag(BagFeeAccessibilityIds.BAG_FEE_TITLE.id),
        text = stringResource(id = R.string.roa_bag_fee),
        fontSize = largeFontSize,
        fontWeight = FontWeight.Bold,
    )

    // The price string is passed as the format argument of the suffix resource, so its currency
    // text appears exactly as the caller built it.
    McText(
        modifier = modifier.testTag(BagFeeAccessibilityIds.BAG_FEE_COST.id),
        text = stringResource(id = R.string.bag_fee_suffix, priceText),
        fontSize = smallFontSize,
    )

    Divider(
        modifier = modifier.padding(top = dividerPadding, bottom = dividerPadding),
    )
}

/**
 * The tints only signal the limits. Both icons stay clickable at every quantity, so any clamping
 * to 0 or maxQuantity has to happen in the callbacks.
 */
@Composable
fun QuantityComponent(
    quantity: Int,
    maxQuantity: Int,
    totalPrice: String,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
) {
    McText(
        text = stringResource(id = R.string.quantity),
        fontSize = mediumFontSize,
    )
    // The stepper row spans half the width, and SpaceEvenly gives equal gaps around the minus
    // icon, the count and the plus icon.
    Row(
        modifier = Modifier.fillMaxWidth(0.5f).padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The minus icon is greyed only at exactly 0; for example, quantity 1 shows the enabled
        // tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_remove_24),
            contentDescription = stringResource(R.string.acs_minus_button),
            tint = if (quantity == 0) BagFeeColor.Quantity.minusDisabledTint else BagFeeColor.Quantity.minusEnabledTint,
            modifier =
                Modifier
                    .clickable {
                        onMinusClick()
                    }.testTag(BagFeeAccessibilityIds.MINUS_BAG_BUTTON.id),
        )
        McText(
            text = quantity.toString(),
            fontSize = largeFontSize,
            modifier = Modifier.testTag(BagFeeAccessibilityIds.BAG_FEE_QUANTITY_TEXT.id),
        )
        // The plus icon is enabled while quantity is below maxQuantity. With a maximum of 3,
        // counts 0 to 2 show the enabled tint and 3 shows the disabled one; with the default
        // maximum of 0, it is always disabled.
        Icon(
            modifier =
                Modifier
                    .clickable {
                        onPlusClick()
                    }.testTag(BagFeeAccessibilityIds.PLUS_BAG_BUTTON.id),
            painter = painterResource(R.drawable.ic_baseline_add_24),
            contentDescription = stringResource(R.string.acs_plus_button),
            tint = if (quantity < maxQuantity) BagFeeColor.Quantity.plusEnabledTint else BagFeeColor.Quantity.plusDisabledTint,
        )
    }
    Divider(
        modifier = Modifier.padding(top = dividerPadding, bottom = dividerPadding),
    )
    TotalComponent(totalPrice)
}

/**
 * The total is shown as the given string with no formatting or calculation here.
 */
@Composable
fun TotalComponent(totalPrice: String) {
    McText(
        modifier = Modifier.testTag(BagFeeAccessibilityIds.TOTAL_TEXT.id),
        text = stringResource(id = R.string.order_summary_total),
        fontSize = mediumFontSize,
    )
    McText(
        modifier = Modifier.padding(top = 10.dp).testTag(BagFeeAccessibilityIds.BAG_FEE_TOTAL_COST.id),
        text = totalPrice,
        fontSize = largeFontSize,
    )
    Divider(
        modifier = Modifier.padding(top = totalDividerTopPadding),
    )
}

/**
 * Because clickable comes after wrapContentWidth, only the centred text's own bounds respond to
 * taps, not the full row width.
 */
@Composable
fun NoThankYou(onClick: () -> Unit) {
    McText(
        text = stringResource(id = R.string.bag_fee_no_thanks),
        color = BagFeeColor.Quantity.noThanksTint,
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally).clickable(
                    onClickLabel = stringResource(id = R.string.bag_fee_no_thanks),
                    onClick = onClick,
                ).testTag(BagFeeAccessibilityIds.CLICKABLE_TEXT_NO_THANK_YOU.id),
    )
}

/**
 * The gradient drawable is fetched from resources on each recomposition. If getDrawable returns
 * null, the safe calls paint nothing and the button shows only its text.
 */
@Composable
fun ContinueButton(onClick: () -> Unit) {
    val context = LocalContext.current
    val background = ContextCompat.getDrawable(context, R.drawable.gradient_yellow_button_enabled)

    // clickable and drawBehind both come before padding, so the tap area and the gradient cover
    // the padded area as well as the text.
    Box(
        modifier =
            Modifier
                .clickable {
                    onClick()
                }.fillMaxWidth()
                .drawBehind {
                    // Paints the gradient drawable across the whole button area
                    background?.updateBounds(0, 0, size.width.toInt(), size.height.toInt())
                    // An Android Drawable can only draw onto an android.graphics.Canvas, so the
                    // Compose canvas is unwrapped to its native one.
                    background?.draw(this.drawContext.canvas.nativeCanvas)
                }.padding(buttonPadding)
                .testTag(BagFeeAccessibilityIds.CONTINUE_BUTTON.id),
    ) {
        McText(
            text = stringResource(id = R.string.continue_button),
            modifier = Modifier.align(Alignment.Center),
            fontSize = smallFontSize,
        )
    }
}

@Composable
fun BagFeeQuantityScreenWithViewModel(
    model: BagFeeQuantityViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
    onRichOptionSelected: (RichOption) -> Unit = {},
    onNoThanksClick: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, this runs once when the composable enters composition and does not run again
    // on recomposition.
    LaunchedEffect(Unit) {
        model.initializeFeeInfo(lifecycleOwner)
    }
    val selectedOption by model.selectedOption.observeAsState()
    val selectedIndex by model.selectedIndex.observeAsState()
    // The empty default covers the time before the LiveData emits, and orEmpty below also turns a
    // null emission into an empty price.
    val pricePerBag by model.priceText.observeAsState("")
    // Both returns end composition early, leaving the screen blank until the model has emitted a
    // selected option and an index. The index is then used directly as the bag quantity.
    val richOption = selectedOption ?: return
    val quantity = selectedIndex ?: return
    // getMaxIndex() and getTotalText() are read directly, not observed, so new values show only
    // when an observed value triggers recomposition.
    BagFeeQuantityScreen(
        maxQuantity = model.getMaxIndex(),
        totalPrice = model.getTotalText(),
        bagFeePrice = pricePerBag.orEmpty(),
        quantity = quantity,
        onBackClick = onBackClick,
        onContinueClick = {
            onRichOptionSelected(richOption)
        },
        onNoThanksClick = onNoThanksClick,
        onPlusClick = model::increment,
        onMinusClick = model::decrement,
    )
}
