/*
 * Draws the bag fee question screen in Jetpack Compose, where the user either asks for a bag or
 * declines one. BagFeeYesNoScreen gets its view model from Hilt and starts the model's restaurant
 * id observation once. It then feeds the model's formatted fee LiveData into BagFeeYesNo as the
 * message text. BagFeeYesNo lays out a back button, a title, that message and two BagFeeCard rows,
 * and hands taps to the onBack, onYes and onNoThanks callbacks it was given. BagFeeCard is a
 * clickable card row with an icon, a bold title, an optional price line and a trailing chevron.
 */
package com.ralnotra.orderv2.bagFee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.BagFeeColor
import com.ralnotra.components.style.cardElevation
import com.ralnotra.components.style.cardPadding
import com.ralnotra.components.style.cardSubtitleTextSize
import com.ralnotra.components.style.cardTitleTextSize
import com.ralnotra.components.style.headerTextSize
import com.ralnotra.components.style.screenPadding
import com.ralnotra.orderv2.R

/**
 * A tappable image that runs onClick. iconRes picks the drawable, and descRes supplies the click
 * label that accessibility services read for the action.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconRes: Int = R.drawable.back_chevron,
    descRes: Int = R.string.back_button_desc
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = stringResource(com.ralnotra.orderv2.R.string.back_button_desc),
        modifier = modifier.clickable(onClickLabel = stringResource(descRes), onClick = onClick)
    )
}

@Composable
public fun BagFeeCard(
    modifier: Modifier = Modifier,
    iconRes: Int,
    titleRes: Int,
    price: Double?=null,
    suffixRes: Int?=null,
    onClick: () -> Unit,
) {
    // When suffixRes is null, onClickLabel is null, so the click keeps the default action label;
    // when it is set, that string is announced as the action.
    Card(modifier = modifier
        .fillMaxWidth()
        .clickable(onClickLabel = if(suffixRes!=null)stringResource(suffixRes) else null, onClick = onClick),
        elevation = cardElevation
    ) {
        Row(
            modifier = Modifier
                .padding(cardPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.3, 0.5 and 0.1 add up to 0.9, and the row shares its width in proportion.
            // After cardPadding, the icon gets 1/3 of the width, the text column 5/9 and the
            // chevron 1/9.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .weight(0.3f)
            )
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(start = 10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                McText(text = stringResource(titleRes), fontWeight= FontWeight.Bold, fontSize = cardTitleTextSize)
                // The price line appears only when a price is given. For example, 0.30 is
                // formatted with "%.2f" to "0.30" in the default locale. It is inserted into the
                // bag_fee_suffix format string, and the result is prefixed with a dollar sign.
                if(price!=null) {
                    McText(
                        text = "$" + stringResource(
                            com.ralnotra.orderv2.R.string.bag_fee_suffix,
                            String.format("%.2f", price)
                        ),
                        fontSize = cardSubtitleTextSize
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = "",
                modifier = Modifier
                    .weight(0.1f)
            )
        }
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BagFeeYesNo(message: String = "$0.50", onBack: () -> Unit = {}, onYes: () -> Unit = {}, onNoThanks: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BagFeeColor.YesNo.background)
            .padding(screenPadding)
            // exposes the test tags below as resource ids for UI tests
            .semantics(mergeDescendants = false){testTagsAsResourceId=true},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackButton(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start),
            onClick = onBack
        )
        // offset moves where the block is drawn, not the space it measures. The content is pushed
        // 67dp below the back button while its height stays 60% of what the parent allows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .offset(y = 67.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            McText(
                text = stringResource(com.ralnotra.orderv2.R.string.roa_bag_fee),
                modifier = Modifier.testTag(BagFeeAccessibilityIds.BAG_FEE_TITLE.id),
                fontSize = headerTextSize,
                fontWeight = FontWeight.Bold
            )
            McText(
                text = message,
                fontSize = cardSubtitleTextSize
            )
            // These test tags, like the title's, become resource ids through the semantics setting
            // on the outer column. This lets UI tests find each card.
            BagFeeCard(
                modifier = Modifier
                    .offset(y = 25.dp)
                    .testTag(BagFeeAccessibilityIds.YES_I_NEED_A_BAG_TEXT.id),
                iconRes = R.drawable.bag_fee_icon,
                titleRes = R.string.bag_fee_need_bag,
                suffixRes = R.string.bag_fee_need_bag,
                onClick = onYes
            )
            // Padding of 20dp on every side gives the spacer a height of 40dp. The first card is
            // drawn 25dp lower, so the visible gap between the two cards is about 15dp.
            Spacer(modifier= Modifier.padding(20.dp))
            BagFeeCard(modifier = Modifier.testTag(BagFeeAccessibilityIds.NO_THANK_YOU_TEXT.id),
                iconRes = R.drawable.bag_fee_cancel,
                titleRes = R.string.bag_fee_no_thanks,
                suffixRes = R.string.bag_fee_no_thanks,
                onClick = onNoThanks)
        }
    }
}

@Composable
public fun BagFeeYesNoScreen(model: BagFeeYesNoViewModel = hiltViewModel(),
                             onBack:()->Unit={},
                             onYes:()->Unit={},
                             onNoThanks:()->Unit={})
{
    val lifecycleOwner = LocalLifecycleOwner.current
    // With the constant key Unit, the effect runs once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        model.observeRestaurantId(lifecycleOwner)
    }
    // The fee is passed in as the message, again whenever the model formats it anew.
    val fee by model.formattedFee.observeAsState("")
    BagFeeYesNo(fee,onBack,onYes,onNoThanks)
}

/**
 * Shows one card with a price of 0.30. It is the only case here where the price line is drawn,
 * because BagFeeYesNo passes no price to its cards.
 */
@Composable
fun MacCardPreview() {
    BagFeeCard(iconRes = R.drawable.bag_fee_icon, titleRes = R.string.bag_fee_need_bag, price = 0.30,onClick={})
}
