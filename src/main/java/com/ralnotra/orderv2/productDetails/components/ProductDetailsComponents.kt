/*
 * Builds the composable pieces of a product details screen: a gradient call-to-action button, a
 * favorite indicator, the product image with quantity and customize controls, a header with title,
 * price and calories, and a footer with nutrition and disclaimer text. None of these functions
 * keeps state. Values come in as parameters, and clicks and quantity changes go out through
 * callbacks, so the caller owns the state and recomposes with new values.
 * ProductDetailsHeaderBreakdown reuses Favorite. The header, body and footer each emit several
 * sibling children without a container of their own, so the caller's parent layout stacks them.
 */
package com.ralnotra.orderv2.productDetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.ChevronOutlinedButton
import com.ralnotra.components.composables.QuantitySelector
import com.ralnotra.components.composables.SimpleOutlinedButton
import com.ralnotra.components.composables.WeightedRow
import com.ralnotra.components.style.bodyFontSize
import com.ralnotra.components.style.bodyTextColor
import com.ralnotra.components.style.iconSize
import com.ralnotra.components.style.smallSpacing
import com.ralnotra.components.style.standardPadding
import com.ralnotra.components.style.titleFontSize
import com.ralnotra.components.style.verticalPadding
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.currency.formatPrice
import com.ralnotra.orderv2.productDetails.ProductDetails
import com.ralnotra.orderv2.productDetails.ProductDetailsAccessibilityIds
import com.ralnotra.orderv2.util.getPainterForImageByName
import com.ralnotra.orderv2.util.NutritionHelper

@Composable
fun ButtonCta(content: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The drawable is looked up from the current context on every recomposition and may be null,
    // which is why each use below goes through a safe call; when it is null, the button draws no
    // background.
    val sweetBackground = ContextCompat.getDrawable(
        LocalContext.current,
        com.ralnotra.components.R.drawable.gradient_yellow_button_no_shadow_enabled
    )
    // fillMaxHeight makes the button as tall as its parent allows, so its height comes from the
    // caller's layout rather than from the text.
    Box(modifier = modifier
        .fillMaxHeight()
        .clickable {
            onClick()
        }
        // Paints the gradient drawable stretched over the whole button area.
        .drawBehind {
            // The bounds are reset on every draw so the gradient follows any size change; Float
            // sizes are truncated, so a width of 120.7 px becomes 120.
            sweetBackground?.setBounds(
                0,
                0,
                this.size.width.toInt(),
                this.size.height.toInt()
            )
            sweetBackground?.draw(
                drawContext.canvas.nativeCanvas
            )
        }
        .then(modifier)
    ) {
        McText(content, Modifier.align(Alignment.Center))
    }
}

@Composable
fun Favorite(isFavorited: Boolean) {
    // Only the icon and label differ between the two states; the row layout stays the same.
    val favorite = if (isFavorited) {
        com.ralnotra.components.R.drawable.fav_selected
    } else {
        com.ralnotra.components.R.drawable.fav_unselected
    }

    // The icon has no content description, so accessibility services skip it and read this text
    // label instead, which is why the label changes with the favorite state.
    val accessibilityText = if (isFavorited) {
        com.ralnotra.components.R.string.favorite_text_ios
    } else {
        com.ralnotra.components.R.string.acs_favorite_icon
    }

    Row(
        modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_FAVORITE.id),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(favorite),
            modifier = Modifier.size(iconSize()),
            contentDescription = null
        )
        // The 5 dp start padding is the only gap between the icon and its label.
        McText(
            text = stringResource(accessibilityText),
            Modifier.padding(top = 0.dp, start = 5.dp, end = 0.dp, bottom = 0.dp),
            color = bodyTextColor(),
            fontSize = bodyFontSize()
        )
    }
}

@Composable
fun ProductDetailsDisplayBody(
    imageResource: String,
    isCustomizable: Boolean = true,
    quantity: Int = 0,
    onCustomizeClicked: () -> Unit,
    onQuantityUpdated: (Int) -> Unit
) {
    // The image area is fixed at 300 dp square plus padding, whatever the image's own size; the
    // image fills the box.
    Box(modifier = Modifier
        .padding(
            horizontal = standardPadding(),
            vertical = verticalPadding()
        )
        .size(300.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier
                .fillMaxSize()
                .testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_IMAGE.id),
            painter = getPainterForImageByName(imageResource),
            contentDescription = ""
        )
    }
    // When the product is customizable, the quantity selector sits at the start and the customize
    // button at the end of a WeightedRow. Otherwise the selector is centered on its own. Either
    // way, quantity is only displayed here, so the caller must apply the value passed to
    // onQuantityUpdated and recompose for the count to change.
    if (isCustomizable) {
        WeightedRow(
            paddingValues = PaddingValues(0.dp),
            contentStart = {
                QuantitySelector(
                    modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_QUANTITY.id),
                    quantity = quantity,
                    onQuantityChange = onQuantityUpdated
                )
            },
            contentEnd = {
                SimpleOutlinedButton(
                    modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_CUSTOMIZE.id),
                    text = stringResource(com.ralnotra.components.R.string.order_product_customize),
                    onClick = onCustomizeClicked,
                )
            }
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            QuantitySelector(
                modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_QUANTITY.id),
                quantity = quantity,
                onQuantityChange = onQuantityUpdated
            )
        }
    }
}

@Composable
fun ProductDetailsFooterDisclaimers(
    onNutritionInfoClicked: () -> Unit,
) {
    // This label is resolved from this module's own resources, while the other strings here come
    // from the components module.
    val nutritionalInformation = stringResource(id = R.string.nutritional_information)
    ChevronOutlinedButton(
        modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_NUTRITION_INFO.id),
        content = nutritionalInformation,
        onClick = onNutritionInfoClicked
    )
    // Standard padding separates the nutrition disclaimer from the button above it, and the
    // allergen text below follows with only small spacing.
    McText(
        modifier = Modifier
            .padding(top = standardPadding())
            .testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_NUTRITION_DISCLAIMER.id),
        text = stringResource(id = R.string.order_category_footer_nutrition_disclaimer)
    )
    McText(
        modifier = Modifier
            .padding(top = smallSpacing())
            .testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_ALLERGY_DISCLAIMER.id),
        text = stringResource(id = R.string.order_allergen_disclaimer)
    )
}

@Composable
fun ProductDetailsHeaderBreakdown(
    details: ProductDetails
) {
    // A small spacer sits before the title and another before the favorite row; the parent layout
    // arranges the title, the price row and the favorite indicator vertically.
    Spacer(modifier = Modifier.height(smallSpacing()))

    McText(
        modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_TITLE.id),
        text = details.title,
        fontSize = titleFontSize(),
        fontWeight = FontWeight.Bold
    )

    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        McText(
            modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_PRICE.id),
            text = formatPrice(details.price.toString(), ""),
        )
        Spacer(modifier = Modifier.width(smallSpacing()))
        McText(
            modifier = Modifier.testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_CALORIE.id),
            text = NutritionHelper.getNutritionWithUnit(details.calories.toDouble()),
        )
    }

    Spacer(modifier = Modifier.height(smallSpacing()))

    // The favorite indicator only shows the current state; it takes no click handler, so tapping
    // it changes nothing here.
    Favorite(details.isFavorited)
}
