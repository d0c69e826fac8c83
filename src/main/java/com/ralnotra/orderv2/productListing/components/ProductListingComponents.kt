/*
 * Builds the Compose rows for a product listing screen: a fixed-height header and one row per item
 * with image, optional featured and outage labels, title, price and calories, an extra cost, and
 * optional meal details. ProductListingBreakdown draws each row and calls PriceCaloriesDisplay
 * once for the item and again for the meal, plus OutageMessage and AdditionalCost. AdditionalCost
 * is the only piece with its own state; it loads its text from the Hilt-provided
 * ProductListingViewModel. Outage items get a greyed image and ignore taps. Each text carries a
 * tag from ProductListingAccessibilityIds so UI tests can find it.
 */
package com.ralnotra.orderv2.productListing.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.StandardTextBold
import com.ralnotra.components.style.disabledColorFilter
import com.ralnotra.components.style.featuredTextColor
import com.ralnotra.components.style.headerBackgroundColor
import com.ralnotra.components.style.headerPadding
import com.ralnotra.components.style.itemSpacing
import com.ralnotra.components.style.largeTextSize
import com.ralnotra.components.style.listItemBackgroundColor
import com.ralnotra.components.style.listItemPadding
import com.ralnotra.components.style.regularTextSize
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.currency.formatPrice
import com.ralnotra.orderv2.productListing.ProductListingAccessibilityIds
import com.ralnotra.orderv2.productListing.ProductListingViewModel
import com.ralnotra.orderv2.productListing.models.ProductListingItem
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.getPainterForImageByName

@Composable
fun AdditionalCost(price: Long) {
    // hiltViewModel() returns the instance tied to the current ViewModelStoreOwner, so every
    // AdditionalCost under the same owner shares one view model.
    val viewModel: ProductListingViewModel = hiltViewModel()
    // produceState starts at null and is keyed on price: a new price cancels the running producer
    // and starts another, so a stale cost is not written over a newer one.
    val formattedPrice by produceState<String?>(null, price) { value = viewModel.getAdditionalCost(price) }

    // Nothing is drawn until the view model has returned the cost for this price.
    formattedPrice?.let {
        McText(text = it, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun OutageMessage() {
    Row {
        Image(
            painter = painterResource(id = com.ralnotra.components.R.drawable.alert_error),
            modifier = Modifier.size(20.dp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(5.dp))
        McText(text = stringResource(id = com.ralnotra.components.R.string.currently_unavailable))
    }
}

@Composable
fun PriceCaloriesDisplay(
    price: String? = null,
    priceTag: String = ProductListingAccessibilityIds.PRODUCT_LISTING_ITEM_PRICE.id,
    calories: String? = null,
    caloriesTag: String = ProductListingAccessibilityIds.PRODUCT_LISTING_ITEM_CALORIE.id
) {
    Row {
        price?.let {
            McText(text = it, modifier = Modifier.testTag(priceTag))
        }
        // The spacer is drawn even when price or calories is null, so a missing price still leaves
        // an itemSpacing gap before the calories.
        Spacer(modifier = Modifier.width(itemSpacing))
        calories?.let {
            McText(text = it, modifier = Modifier.testTag(caloriesTag))
        }
    }
}

@Composable
fun ProductListingBreakdown(
    item: ProductListingItem,
    onItemSelected: (ProductListingItem) -> Unit
) {
    // Featured items get a 72.dp image and others 56.dp, which goes with the larger title font
    // chosen below.
    val imageSize = if (item.isFeatured) 72.dp else 56.dp
    // A null filter leaves the image in its own colours; only outage items are tinted with
    // disabledColorFilter.
    val colorFilter = if (item.isOutage) disabledColorFilter else null
    val productListingRowModifier = Modifier
        .fillMaxWidth()
        .background(listItemBackgroundColor)
        .padding(listItemPadding)
        .clickable(onClick = {
            if (!item.isOutage) {
                // The whole row stays clickable, but for an outage item the tap is dropped, so
                // onItemSelected only ever receives items that are not in outage.
                onItemSelected(item)
            }
        })

    Row(
        modifier = productListingRowModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = getPainterForImageByName(item.imageResource),
            modifier = Modifier
                .size(imageSize)
                .testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_ITEM_IMAGE.id),
            contentDescription = "",
            colorFilter = colorFilter
        )

        // weight(1f) gives the text column the width left after the image, so long titles wrap
        // inside the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = listItemPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // When both flags are set, the featured label comes first and the outage message is
            // stacked under it, each followed by the same itemSpacing gap.
            if (item.isFeatured) {
                McText(
                    text = stringResource(id = R.string.featured_Product),
                    modifier = Modifier.testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_FEATURED_TITLE.id),
                    fontWeight = FontWeight.Normal,
                    color = featuredTextColor,
                )
                Spacer(modifier = Modifier.height(itemSpacing))
            }

            if (item.isOutage) {
                OutageMessage()
                Spacer(modifier = Modifier.height(itemSpacing))
            }

            McText(
                text = item.title,
                modifier = Modifier.testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_ITEM_TITLE.id),
                fontWeight = FontWeight.Normal,
                fontSize = if (item.isFeatured) largeTextSize else regularTextSize
            )

            // A null price is formatted as if it were 0, so the row shows a zero price instead of
            // leaving the price out.
            val formattedPrice =  formatPrice((item.price ?: 0).toString(), "")
            val calorieString =
                NutritionHelper.getNutritionWithUnit(item.calories?.toDouble() ?: 0.0)
            PriceCaloriesDisplay(price = formattedPrice, calories = calorieString)

            // The produced cost is keyed on the value passed here, item.productId, so it is looked
            // up again whenever this row's productId changes.
            AdditionalCost(item.productId)

            // display Meal infomration
            if (item.hasMealBreakdown) {
                Spacer(modifier = Modifier.height(itemSpacing))
                StandardTextBold(
                    text = stringResource(id = R.string.meal_product),
                    modifier = Modifier.testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_MEAL_TITLE.id)
                )

                // The meal price follows the same rule as the item price: null is formatted as 0.
                val mealFormattedPrice = formatPrice((item.mealPrice ?: 0).toString(), "")

                // Min and max default to 0.0 separately, so for example min 400 with a null max is
                // passed as (400.0, 0.0).
                val mealCalorieString = NutritionHelper.getNutritionWithUnit(
                    item.mealMinCalorie?.toDouble() ?: 0.0,
                    item.mealMaxCalorie?.toDouble() ?: 0.0
                )
                // The meal-specific tags keep the meal texts apart from the item's own price and
                // calorie texts in UI tests.
                PriceCaloriesDisplay(
                    price = mealFormattedPrice,
                    priceTag = ProductListingAccessibilityIds.PRODUCT_LISTING_MEAL_PRICE.id,
                    calories = mealCalorieString,
                    caloriesTag = ProductListingAccessibilityIds.PRODUCT_LISTING_MEAL_CALORIE.id
                )
            }
        }
    }
}

@Composable
fun ProductListingHeader(content: String) {
    // The header is a fixed 112.dp tall whatever the text length, with the title centred and
    // padded by headerPadding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerBackgroundColor)
            .height(112.dp),
        contentAlignment = Alignment.Center
    ) {
        McText(
            text = content,
            modifier = Modifier
                .padding(headerPadding)
                .testTag(ProductListingAccessibilityIds.PRODUCT_LISTING_HEADER_TITLE.id),
            fontWeight = FontWeight.Normal,
            fontSize = largeTextSize
        )
    }
}
