/*
 * Builds fixed sample data and hands it to the deal summary composables so each one can be
 * rendered on its own. Each function creates its own Choice values and a DealSummaryState and
 * passes them, together with formatPrice as the currency formatter, to SelectionComponent or
 * DealSummaryScreen. The header and footer functions call their composables with literal strings
 * instead. No state is shared between the functions; the only shared value is defaultCurrency,
 * which formatPrice reads on every call.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Locale
import com.ralnotra.components.style.DealSummaryColor
import com.ralnotra.components.style.buttonBackgroundColor
import com.ralnotra.components.style.buttonDisabledBackgroundColor
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.orderv2.R

/**
 * The preview currency that formatPrice reads its symbol, decimal digits and separator from, so
 * editing it changes every formatted price below.
 */
internal val defaultCurrency = RichCurrency(
    symbol = "$",
    decimalDigits = 2,
    decimalSeparator = "."
)

// Formats a price given in cents with the preview currency.
internal fun formatPrice(price: Int): String  {
    // With the values in defaultCurrency this builds the pattern "%.2f": decimalDigits sets the
    // number of digits after the point, so 250 cents formats as "$2.50".
    val decimalFormat = "%${defaultCurrency.decimalSeparator}${defaultCurrency.decimalDigits}f"
    // The price is in cents, so 100 gives "$1.00" and 200 gives "$2.00". String.format uses the
    // root locale so the dot separator does not depend on the device's default locale.
    return String.format(Locale.ROOT, defaultCurrency.symbol + decimalFormat, price.toDouble() / 100)
}


/**
 * Renders the deal header alone on the deal summary background, using literal title and subtitle
 * text and the logo drawable.
 */
@Composable
fun DealSummaryHeaderPreview() {
    DealSummaryHeader(
        modifier = Modifier.background(DealSummaryColor.background),
        title = "Get your free Happy Meal now",
        image = R.drawable.mcdelivery_logo,
        subtitle = "Offer expires on MM/DD/YY Valid 1x/day"
    )
}


/**
 * Stacks the disclaimer text above a full-width button on the deal summary background; the click
 * handler is empty, so pressing the button does nothing here.
 */
@Composable
fun FooterPreview() {
    Box(
        modifier = Modifier.background(DealSummaryColor.background)
    ){
        Column(
            modifier = Modifier
        ) {
            DealDisclaimerText()
            BottomBarButton(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonBackgroundColor,
                    disabledBackgroundColor = buttonDisabledBackgroundColor
                ),
                onButtonCLick = {},
                buttonText = "Next: Pick Your Item",
            )
        }
    }
}


/**
 * Shows one selected, non-reward item: the same Choice is passed as the choice and is also the
 * only entry in selectionList, and its finalAmount of 100 is formatted by formatPrice.
 */
@Composable
fun PopulatedCartePreview() {

    val cartPreview = Choice( "Flat White",
        finalAmount = 100,
        selectionExists = true,
        image = R.drawable.space_shuttle
    )

    val dealSummary = DealSummaryState(
        image = R.drawable.mcdelivery_logo,
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "Free McCafe with an Extra Value Meal",
        selectionList = listOf(cartPreview),
        isReward = false
    )

    SelectionComponent(
        choice = cartPreview,
        currencyFormatter = ::formatPrice,
        uiState = dealSummary
    )
}

/**
 * Shows an empty slot in a reward deal: the Choice has no selection and no finalAmount, and the
 * loyalty header is built by joining the Int 6000 into "Redeem for 6000 pts".
 */
@Composable
fun UnpopulatedCartePreview() {

    val cartPreview = Choice(
        title = "Pick an item",
        selectionExists = false,
        image = R.drawable.icon_meal
    )

    val dealSummary = DealSummaryState(
        loyaltyHeader = "Redeem for " + 6000 + " pts",
        image = R.drawable.mcdelivery_logo,
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "Get your free Happy Meal now",
        isReward = true,
        selectionList = listOf(cartPreview)
    )

    SelectionComponent(
        choice = cartPreview,
        currencyFormatter = ::formatPrice,
        uiState = dealSummary
    )
}

/**
 * Shows a selected reward item with four customization lines, calories of 0 and a price of 200
 * cents, so formatPrice yields "$2.00".
 */
@Composable
fun PopulatedEVMPreview() {

    val cartPreview = Choice(
        title = stringResource(R.string.acs_deal_info_button),
        customizations = listOf("1 Happy Meal Toy",
            "1 KetChup Dip",
            "1 Small Fries",
            "1 Robinsons Fruit Shoot Blackcurrant & Apple"),
        selectionExists = true,
        image = R.drawable.space_shuttle,
        finalAmount = 200,
        calories = 0
    )

    val dealSummary = DealSummaryState(
        loyaltyHeader = "Redeem for " + 6000 + " pts",
        image = R.drawable.mcdelivery_logo,
        isReward = true,
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "Get your free Happy Meal now",
        selectionList = listOf(cartPreview)
    )

    SelectionComponent(
        choice = cartPreview,
        currencyFormatter = ::formatPrice,
        uiState = dealSummary
    )
}

