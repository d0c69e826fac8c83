/*
 * Composable building blocks for an ordering screen: a header card, category list rows and a
 * search overlay. Data flows down as parameters, and user actions flow up through callback
 * lambdas. The only state kept here is the search text inside SearchBar. SearchView wraps
 * SearchBar in a full-screen dimmed box and closes itself before it forwards a submitted query.
 * MenuCategoryListItem adapts MenuCategoryItem to a callback that receives the row's id.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.ToggleButtonUI
import com.ralnotra.components.style.categoryIconSize
import com.ralnotra.components.style.chevronIconSize
import com.ralnotra.components.style.defaultPadding
import com.ralnotra.components.style.hintTextColor
import com.ralnotra.components.style.iconSpacing
import com.ralnotra.components.style.itemTextSize
import com.ralnotra.components.style.overlayBackgroundColor
import com.ralnotra.components.style.pointsTextSize
import com.ralnotra.components.style.smallPadding
import com.ralnotra.components.style.titleTextSize
import com.ralnotra.components.style.verticalPadding
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderwall.OrderwallAccessibilityIds
import com.ralnotra.orderv2.ui.util.fromChannel

/**
 * Renders an elevated card with a column of three parts separated by spacers: the title row, the
 * channel toggle row and the location row. The title row holds the bold heading, the search icon
 * and optional loyalty points. Every tap is forwarded to the matching callback. Nothing is handled
 * here.
 */
@Composable
fun Header(
    locationTitle: String,
    locationSubtitle: String,
    @DrawableRes
    iconRes: Int,
    channel: Channel? = null,
    loyaltyPoints: Int = -1,
    showLoyaltyPoints: Boolean = false,
    onChannelToggled: (ToggleButtonUI.ToggleState) -> Boolean,
    onChangeLocationClicked: () -> Unit,
    onSearchClicked: () -> Unit
) {

    Card(
        elevation = 4.dp
    ) {
        // Bottom padding is zero because the trailing smallPadding spacer at the end of the column
        // supplies the space under the location row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = defaultPadding(),
                    top = verticalPadding(),
                    end = defaultPadding(),
                    bottom = 0.dp)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                McText(
                    text = stringResource(R.string.order),
                    modifier = Modifier.semantics(mergeDescendants = true) { heading() },
                    fontSize = titleTextSize(),
                    fontWeight = FontWeight.Bold
                )

                // A weighted spacer takes all leftover width, so the search icon and points label
                // are pushed to the end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // Taps on the 28dp search icon go straight to onSearchClicked, and the test tag
                // lets UI tests find it.
                Image(
                    painter = painterResource(R.drawable.icon_search),
                    contentDescription = "",
                    modifier = Modifier
                        .size(28.dp)
                        .semantics(mergeDescendants = true) {}
                        .clickable {
                            onSearchClicked()
                        }
                        .testTag(OrderwallAccessibilityIds.ORDER_WALL_SEARCH_CTA.id))
                // Both conditions must hold. With showLoyaltyPoints true and 1000 points the label
                // shows. With 0 points it also shows. With the default of -1 it stays hidden even
                // when the flag is true.
                if (showLoyaltyPoints && loyaltyPoints >= 0) {
                    Spacer(modifier = Modifier.width(iconSpacing()))
                    McText(
                        text = stringResource(R.string.loyalty_flat_pts, loyaltyPoints),
                        modifier = Modifier
                            .semantics(mergeDescendants = true) {}
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_LOYALTY_POINTS_TEXT.id),
                        fontSize = pointsTextSize(),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }

            Spacer(modifier = Modifier.height(defaultPadding()))

            // The toggle state is derived from channel through fromChannel, which also receives
            // null when no channel is passed. The Boolean-returning onChannelToggled is handed on
            // as is.
            OrderWallComposeUI.DeliveryToggleRow(
                ToggleButtonUI.ToggleState.fromChannel(channel),
                onChannelToggled
            )

            Spacer(modifier = Modifier.height(defaultPadding()))

            // The outage flag is always false from this header, so only the icon, title, subtitle
            // and change-location callback vary.
            OrderWallComposeUI.LocationHeaderItem(
                iconRes,
                locationTitle,
                locationSubtitle,
                isOutage = false,
                onChangeLocationClicked = onChangeLocationClicked
            )

            Spacer(modifier = Modifier.height(smallPadding()))
        }
    }
}

/**
 * Sample data that exercises every part of the header: points of 1000 with the flag true make the
 * points label appear. The callbacks do nothing, except that the toggle one returns true.
 */
@Composable
fun HeaderPreview() {
    Header(
        "123 Fake Street",
        "breakfast",
        R.drawable.switcher_pickup,
        Channel.PICKUP,
        1000,
        true,
        onChannelToggled = { true },
        onChangeLocationClicked = {},
        onSearchClicked = {}
    )
}

