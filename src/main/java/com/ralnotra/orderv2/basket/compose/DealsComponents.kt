/*
 * Draws the basket card for a deal item with Jetpack Compose. OfferCard is the entry point: it
 * puts DealImage on the left and a column on the right holding DealIcon and FulfillmentType in a
 * row, then Title, Subtitle, and Expiration pinned to the bottom. The image URL joins a base
 * string from AppConfigurationManager with the item's image name. DealsCardPreview feeds OfferCard
 * a sample item for the IDE preview.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.mcdFontFamily
import com.ralnotra.components.style.primaryTextColor
import com.ralnotra.components.style.secondaryTextColor
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.Customization
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.basket.util.BasketScreenAccessibilityIds

/**
 * The 20dp square icon carries a test tag so UI tests can find it, and uses the deal string as its
 * accessibility description.
 */
@Composable
fun DealIcon() {
    Image(
        painter = painterResource(id = R.drawable.deal_icon),
        contentDescription = stringResource(id = R.string.deal),
        modifier = Modifier
            .size(width = 20.dp, height = 20.dp)
            .testTag(BasketScreenAccessibilityIds.DEAL.id)

    )
}

@Composable
fun DealImage(modifier: Modifier = Modifier, basketItem: BasketItem) {
    // The configured base and itemImage are joined with no separator, so the base value must
    // already end with any needed path separator.
    val url = "${AppConfigurationManager.getConfiguration().getStringForKey("user_interface.deals.s3OfferBaseUrl")}${basketItem.itemImage}"
    // Padding comes before size, so the 104dp box sits inside the padding. The image then takes
    // 112dp of width (0 + 104 + 8) and 120dp of height (8 + 104 + 8), which fits within the card's
    // 140dp.
    AsyncImage(
        model = url,
        contentDescription = basketItem.itemImage,
        modifier = modifier
            .padding(0.dp, 8.dp, 8.dp, 8.dp)
            .size(width = 104.dp, height = 104.dp)
    )
}

@Composable
@Preview
fun DealsCardPreview() {
    // OfferCard reads only itemTitle and itemImage, so these customizations do not change what the
    // preview draws.
    val customizations = mutableListOf(
        Customization(
            customizationTitle = "Sugar"
        ),
        Customization(
            customizationTitle = "Espresso Shot",
            finalAmount = 100
        ),
        Customization(
            customizationTitle = "Hazelnut Syrup",
            finalAmount = 50
        ),
        Customization(
            customizationTitle = "Chocolate Drizzle",
            finalAmount = 30
        )
    )

    val offersBasketItem = BasketItem(
        itemTitle = "Large Iced Coffee",
        itemImage = "8c47204de0785c73bdf075b0bd4a66805840af8d.png",
        finalAmount = 340,
        quantity = 1,
        totalEnergy = 270,
        customizations = customizations
    )
    OfferCard(basketItem = offersBasketItem)
}

@Composable
fun Expiration(basketItem: BasketItem) {
    // This uses a smaller 10sp size and the secondary colour. The enclosing column in OfferCard
    // pins it to the bottom of the card.
    McText(
        text = "Expires 12/31/2023",
        modifier = Modifier,
        style = TextStyle(
            color = secondaryTextColor(),
            fontFamily = mcdFontFamily(),
        ),
        fontSize = 10.sp
    )
}

@Composable
fun FulfillmentType(basketItem: BasketItem) {
    // The label reuses the same deal string as the icon's content description. The 2dp start
    // padding separates it from the icon.
    McText(
        text = stringResource(id = R.string.deal),
        modifier = Modifier.padding(start = 2.dp),
        fontSize = 14.sp,
        style = TextStyle(
            color = primaryTextColor(),
            fontWeight = FontWeight.Bold,
            fontFamily = mcdFontFamily()
        )
    )
}

@Composable
fun OfferCard(modifier: Modifier = Modifier, basketItem: BasketItem) {
    // White fills both the outer Surface and the card. The card's edge therefore shows only
    // through its 5dp elevation shadow.
    val borderColor = Color.White

    Surface(color = borderColor) {
        // The padding sits outside the fixed height, so the card takes 24 + 140 + 8 = 172dp of
        // vertical space. Horizontally it is inset 24dp on each side.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp)
                .height(140.dp),
            shape = RoundedCornerShape(6.dp),
            elevation = 5.dp,
            backgroundColor = borderColor
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                DealImage(basketItem = basketItem)
                // fillMaxSize lets this column take all the width the image leaves and the card's
                // full height. The top and end padding keep the text 16dp from those edges.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        DealIcon()
                        FulfillmentType(basketItem)
                    }

                    Title(basketItem)
                    Subtitle(basketItem)

                    // fillMaxHeight makes this column fill the height left below the title and
                    // subtitle. Bottom arrangement then drops Expiration to 16dp above the card's
                    // lower edge.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Expiration(basketItem)
                    }
                }
            }
        }
    }
}

@Composable
fun Subtitle(basketItem: BasketItem) {
    McText(
        text = "Valid 1x/day",
        modifier = Modifier,
        fontSize = 14.sp,
        style = TextStyle(
            color = primaryTextColor(),
            fontFamily = mcdFontFamily(),
        )
    )
}

@Composable
fun Title(basketItem: BasketItem) {
    // maxLines caps long titles at three wrapped lines, which limits how far they push down the
    // space left for Expiration.
    McText(
        text = basketItem.itemTitle,
        modifier = Modifier,
        fontSize = 14.sp,
        style = TextStyle(
            color = primaryTextColor(),
            fontWeight = FontWeight.Bold,
            fontFamily = mcdFontFamily(),
        ),
        maxLines = 3
    )
}
