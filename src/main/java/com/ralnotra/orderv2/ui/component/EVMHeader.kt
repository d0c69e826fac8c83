/*
 * Builds Compose header rows for a menu item, each showing a bold title, a formatted price beside
 * calories, and an optional favorite indicator. EVMHeaderView puts the text on the left and a
 * remote image on the right; the image URL comes from OrderHelper and is loaded with Coil, and it
 * is tinted when the item is in outage. EVMFeaturedHeaderView mirrors that layout with a local
 * drawable on the left and an optional featured label above the title. Both delegate the favorite
 * row to ShowFavorite, and EVMHeaderPreview stacks several variants of each for visual checking.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.ralnotra.components.R
import com.ralnotra.components.composables.TextComponent
import com.ralnotra.components.style.favoriteIconSize
import com.ralnotra.components.style.favoriteTextColor
import com.ralnotra.components.style.favoriteTextSize
import com.ralnotra.components.style.featuredHeaderBackgroundColor
import com.ralnotra.components.style.featuredTextColor
import com.ralnotra.components.style.headerTextSize
import com.ralnotra.components.style.outageColorFilter
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.currency.formatPrice

/**
 * Renders the featured variant, with a fixed 120dp local image column followed by a text column
 * that fills the remaining width.
 */
@Composable
fun EVMFeaturedHeaderView(
    modifier: Modifier = Modifier, headerText: String, price: String,
    calories: String,
    imageRes: Int,
    showFavorite: Boolean = false,
    isFavorite: Boolean = false,
    isFeatured: Boolean = false
) {

    // Background is applied before padding, so the colored area includes the 20dp inset around the
    // content.
    Row(
        modifier = modifier
            .background(featuredHeaderBackgroundColor())
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
        }
        // weight(1f) lets the text column take all width left after the image column, so long
        // titles wrap instead of pushing the image out.
        Column(modifier = Modifier.weight(1f)) {
            // The featured label and its 8dp gap appear only when isFeatured is true; otherwise
            // the title is the first line.
            if (isFeatured) {
                TextComponent(
                    text = stringResource(R.string.featured_Product),
                    color = featuredTextColor(),
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            TextComponent(headerText, fontSize = headerTextSize(), fontWeight = FontWeight.Bold)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The raw price string is passed through formatPrice together with the header
                // text, and the returned string is shown as is.
                TextComponent(formatPrice(price, headerText))
                Spacer(modifier = Modifier.size(5.dp))
                TextComponent(calories)
            }

            Spacer(modifier = Modifier.height(5.dp))
            // When showFavorite is false, isFavorite has no visible effect.
            if (showFavorite) {
                ShowFavorite(isFavorite = isFavorite)
            }
        }
    }
}

/**
 * Stacks four header variants: a plain row, a favorite row in outage, a row whose favorite
 * indicator is hidden, and a featured row.
 */
@Composable
fun EVMHeaderPreview() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EVMHeaderView(
            headerText = "4 Piece Chicken McNugget - Happy Meal",
            price = "8.19",
            calories = "880-1120 Cal",
            mealIcon = "MO_202103_7780_6McNuggetsHappyMeal_AppleSlices_WhiteMilkJug_Left.jpg",
            showFavorite = true,
            isFavorite = false,
            isOutage = false,
            showButton = false
        )
        // isOutage is true, so the outage cell shows above the title and the image gets the outage
        // color filter; showButton keeps its default of false.
        EVMHeaderView(
            headerText = "4 Piece Chicken McNugget - Happy Meal",
            price = "8.19",
            calories = "880-1120 Cal",
            mealIcon = "MO_202103_7780_6McNuggetsHappyMeal_AppleSlices_WhiteMilkJug_Left.jpg",
            showFavorite = true,
            isFavorite = true,
            isOutage = true
        )
        EVMHeaderView(
            headerText = "4 Piece Chicken McNugget - Happy Meal",
            price = "8.19",
            calories = "880-1120 Cal",
            mealIcon = "MO_202006_0060_6McNuggets_Broken.jpg",
            showFavorite = false,
            isFavorite = true,
            isOutage = false,
            showButton = false
        )

        EVMFeaturedHeaderView(
            headerText = "Hamburger - Happy Meal",
            price = "8.19",
            calories = "880-1120 Cal",
            imageRes = R.drawable.daypart_overnight,
            showFavorite = false,
            isFavorite = true,
            isFeatured = true
        )
    }
}


/**
 * Renders the standard variant: text on the left, with the image on the right, the reverse of the
 * featured layout.
 */
@Composable
fun EVMHeaderView(
    modifier: Modifier = Modifier,
    headerText: String,
    price: String,
    calories: String,
    mealIcon: String,
    showFavorite: Boolean = false,
    isFavorite: Boolean = false,
    isOutage: Boolean = false,
    showButton: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Uses a plain white background and, unlike the featured row, adds no padding of its own, so
    // callers supply spacing through modifier.
    Row(
        modifier = modifier.background(Color.White),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // The outage cell is placed above the title so the notice is read before the item
            // name.
            if (isOutage) {
                EVMProductOutageCell()
            }
            TextComponent(headerText, fontSize = headerTextSize(), fontWeight = FontWeight.Bold)
            Row(verticalAlignment = Alignment.Top) {
                TextComponent(formatPrice(price, headerText))
                Spacer(modifier = Modifier.size(5.dp))
                TextComponent(calories)
            }

            // The button is drawn only when showButton is true, and onClick defaults to a no-op.
            if (showButton) {
                Button(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(contentColor = Color.Black),
                    content = { TextComponent(stringResource(R.string.ok_button)) }
                )
            }

            Spacer(modifier = Modifier.height(5.dp))
            if (showFavorite) {
                ShowFavorite(isFavorite = isFavorite)

            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon name is turned into a full URL at the LARGE size before it is handed to
            // Coil.
            var imageUrl = OrderHelper.getImageUrl(mealIcon, OrderHelper.ImageSize.LARGE)
            // LocalContext.current is read during composition to build the request, and crossfade
            // fades the image in once it loads.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build()
            // The header text is joined directly to the resource string, with no separator added
            // here.
            val contentDesc =
                headerText + stringResource(R.string.image_desc)
            // A null filter leaves the image untinted; outage items get the shared outage filter.
            val colorFilter = if (isOutage) outageColorFilter() else null
            // ContentScale.Crop fills the 120dp square and trims whatever overflows the image's
            // aspect ratio.
            AsyncImage(
                modifier = Modifier.size(120.dp),
                model = request,
                contentDescription = contentDesc,
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter
            )
        }

    }
}

/**
 * Picks both the icon and its label from the single isFavorite flag so they always agree.
 */
@Composable
fun ShowFavorite(isFavorite: Boolean) {

    val id =
        if (isFavorite) R.drawable.fav_selected else R.drawable.fav_unselected
    // The label resource changes together with the icon, so the text reflects the selected or
    // unselected state.
    val stringId: Int =
        if (isFavorite) R.string.favorite_text_ios else R.string.acs_favorite_icon

    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(favoriteIconSize())
        )
        // The 5dp start padding separates the label from the icon; the icon has a null content
        // description, so the text carries the meaning.
        TextComponent(
            stringResource(stringId),
            modifier = Modifier.padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = favoriteTextColor(),
            fontSize = favoriteTextSize()
        )
    }

}
