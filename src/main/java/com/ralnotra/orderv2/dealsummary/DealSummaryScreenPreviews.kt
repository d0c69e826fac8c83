package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.style.DealSummaryColor
import com.ralnotra.components.style.buttonBackgroundColor
import com.ralnotra.components.style.buttonDisabledBackgroundColor
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.orderv2.R

/**
 * This is a fixed two-decimal dollar currency that is used only by formatPrice for these previews.
 */
internal val defaultCurrency = RichCurrency(
    symbol = "$",
    decimalDigits = 2,
    decimalSeparator = "."
)

// Formats a price given in cents with the preview currency.
internal fun formatPrice(price: Int): String  {
    // The separator is spliced in as the format's precision dot, so with "." and 2 digits this
    // builds "%.2f". That only holds while the separator stays ".".
    val decimalFormat = "%${defaultCurrency.decimalSeparator}${defaultCurrency.decimalDigits}f"
    // The price is in cents, so 100 gives "$1.00" and 200 gives "$2.00". String.format without a
    // Locale uses the device's default locale.
    return String.format(defaultCurrency.symbol + decimalFormat, price.toDouble() / 100)
}


@Composable
fun DealSummaryHeaderPreview() {
    DealSummaryHeader(
        modifier = Modifier.background(DealSummaryColor.background),
        title = "Get your free Happy Meal now",
        logo = R.drawable.mcdelivery_logo,
        footer = "Offer expires on MM/DD/YY Valid 1x/day"
    )
}


@Composable
fun FooterPreview() {
    // The Box gives the disclaimer and the button the deal summary background, so the preview
    // matches the real footer.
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
                onClick = {},
                text = "Next: Pick Your Item",
            )
        }
    }
}


@Composable
fun PopulatedCartePreview() {

    // The first argument is passed by position, so it binds to whatever parameter Choice declares
    // first. Reordering Choice's parameters would silently change this preview.
    val cartPreview = Choice( "Flat White",
        price = 100,
        isNavigationEnabled = true,
        quantity = 0,
        extraPrice = 0,
        isExpandable = true,
        iconInt = R.drawable.space_shuttle
    )

    val dealSummary = DealSummaryState(
        headerImageUrl = R.drawable.mcdelivery_logo,
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "Free McCafe with an Extra Value Meal",
        selections = listOf(cartPreview),
        isRewardsDeal = false
    )

    // The same Choice is passed both on its own and inside state.selections, so the component sees
    // consistent data.
    SelectionComponent(
        choice = cartPreview,
        formatPrice = ::formatPrice,
        state = dealSummary
    )
}

@Composable
fun UnpopulatedCartePreview() {

    // Only the label, icon and a disabled navigation flag are set, so price, quantity and the
    // other fields fall back to Choice's defaults. This is what the unpopulated layout shows.
    val cartPreview = Choice(
        label = "Pick an item",
        isNavigationEnabled = false,
        iconInt = R.drawable.icon_meal
    )

    val dealSummary = DealSummaryState(
        pointsCost = "Redeem for " + 6000 + " pts",
        headerImageUrl = R.drawable.mcdelivery_logo,
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "Get your free Happy Meal now",
        isRewardsDeal = true,
        selections = listOf(cartPreview)
    )

    SelectionComponent(
        choice = cartPreview,
        formatPrice = ::formatPrice,
        state = dealSummary
    )
}

@Composable
fun PopulatedEVMPreview() {

    // It uses a string resource for the label, so this preview needs a resource context. It cannot
    // run as plain Kotlin.
    val cartPreview = Choice(
        label = stringResource(R.string.acs_deal_info_button),
        includes = listOf("1 Happy Meal Toy",
            "1 KetChup Dip",
            "1 Small Fries",
            "1 Robinsons Fruit Shoot Blackcurrant & Apple"),
        isNavigationEnabled = true,
        iconInt = R.drawable.space_shuttle,
        price = 200,
        quantity = 0,
        extraPrice = 0,
        isExpandable = true,
        calories = 0
    )

    val dealSummary = DealSummaryState(
        pointsCost = "Redeem for " + 6000 + " pts",
        headerImageUrl = R.drawable.mcdelivery_logo,
        isRewardsDeal = true,
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "Get your free Happy Meal now",
        selections = listOf(cartPreview)
    )

    SelectionComponent(
        choice = cartPreview,
        formatPrice = ::formatPrice,
        state = dealSummary
    )
}

