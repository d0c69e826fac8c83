/*
 * Renders a summary screen for a deal or a loyalty reward from a DealSummaryState.
 * DealSummaryScreenWithViewModel collects that state from a Hilt view model and passes it down
 * with the view model's price formatter. DealSummaryScreen wraps the content in a Scaffold that
 * has a bottom button. The content is a lazy list: a header chosen by isReward, then one card per
 * choice, then fixed disclaimer rows. Every amount stays an Int until the supplied formatter turns
 * it into text, so the same composables serve both the view model and the preview's local
 * formatter.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.BoldHeader
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.StandardTextBold
import com.ralnotra.components.style.DealSummaryColor
import com.ralnotra.components.style.cardElevation
import com.ralnotra.components.style.dealFontFamily
import com.ralnotra.components.style.dividerColor
import com.ralnotra.components.style.headerFontSize
import com.ralnotra.components.style.itemPadding
import com.ralnotra.components.style.mediumSpacing
import com.ralnotra.components.style.screenPadding
import com.ralnotra.components.style.secondaryTextColor
import com.ralnotra.components.style.smallSpacing
import com.ralnotra.components.style.subtitleFontSize
import com.ralnotra.components.style.titleFontSize
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.orderv2.R
import java.util.Locale

/**
 * Collects the view model's state as Compose state, so each newly emitted DealSummaryState
 * recomposes DealSummaryScreen. The method reference model::formatPrice becomes the formatter for
 * every amount shown below.
 */
@Composable
fun DealSummaryScreenWithViewModel(
    model: DealSummaryViewModel = hiltViewModel()
) {
    // The `by` delegate reads the latest collected value on each recomposition, so uiState always
    // reflects the current state rather than the first one.
    val uiState by model.state.collectAsState()
    DealSummaryScreen(
        currencyFormatter = model::formatPrice,
        modifier = Modifier,
        uiState = uiState
    )
}


/**
 * Takes plain state and a formatter instead of a view model, so it can be driven by any caller,
 * such as the preview. The same modifier is passed to both the bottom bar and the content.
 */
@Composable
fun DealSummaryScreen(
    currencyFormatter: (Int) -> String,
    modifier: Modifier = Modifier,
    uiState: DealSummaryState
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // The content lambda's `it` is the Scaffold's inner padding. It is forwarded as padding so
        // the list is laid out above the bottom bar rather than under it.
        Scaffold(
            topBar = { Box(Modifier) },
            bottomBar = {
                BottomBarButton(
                    modifier = modifier,
                    onButtonCLick = {},
                    buttonText = "Add to order"
                )
            },
            content = {
                DealSummaryContent(
                    currencyFormatter = currencyFormatter,
                    modifier = modifier,
                    padding = it,
                    uiState = uiState
                )
            },
        )
    }
}

/**
 * The modifier parameter is chained onto the Box, the LazyColumn and each header in turn. Whatever
 * a caller puts in it is therefore applied again at each of those levels.
 */
@Composable
fun DealSummaryContent(
    currencyFormatter: (Int) -> String,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    uiState: DealSummaryState
) {
    Box(
        modifier = modifier
            .padding(padding)
            .fillMaxSize()
    ) {
        LazyColumn(
            modifier = modifier
                .background(DealSummaryColor.background)
                .fillMaxSize()
        ) {
            // Only one header is emitted. A reward gets RewardSummaryHeader, with a null
            // loyaltyHeader turned into an empty string by orEmpty. A deal gets DealSummaryHeader,
            // which uses expireMessage as its subtitle.
            if (uiState.isReward) {
                item {
                    RewardSummaryHeader(
                        modifier = modifier,
                        RewardTitle = uiState.title,
                        loyaltyHeader = uiState.loyaltyHeader.orEmpty(),
                        iconRes = uiState.image
                    )
                }
            } else {
                item {
                    DealSummaryHeader(
                        modifier = modifier,
                        title = uiState.title,
                        image = uiState.image,
                        subtitle = uiState.expireMessage
                    )
                }
            }
            // The whole selection list is one lazy item, so all choice cards compose together as a
            // single list entry instead of being emitted one at a time.
            item {
                GetChoice(uiState, uiState.selectionList, currencyFormatter)
            }
            item {
                DealDisclaimerText()
            }
        }
    }
}

/**
 * Draws one SelectionComponent per choice, in list order, and an empty list draws nothing. The
 * whole state is passed along so each card can read isReward.
 */
@Composable
fun GetChoice(
    uiState: DealSummaryState,
    choices: List<Choice>,
    currencyFormatter: (Int) -> String
) {
    choices.forEach {
        if (it.selectionExists) {
            SelectionComponent(choice = it, currencyFormatter = currencyFormatter, uiState = uiState)
        } else {
            SelectionComponent(choice = it, currencyFormatter = currencyFormatter, uiState = uiState)
        }
    }
}



