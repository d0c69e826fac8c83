/*
 * Builds the product details screen with Jetpack Compose: a close toolbar, a scrollable body
 * filled from the view model's observed product details, and a bottom bar of action buttons. The
 * screen reads state only from the productDetails LiveData of ProductDetailsViewModel. User
 * actions go through in two steps: first a view model method (customization, quantity or basket),
 * then the caller's callback. The body is left out until details arrive, but the toolbar and the
 * add to bag button show at once.
 */
package com.ralnotra.orderv2.productDetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.R as ComponentsR
import com.ralnotra.components.style.backgroundColor
import com.ralnotra.components.style.bottomBarHeight
import com.ralnotra.components.style.defaultSpacing
import com.ralnotra.components.style.dividerColor
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.productDetails.ProductDetails
import com.ralnotra.orderv2.productDetails.ProductDetailsAccessibilityIds
import com.ralnotra.orderv2.productDetails.ProductDetailsViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProductDetailsScreen(
    model: ProductDetailsViewModel = hiltViewModel(),
    onMealSelected: (Boolean, productCodeGuid: Long) -> Unit,
    onCancelClick: () -> Unit,
    onAddToBagClick: () -> Unit,
    onCustomizeClick: () -> Unit,
) {

    // observeAsState yields null until the LiveData emits, so each use below guards for a missing
    // value, and every new emission recomposes the screen.
    val productDetails by model.productDetails.observeAsState()

    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundColor())
            // exposes test tags as resource ids for UI automation
            .semantics { testTagsAsResourceId = true }
    ) {
        Toolbar(onBackClick = onCancelClick)

        productDetails?.let {
            // Tapping an item applies customization only if getRichProduct returns a product, but
            // onCustomizeClick is invoked either way, so the caller is notified even when no
            // customization was applied.
            ProductDetailsContent(
                details = it,
                onItemClick = {
                    model.getRichProduct()?.let { product ->
                        model.applyCustomization(product);
                    }
                    onCustomizeClick.invoke()
                },
                onQuantityUpdated = model::updateQuantity
            )
        }

        // the meal option is only offered once details are loaded and the product has a meal
        val showMakeItAMeal = productDetails?.hasMeal ?: false

        // The meal callback fires only when details and their id are both present, passing false
        // and the id converted with toLong. Add to bag updates the basket in the view model before
        // the caller's callback runs.
        BottomButtons(
            showMakeItAMeal = showMakeItAMeal,
            onMakeItAMealClick = {
                productDetails?.id ?.let { onMealSelected(false, it.toLong()) }
            },
            onAddToBagClick = {
                model.addToBasket()
                onAddToBagClick.invoke()
            }
        )

    }
}

@Composable
private fun Toolbar(
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(defaultSpacing()),
        contentAlignment = Alignment.CenterStart
    ) {
        // The click label gives accessibility services the close string for the action, and the
        // test tag lets UI tests locate this control.
        Image(
            painter = painterResource(id = ComponentsR.drawable.close_icon),
            contentDescription = "",
            modifier = Modifier
                .clickable(
                    onClickLabel = stringResource(id = ComponentsR.string.close),
                    onClick = onBackClick
                )
                .testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_BACK_ARROW.id)
        )
    }
}

/**
 * This is a ColumnScope extension so the list can use weight(1f), which limits it to the height
 * left over after the toolbar and bottom bar. The list then scrolls inside that space rather than
 * pushing the buttons off screen. The screen never passes selectedIndex, so it stays 0 here.
 */
@Composable
private fun ColumnScope.ProductDetailsContent(
    details: ProductDetails,
    selectedIndex: Int = 0,
    onItemClick: () -> Unit = {},
    onQuantityUpdated: (Int) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = defaultSpacing())
            .fillMaxWidth()
            .weight(1f)
    ) {
        // All sections sit in a single lazy item, so they scroll together as one block rather than
        // being composed one by one.
        item {
            ProductDetailsHeaderBreakdown(
                details = details
            )

            ProductDetailsDisplayBody(
                details.imageResource,
                details.isCustomizeable,
                selectedIndex,
                onItemClick,
                onQuantityUpdated
            )

            Spacer(modifier = Modifier.height(defaultSpacing()))

            ProductDetailsFooterDisclaimers(
                onNutritionInfoClicked = { }
            )

            Spacer(modifier = Modifier.height(defaultSpacing()))
        }
    }
}

@Composable
fun BottomButtons(
    showMakeItAMeal: Boolean = false,
    onMakeItAMealClick: () -> Unit,
    onAddToBagClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(bottomBarHeight())
            .background(dividerColor())
            // the 1dp top padding leaves the background visible as a divider line above the buttons
            .padding(top = 1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 splits the row's width among the visible buttons. With both shown on a 360dp
        // row, each gets (360 − 2) / 2 = 179dp beside the 2dp spacer. With only add to bag shown,
        // it takes the full 360dp. Each button chains its own test tag onto this shared modifier,
        // which returns a new modifier and leaves the shared one unchanged.
        val buttonModifier = Modifier.weight(1f).fillMaxHeight()
        if (showMakeItAMeal) {
            ButtonCta(
                stringResource(id = R.string.make_it_a_meal),
                buttonModifier
                    .testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_MAKE_IT_A_MEAL.id),
                onMakeItAMealClick
            )
            Spacer(Modifier.width(2.dp))
        }

        ButtonCta(
            stringResource(id = R.string.add_to_bag),
            buttonModifier
                .testTag(ProductDetailsAccessibilityIds.PRODUCT_DETAIL_ADD_TO_BAG.id),
            onAddToBagClick
        )
    }
}
