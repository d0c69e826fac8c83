/*
 * Draws a promotion card for a basket item: a fixed-height white box holding a bordered card with
 * a coloured stripe at its left, the item title in bold and an optional subtitle line, plus a
 * white circle over the card's left edge. PromoCard picks one PromotionsAttributes preset from
 * showSubtitle and passes it to each child composable, so card height, font size, stripe width,
 * text arrangement and circle size all come from that single value. The circle is the Box's last
 * child, so it is drawn above the card.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke

import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.cardBackgroundColor
import com.ralnotra.components.style.cardBorderColor
import com.ralnotra.components.style.subtitleTextColor
import com.ralnotra.components.style.appFontFamily
import com.ralnotra.components.util.MultiScreenPreview
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.mcdcoreapp.R

@Composable
fun PromoCard(
    modifier: Modifier = Modifier,
    basketItem: BasketItem,
    showSubtitle: Boolean = true
) {
    // The preset sets the layout as well as the text size, so switching showSubtitle changes every
    // dimension at once, not just whether the subtitle is shown.
    val promotionsAttributes = if (showSubtitle) PromotionsAttributes.WITH_SUBTITLE
    else PromotionsAttributes.WITHOUT_SUBTITLE
    Surface(color = Color.White) {
        // The Box height comes from the preset, and the Card's fillMaxSize resolves against it.
        // The padding lies outside the card and forms the white margin around it.
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
                .height(promotionsAttributes.cardHeight)
        ) {
            // The caller's modifier goes on the Card, not the outer Box, so it cannot change the
            // outer padding or the fixed height.
            Card(
                modifier = modifier.fillMaxSize(),
                shape = RoundedCornerShape(6.dp),
                backgroundColor = cardBackgroundColor(),
                border = BorderStroke(Dp.Hairline, cardBorderColor()),
                elevation = 2.dp
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    VerticalStripe(promotionsAttributes = promotionsAttributes)
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The start padding repeats the stripe width, leaving a gap of that width
                        // between stripe and text. fillMaxHeight takes maxHeightAlpha as a
                        // fraction of the available height, so 0.5 would keep the text in the top
                        // half, arranged there by the preset's verticalArrangement.
                        Column(
                            modifier = Modifier
                                .padding(start = promotionsAttributes.verticalStripeWidth)
                                .fillMaxHeight(promotionsAttributes.maxHeightAlpha),
                            verticalArrangement = promotionsAttributes.verticalArrangement,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            PromoTitle(basketItem = basketItem, promotionsAttributes = promotionsAttributes)
                            // The subtitle is composed only when it is requested, and the preset
                            // chosen earlier already matches that choice.
                            if (showSubtitle) {
                                PromoSubtitle(
                                    basketItem = basketItem,
                                    promotionsAttributes = promotionsAttributes
                                )
                            }
                        }
                    }

                }
            }
            WhiteCircle(promotionsAttributes = promotionsAttributes)
        }
    }
}

@Composable
fun PromoSubtitle(
    modifier: Modifier = Modifier,
    basketItem: BasketItem,
    promotionsAttributes: PromotionsAttributes
) {
    // The text is read from itemTitle, the same field PromoTitle uses. It is drawn in the subtitle
    // colour at medium weight and cut to one line.
    McText(
        text = basketItem.itemTitle,
        modifier = modifier,
        fontSize = promotionsAttributes.fontSize,
        maxLines = 1,
        style = TextStyle(color = subtitleTextColor(), fontWeight = FontWeight.Medium, fontFamily = appFontFamily())
    )
}

@Composable
fun PromoTitle(
    modifier: Modifier = Modifier,
    basketItem: BasketItem,
    promotionsAttributes: PromotionsAttributes
) {
    // Bold, one line, in the same colour resource as the stripe, so title and stripe match.
    McText(
        text = basketItem.itemTitle,
        modifier = modifier,
        fontSize = promotionsAttributes.fontSize,
        maxLines = 1,
        style = TextStyle(
            color = colorResource(id = R.color.mcd_deals_relative),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily()
        )
    )
}

@MultiScreenPreview
@Composable
fun PromotionsCardPreview() {
    // The preview turns the subtitle on, so it renders the WITH_SUBTITLE preset.
    PromoCard(basketItem = BasketItem(0, "BOGO McGriddles"), showSubtitle = true)
}

@Composable
fun VerticalStripe(
    modifier: Modifier = Modifier,
    promotionsAttributes: PromotionsAttributes
) {
    // The stripe takes an explicit size of the preset's stripe width and card height, so its
    // height does not depend on the text beside it.
    Spacer(
        modifier = modifier
            .size(promotionsAttributes.verticalStripeWidth, promotionsAttributes.cardHeight)
            .background(colorResource(id = R.color.mcd_deals_relative))
    )
}

@Composable
fun WhiteCircle(
    modifier: Modifier = Modifier,
    promotionsAttributes: PromotionsAttributes
) {
    // fillMaxHeight with centred arrangement places the circle at the vertical middle of the Box.
    // With a circleSize of 20.dp, the offset is -10.dp, so half the circle lies outside the card.
    Column(
        // Shifted left by half the circle size so the circle straddles the card's left edge
        modifier = modifier
            .fillMaxHeight()
            .offset(x = -(promotionsAttributes.circleSize / 2), y = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // drawCircle's default radius is half the canvas's smaller side, so the circle fills the
        // square. Its white fill matches the Surface, so it reads as a notch cut from the card.
        Canvas(modifier = Modifier
            .size(promotionsAttributes.circleSize), onDraw = {
            drawCircle(color = Color.White)
        })
    }
}