/**
 * A card whose row holds the deal image at weight 0.5 next to an unweighted column. The column is
 * measured first and the image takes the width that is left. The column stacks a badge row with
 * the deal icon and the fixed word "Deal", then the title, then an optional subtitle.
 */
@Composable
fun DealSummaryHeader(
    modifier: Modifier,
    title: String,
    image: Int,
    subtitle: String?
) {
    Card(
        modifier = modifier
            .padding(screenPadding())
            .fillMaxWidth(),
        elevation = cardElevation()
    ) {
        Row(
            modifier = modifier.padding(itemPadding()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(image), contentDescription = "", modifier = modifier.weight(0.5f))
            Column(verticalArrangement = Arrangement.Center) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.deal_icon),
                        contentDescription = "",
                        modifier = modifier.align(Alignment.CenterVertically)
                    )
                    McText(
                        text = "Deal",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = titleFontSize(),
                        fontWeight = FontWeight.Medium
                    )
                }
                McText(
                    text = title,
                    modifier = Modifier.padding(bottom = mediumSpacing()),
                    fontSize = titleFontSize(),
                    fontWeight = FontWeight.Medium
                )
                // When subtitle is null, neither the text nor its bottom spacing is drawn, so the
                // card ends at the title.
                subtitle?.let {
                    McText(
                        text = it,
                        modifier = Modifier.padding(bottom = mediumSpacing()),
                        color = Color.Gray,
                        fontSize = subtitleFontSize()
                    )
                }
            }
        }
    }
}




/**
 * A bold, secondary-colored, struck-through amount. It uses the same padding and line limit as
 * Price, so the two line up side by side in the price row.
 */
@Composable
private fun OriginalAmountText(text: String) = McText(
        text = text,
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 8.dp),
        color = secondaryTextColor(),
        fontWeight = FontWeight.Bold,
        maxLines = 2,
        style = TextStyle(
            textDecoration = TextDecoration.LineThrough
        )
    )

/**
 * The unstruck counterpart of OriginalAmountText, used for the final amount.
 */
@Composable
private fun Price(text: String) = McText(
    text = text,
    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 8.dp),
    color = secondaryTextColor(),
    fontWeight = FontWeight.Bold,
    maxLines = 2
)

/**
 * One card per choice, with two layouts. When selectionExists is true, it shows a padded row with
 * the title, customization lines, a price and calorie row, a loyalty cost row on reward screens,
 * and a Customize link below the card. Otherwise it shows only an unpadded row with the title,
 * limited to two lines.
 */
@Composable
fun SelectionComponent(
    modifier: Modifier = Modifier,
    choice: Choice,
    currencyFormatter: (Int) -> String,
    uiState: DealSummaryState
) {
    // The outer padding spaces cards from the screen edges and from the next card below. No top
    // padding is set, so consecutive cards are separated only by the bottom spacing.
    Box(modifier = Modifier.padding(
        start = mediumSpacing(),
        end = mediumSpacing(),
        bottom = mediumSpacing())) {
        Column {
            Card(
                modifier = modifier
                    .padding(cardElevation()),
                border = BorderStroke(1.dp, dividerColor())
            ) {
                // Padding is added only for a selected choice. An unselected choice's row sits
                // directly against the card border.
                Row(
                    modifier = Modifier
                        .then(if (choice.selectionExists) Modifier.padding(itemPadding()) else Modifier),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Image, text column and chevron are all weighted 0.3, 0.5 and 0.1, so the row
                    // width is split by ratio over a total of 0.9. That gives the image about a
                    // third, the text about 56 percent and the chevron about 11 percent.
                    Image(
                        painter = painterResource(id = choice.image),
                        contentDescription = "",
                        modifier = Modifier
                            .weight(0.3f)
                            .padding(mediumSpacing())
                    )
                    Column(modifier = Modifier
                        .weight(0.5f)
                        .padding(start = 10.dp)) {
                        if (choice.selectionExists) {
                            McText(
                                text = choice.title,
                                modifier = Modifier.width(170.dp),
                                fontWeight = FontWeight.Medium
                            )
                            // A null customizations list draws nothing. Otherwise each string
                            // becomes its own gray line under the title, in list order.
                            choice.customizations?.forEach {
                                McText(
                                    text = it,
                                    color = Color.Gray,
                                    fontSize = subtitleFontSize()
                                )
                            }
                            Row {
                                // The flag is a nullable Boolean, so comparing with true treats
                                // null as false. If originalAmount is null, the struck-through
                                // text is not shown.
                                if (choice.shouldDisplayOriginalAmount == true)
                                    choice.originalAmount?.let {
                                        OriginalAmountText(currencyFormatter(it))
                                    }
                                // A null finalAmount leaves out the price, but the calorie text is
                                // always appended. For example, calories of 200 shows "200 Cal".
                                choice.finalAmount?.let {
                                    Price(currencyFormatter(it))
                                }
                                McText(text = "${choice.calories} Cal")
                            }
                            // Shown only on reward screens and only inside selected cards. The
                            // cost is written with a leading minus next to the coin image, so a
                            // loyaltyCost of 1000 shows "-1000".
                            if (uiState.isReward)
                                Row {
                                    Image(painter = painterResource(id = R.drawable.stack_coin_image),
                                    contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp))
                                    StandardTextBold("-${choice.loyaltyCost}")
                                }
                        }
                        else {
                                // The unselected title is capped at two lines. The selected branch
                                // sets no maxLines here, so its title width stays at 170dp but can
                                // wrap further.
                                McText(
                                    text = choice.title,
                                    modifier = Modifier.width(170.dp),
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 2
                                )
                            }
                        }

                    // The trailing chevron takes the 0.1 weight share and is drawn for both
                    // selected and unselected choices.
                    Image(
                        painter = painterResource(id = R.drawable.chevron_right),
                        contentDescription = "",
                        modifier = Modifier.weight(0.1f)

                    )
                }
            }

            // The Customize link is placed only under selected choices, right-aligned inside the
            // column with end spacing.
            if (choice.selectionExists)
                Row(
                    modifier = Modifier
                        .padding(end = mediumSpacing())
                        .align(Alignment.End)
                ) {
                    AnnotatedClickableText(
                        text = "Customize",
                        onClick = {}
                    )
                }
            Spacer(Modifier.weight(1f))
        }
    }
}