/**
 * The whole row is one clickable, merged semantic node. The row height is IntrinsicSize.Min, so it
 * is as tall as its tallest child needs at minimum. A null painter falls back to the bundled
 * category icon, and a null title shows as empty text.
 */
@Composable
fun MenuCategoryItem(
    painter: Painter? = null,
    title: String?,
    onItemClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = defaultPadding(), vertical = smallPadding())
            .semantics(mergeDescendants = true) {}
            .clickable { onItemClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painter ?: painterResource(id = R.drawable.hamburger_menu_icon),
            contentDescription = "",
            modifier = Modifier
                .size(categoryIconSize())
                .testTag(OrderwallAccessibilityIds.ORDER_WALL_CATEGORY_ITEM_IMAGE.id)
        )

        Spacer(modifier = Modifier.width(defaultPadding()))

        // The weighted title fills the width between the icon and the chevron, so the chevron
        // stays at the right edge whatever the title length.
        McText(
            text = title ?: "",
            modifier = Modifier
                .weight(1f)
                .testTag(OrderwallAccessibilityIds.ORDER_WALL_CATEGORY_ITEM_TITLE.id),
            fontSize = itemTextSize(),
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.width(smallPadding()))

        Image(
            painter = painterResource(id = R.drawable.chevron),
            contentDescription = "",
            modifier = Modifier
                .size(chevronIconSize())
                .testTag(OrderwallAccessibilityIds.ORDER_WALL_CATEGORY_ITEM_CHEVRON.id)
        )
    }
}

/**
 * Captures id in a lambda so a list can share one id-taking handler. Each row reports its own id
 * when tapped.
 */
@Composable
fun MenuCategoryListItem(
    id: Long,
    painter: Painter? = null,
    title: String?,
    onItemClick: (id: Long) -> Unit
) {
    MenuCategoryItem(
        painter,
        title,
        onItemClick = { onItemClick(id) }
    )
}

/**
 * The text field is controlled by searchText. The keyboard's Search action sends the current text
 * to onTextSelected and then hides the keyboard. A clear icon appears while there is text. Cancel
 * only calls onCancelClick and leaves the text as it is.
 */
@Composable
fun SearchBar(
    onTextSelected: (String) -> Unit,
    onCancelClick: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the typed query across configuration changes, where plain remember
    // would reset it.
    var searchText by rememberSaveable { mutableStateOf("") }
    val focusRequester = FocusRequester()

    Card(modifier = Modifier
        .padding(horizontal = smallPadding(), vertical = verticalPadding())
        .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        elevation = 6.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(smallPadding())
        ) {
            // onValueChange writes each edit back into searchText. Without that line the field
            // would keep showing the old value.
            BasicTextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = smallPadding())
                    .testTag(OrderwallAccessibilityIds.ORDER_WALL_SEARCH_FIELD.id)
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onTextSelected(searchText)
                        keyboardController?.hide()
                    }),
                singleLine = true,
                decorationBox = { innerField ->
                    if (searchText.isEmpty()) {
                        // The hint is drawn only while the query is empty, ahead of the inner
                        // field, so it disappears as soon as the first character is typed.
                        McText(
                            text = stringResource(R.string.search),
                            color = hintTextColor()
                        )
                    }

                    innerField()
                }
            )

            Row {
                // The clear icon is composed only for non-empty text, for example after typing
                // "a". Tapping it sets the text to "", which removes the icon and brings the hint
                // back.
                if (searchText.length > 0) {
                    Image(
                        painter = painterResource(R.drawable.clear_search),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically)
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_SEARCH_CLEAR_BUTTON.id).clickable {
                            searchText = ""
                        }
                    )
                }

                // Cancel leaves closing the bar to the caller. In SearchView, that is
                // onCloseSearchView.
                AnnotatedClickableText(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .padding(start = smallPadding())
                        .testTag(OrderwallAccessibilityIds.ORDER_WALL_SEARCH_CANCEL.id),
                    onClick = {
                        onCancelClick()
                    }
                )
            }
        }
    }

    // Keyed on Unit, this runs once when SearchBar enters composition. Effects run after
    // composition, so the focusRequester modifier is already attached when focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * A full-screen box with the overlay colour sits behind the bar, and tapping the box closes the
 * search. The bar is centred in the box.
 */
@Composable
fun SearchView(
    onTextSelected: (String) -> Unit,
    onCloseSearchView: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(overlayBackgroundColor())
            .clickable(onClick = { onCloseSearchView() }),
        contentAlignment = Alignment.Center
    ) {
        // On submit, the overlay is closed first, and only then is the query passed to
        // onTextSelected.
        SearchBar(
            onTextSelected = { textQuery ->
                onCloseSearchView()
                onTextSelected(textQuery)
            },
            onCancelClick = onCloseSearchView
        )
    }
}