@Composable
fun UnpopulatedEVMPreview() {

    val cartPreview = Choice(
        label = "Choose a meal",
        isNavigationEnabled = false,
        iconInt = R.drawable.icon_meal
    )


    val dealSummary = DealSummaryState(
        pointsCost = "Redeem for " + 6000 + " pts",
        headerImageUrl = R.drawable.mcdelivery_logo,
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "Get your free Happy Meal now",
        isRewardsDeal = true,
        selections = listOf(cartPreview)
    )

    SelectionComponent(
        choice = cartPreview,
        formatPrice = ::formatPrice,
        state = dealSummary
    )
}

@Composable
fun RewardSummaryHeaderPreview() {
    // The subtitle is hard-coded here. Unlike the summary screens, this preview does not derive it
    // from a pointsCost value.
    RewardSummaryHeader(
        modifier = Modifier.background(DealSummaryColor.background),
        title = "Get your free Happy Meal now",
        subtitle = "Redeem for 6000 pts",
        logo = R.drawable.mcdelivery_logo
    )
}


@Composable
fun PopulatedDealSummaryScreenPreview() {
    val cartPreview = Choice(
        label = stringResource(R.string.acs_deal_info_button),
        includes = listOf("1 Happy Meal Toy",
                           "1 KetChup Dip",
                           "1 Small Fries",
                           "1 Robinsons Fruit Shoot Blackcurrant & Apple"),
        isNavigationEnabled = true,
        iconInt = R.drawable.space_shuttle,
        price = 200,
        quantity = 0,
        extraPrice = 0,
        isExpandable = true,
        calories = 0
    )

    val cartPreview2 = Choice(
        label = "Flat White",
        isNavigationEnabled = true,
        iconInt = R.drawable.icon_meal,
        price = 100,
        quantity = 0,
        extraPrice = 0,
        isExpandable = true
    )

    // Both selections are populated but isRewardsDeal is false. The screen should take the
    // non-rewards path even though pointsCost is set.
    val dealSummary = DealSummaryState(
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "4 Chicken McNuggets Happy Meal",
        pointsCost = "Redeem for " + 1000 + " pts",
        headerImageUrl = R.drawable.mcdelivery_logo,
        selections = listOf(cartPreview, cartPreview2),
        isRewardsDeal = false
    )

    DealSummaryScreen(
        formatPrice = ::formatPrice,
        modifier = Modifier,
        state = dealSummary
    )
}

@Composable
fun UnpopulatedDealSummaryScreenPreview() {
    val cartPreview = Choice(
        label = "Choose your meal",
        isNavigationEnabled = false,
        iconInt = R.drawable.icon_meal
    )

    val cartPreview2 = Choice(
        label = "Choose your McCafe item",
        isNavigationEnabled = false,
        iconInt = R.drawable.icon_meal
    )

    // Both selections use the unpopulated form, so every row renders as a prompt with navigation
    // disabled.
    val dealSummary = DealSummaryState(
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "4 Chicken McNuggets Happy Meal",
        pointsCost = "Redeem for " + 1000 + " pts",
        headerImageUrl = R.drawable.mcdelivery_logo,
        selections = listOf(cartPreview, cartPreview2),
        isRewardsDeal = false
    )

    DealSummaryScreen(
        formatPrice = ::formatPrice,
        modifier = Modifier,
        state = dealSummary
    )
}

@Composable
fun RewardSummaryScreenPreview() {
    val telModel = Choice(
        label = "4 Chicken McNuggets Happy Meal",
        includes = listOf("1 Happy Meal Toy", "1 KetChup Dip", "1 Small Fries", "1 Robinsons Fruit Shoot Blackcurrant & Apple"),
        isNavigationEnabled = true,
        iconInt = R.drawable.space_shuttle,
        price = 200,
        quantity = 0,
        extraPrice = 0,
        isExpandable = true,
        calories = 0
    )

    val cartPreview = Choice(
        label = "Flat White",
        isNavigationEnabled = true,
        iconInt = R.drawable.icon_meal,
        price = 100,
        quantity = 0,
        extraPrice = 0,
        isExpandable = true,
        calories = 0
    )

    // This state has the same two populated selections as the deal screen, but with isRewardsDeal
    // true. It shows the reward variant of the full screen.
    val dealSummary = DealSummaryState(
        bannerFooterText = "Offer expires on MM/DD/YY. Valid 1x/day",
        bannerTitleText = "Get your free Happy Meal now",
        pointsCost = "Redeem for " + 6000 + " pts",
        headerImageUrl = R.drawable.mcdelivery_logo,
        selections = listOf(telModel, cartPreview),
        isRewardsDeal = true
    )

    DealSummaryScreen(
        formatPrice = ::formatPrice,
        modifier = Modifier,
        state = dealSummary
    )
}