/**
 * The text column at weight 2 and the icon at weight 1 split the row two to one, so the text gets
 * two thirds of the width. The icon is centered vertically against the text column.
 */
@Composable
fun RewardSummaryHeader(
    modifier: Modifier = Modifier,
    RewardTitle: String,
    loyaltyHeader: String,
    iconRes: Int
) {
    Row(
        modifier = modifier
            .padding(screenPadding()),
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(2f)
        ) {
            // The loyalty header sits above the title. When the state's loyaltyHeader was null, it
            // receives an empty string but keeps its padding, so the space above the title
            // remains.
            BoldHeader(
                text = loyaltyHeader,
                modifier = Modifier.padding(
                    top = smallSpacing(),
                    end = mediumSpacing(),
                    bottom = 0.dp
                )
            )
            // The reward title may wrap to at most three lines at header size.
            McText(
                text = RewardTitle,
                fontSize = headerFontSize(),
                fontWeight = FontWeight.Medium,
                maxLines = 3
            )
        }
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .padding(mediumSpacing())
                .size(100.dp)
                .weight(1f)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * A fixed 63dp-high button with a rectangular shape and default colors unless the caller overrides
 * them. The label is white, bold and centered. The modifier is applied to both the button and its
 * text.
 */
@Composable
fun BottomBarButton(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    onButtonCLick: () -> Unit,
    buttonText: String
) {
    // The click lambda calls onButtonCLick on each press, so whichever callback the caller passed
    // runs at click time.
    Button(
        modifier = modifier.height(63.dp),
        onClick = { onButtonCLick() },
        shape = shape,
        colors = colors
    ) {
        Text(
            text = buttonText,
            modifier = modifier,
            style = TextStyle(
                color = Color.White,
                fontFamily = dealFontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = titleFontSize(),
                letterSpacing = (-0.1).sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Draws two text rows, each with a chevron and a 1dp divider under it, then the nutrition
 * disclaimer. All three texts come from string resources.
 */
@Composable
fun DealDisclaimerText() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Inside each row, the 100dp spacing is reserved first. The remaining width is then split
        // two to one between the text at weight 2 and the chevron at weight 1.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = 100.dp,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            McText(
                text = stringResource(R.string.deals_detail_participating_restaurants),
                modifier = Modifier
                    .padding(start = screenPadding(), top = smallSpacing(), bottom = smallSpacing())
                    .weight(2f)
            )
            Image(
                painter = painterResource(
                    id = R.drawable.chevron_right
                ),
                contentDescription = "",
                modifier = Modifier.weight(1f)
            )
        }
        Divider(color = dividerColor(), thickness = 1.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = 100.dp,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            McText(
                text = stringResource(R.string.deals_detail_terms_of_this_deal),
                modifier = Modifier
                    .padding(start = screenPadding(), top = smallSpacing(), bottom = smallSpacing())
                    .weight(2f)
            )
            Image(
                painter = painterResource(
                    id = R.drawable.chevron_right
                ),
                contentDescription = "",
                modifier = Modifier.weight(1f)
            )
        }
        Divider(color = dividerColor(), thickness = 1.dp)
        // The disclaimer row is padded on all sides with the screen padding instead of the
        // start-only padding of the rows above, and it has no divider after it.
        Row(
            modifier = Modifier
                .padding(screenPadding()),
        ) {
            McText(
                text = stringResource(R.string.order_nutrition_disclaimer)
            )
        }
    }
}

/**
 * Draws nothing when onClick is null, so callers hide the button by omitting the callback.
 * Otherwise the icon is clickable.
 */
@Composable
fun BackButton(
    onClick: (() -> Unit)? = null,
    iconRes: Int = R.drawable.back_chevron,
    descRes: Int = R.string.back_button_desc
) {
    onClick?.let {
        // The same description string serves as both the content description and the click label,
        // so accessibility services announce the action with that text.
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(descRes),
            modifier = Modifier
                .padding(screenPadding())
                .clickable(
                    onClick = it,
                    onClickLabel = stringResource(descRes)
                )
        )
    }
}