/**
 * Same unselected reward slot as the cart case, differing only in the prompt title.
 */
@Composable
fun UnpopulatedEVMPreview() {

    val cartPreview = Choice(
        title = "Choose a meal",
        selectionExists = false,
        image = R.drawable.icon_meal
    )


    val dealSummary = DealSummaryState(
        loyaltyHeader = "Redeem for " + 6000 + " pts",
        image = R.drawable.mcdelivery_logo,
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "Get your free Happy Meal now",
        isReward = true,
        selectionList = listOf(cartPreview)
    )

    SelectionComponent(
        choice = cartPreview,
        currencyFormatter = ::formatPrice,
        uiState = dealSummary
    )
}

/**
 * Renders the reward header alone, passing the loyalty text as a literal instead of building it
 * from a number.
 */
@Composable
fun RewardSummaryHeaderPreview() {
    RewardSummaryHeader(
        modifier = Modifier.background(DealSummaryColor.background),
        RewardTitle = "Get your free Happy Meal now",
        loyaltyHeader = "Redeem for 6000 pts",
        iconRes = R.drawable.mcdelivery_logo
    )
}


/**
 * Renders the whole screen with two selected items; DealSummaryScreen receives the full state and
 * the formatter rather than a single Choice.
 */
@Composable
fun PopulatedDealSummaryScreenPreview() {
    val cartPreview = Choice(
        title = stringResource(R.string.acs_deal_info_button),
        customizations = listOf("1 Happy Meal Toy",
                           "1 KetChup Dip",
                           "1 Small Fries",
                           "1 Robinsons Fruit Shoot Blackcurrant & Apple"),
        selectionExists = true,
        image = R.drawable.space_shuttle,
        finalAmount = 200,
        calories = 0
    )

    val cartPreview2 = Choice(
        title = "Flat White",
        selectionExists = true,
        image = R.drawable.icon_meal,
        finalAmount = 100
    )

    // isReward is false here even though a loyalty header of "Redeem for 1000 pts" is supplied.
    val dealSummary = DealSummaryState(
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "4 Chicken McNuggets Happy Meal",
        loyaltyHeader = "Redeem for " + 1000 + " pts",
        image = R.drawable.mcdelivery_logo,
        selectionList = listOf(cartPreview, cartPreview2),
        isReward = false
    )

    DealSummaryScreen(
        currencyFormatter = ::formatPrice,
        modifier = Modifier,
        uiState = dealSummary
    )
}

/**
 * Renders the whole screen with two unselected slots, each with only a prompt title and the meal
 * icon.
 */
@Composable
fun UnpopulatedDealSummaryScreenPreview() {
    val cartPreview = Choice(
        title = "Choose your meal",
        selectionExists = false,
        image = R.drawable.icon_meal
    )

    val cartPreview2 = Choice(
        title = "Choose your McCafe item",
        selectionExists = false,
        image = R.drawable.icon_meal
    )

    val dealSummary = DealSummaryState(
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "4 Chicken McNuggets Happy Meal",
        loyaltyHeader = "Redeem for " + 1000 + " pts",
        image = R.drawable.mcdelivery_logo,
        selectionList = listOf(cartPreview, cartPreview2),
        isReward = false
    )

    DealSummaryScreen(
        currencyFormatter = ::formatPrice,
        modifier = Modifier,
        uiState = dealSummary
    )
}

/**
 * Renders the whole screen in reward mode with two selected items priced at 200 and 100 cents,
 * which formatPrice shows as "$2.00" and "$1.00".
 */
@Composable
fun RewardSummaryScreenPreview() {
    val telModel = Choice(
        title = "4 Chicken McNuggets Happy Meal",
        customizations = listOf("1 Happy Meal Toy", "1 KetChup Dip", "1 Small Fries", "1 Robinsons Fruit Shoot Blackcurrant & Apple"),
        selectionExists = true,
        image = R.drawable.space_shuttle,
        finalAmount = 200,
        calories = 0
    )

    val cartPreview = Choice(
        title = "Flat White",
        selectionExists = true,
        image = R.drawable.icon_meal,
        finalAmount = 100,
        calories = 0
    )

    val dealSummary = DealSummaryState(
        expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day",
        title = "Get your free Happy Meal now",
        loyaltyHeader = "Redeem for " + 6000 + " pts",
        image = R.drawable.mcdelivery_logo,
        selectionList = listOf(telModel, cartPreview),
        isReward = true
    )

    DealSummaryScreen(
        currencyFormatter = ::formatPrice,
        modifier = Modifier,
        uiState = dealSummary
    )
}