/**
 * Builds sample choices and states in place of a view model. It renders itemSelection through a
 * formatter backed by formatCurrency with a dollar RichCurrency.
 */
@Composable
private fun DealSummaryScreenPreview(
) {
    // Customization lines that appear under the selected sample card, one per entry.
    val itemDetails =
        listOf(
            "1 Happy Meal Toy",
            "1 Ketchup Dip",
            "1 Small Fries",
            "1 Robinson's Fruit Shoot Blackcurrant & Apple"
        )
    val currency = RichCurrency("$", 2, ".")
    val rewardItem = listOf(Choice(
        title = stringResource(id = R.string.acs_deal_info_button),
        calories = 200,
        image = R.drawable.space_shuttle,
        customizations = itemDetails,
        loyaltyCost = 0,
        originalAmount = 0,
        finalAmount = 0,
        selectionExists = true,
        shouldDisplayOriginalAmount = true
    )
    )
    val itemList = listOf(
        Choice(
            title = "Choose your item",
            selectionExists = false,
            image = R.drawable.icon_meal,
        ),
        Choice(
            title = "Choose your meal",
            selectionExists = false,
            image = R.drawable.icon_meal,
        ),
        Choice(
            title = "Choose your free McCafe item",
            selectionExists = false,
            image = R.drawable.icon_meal,
        )
    )
    // The first choice is selected with all amounts at 0 and shouldDisplayOriginalAmount true, so
    // both the struck-through and the final price render. The second choice shows the unselected,
    // title-only layout.
    val selectedReward = listOf(
        Choice(
            title = stringResource(id = R.string.acs_deal_info_button),
            calories = 200,
            image = R.drawable.space_shuttle,
            customizations = itemDetails,
            loyaltyCost = 0,
            originalAmount = 0,
            finalAmount = 0,
            selectionExists = true,
            shouldDisplayOriginalAmount = true
        ),
        Choice(
            title = "Choose your item",
            selectionExists = false,
            image = R.drawable.icon_meal,
        )
    )
    // With isReward false, the screen shows DealSummaryHeader with the expire message as its
    // subtitle and skips the loyalty cost rows.
    val itemSelection =
        DealSummaryState(
            title = "4 Chicken McNuggets Happy Meal",
            image = R.drawable.mcdelivery_logo,
            selectionList = selectedReward,
            isReward = false,
            expireMessage = "Offer expires on MM/DD/YY. Valid 1x/day"
        )
    // With isReward true, the reward header and loyalty cost rows would be used instead. The
    // template "${1000}" yields "Redeem for 1000 pts".
    val rewardItemSummary =
        DealSummaryState(
            title = "4 Chicken McNuggets Happy Meal",
            loyaltyHeader = "Redeem for ${1000} pts",
            image = R.drawable.mcdelivery_logo,
            selectionList = selectedReward,
            isReward = true
        )
    // The preview's formatter forwards each amount to formatCurrency, so the sample zero amounts
    // go through the same cents-based formatting.
    DealSummaryScreen(
        currencyFormatter = { formatCurrency(currency, it) },
        modifier = Modifier,
        uiState = itemSelection
    )
}

// Formats the value with the currency's symbol, separator and digit count, such as "$12.50"; the value is in cents.
private fun formatCurrency(currency: RichCurrency, value: Int): String {
    // Dividing by 100.0 rather than 100 keeps the cents, so 1250 gives 12.5 and prints as
    // "$12.50", where integer division would give 12. The currency's own separator replaces the
    // point between the digits.
    return currency.symbol + String.format(Locale.US, "%.${currency.decimalDigits}f", value / 100.0)
        .replace(".", currency.decimalSeparator)
}
