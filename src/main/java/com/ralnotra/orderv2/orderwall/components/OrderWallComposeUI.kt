/*
 * Builds the order wall screen in Compose: a location header with a pickup/delivery toggle, a
 * daypart bottom sheet, a lazy list of menu categories, an optional search overlay and footer
 * disclaimers. OrderWallScreen reads LiveData from OrderWallViewModel through observeAsState,
 * derives the header's address, subtitle and icon from the selected channel, and passes them down
 * to Header and MenuCategoryList. Taps travel back up either as the caller's callbacks or through
 * small action objects built around the model. One ModalBottomSheetState is shared by the back
 * handler, MenuSheet, the daypart action and the category list, so hiding it in one place closes
 * it for all of them.
 */
package com.ralnotra.orderv2.orderwall.components

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.ActionText
import com.ralnotra.components.composables.BodyText
import com.ralnotra.components.composables.ToggleButtonUI
import com.ralnotra.components.composables.ToggleButtonUI.ToggleState
import com.ralnotra.components.style.appFontFamily
import com.ralnotra.components.style.spacing10dp
import com.ralnotra.components.style.spacing12dp
import com.ralnotra.components.style.spacing15dp
import com.ralnotra.components.style.spacing23dp
import com.ralnotra.components.style.spacing8dp
import com.ralnotra.components.style.spacing9dp
import com.ralnotra.components.style.white
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderwall.OrderWallViewModel
import com.ralnotra.orderv2.orderwall.OrderwallAccessibilityIds
import kotlinx.coroutines.launch

/**
 * The instance methods only render the companion's composables with fixed sample values; the
 * composables that other code calls live in the companion, so no instance is needed to use them.
 */
class OrderWallComposeUI {

    @Composable
    fun OrderWallFooterPreview() {
        // Both flags are on, so both disclaimer texts and their trailing spacers appear.
        OrderWallFooterDisclaimer(showCalories = true, showAllergens = true)
    }

    @Composable
    fun ToggleRowPreview() {
        // Starts on LEFT, the side DeliveryToggleRow labels with the pickup header, and the lambda
        // returns true for whichever state it receives.
        DeliveryToggleRow(
            state = ToggleState.LEFT,
            toggleAction = { true }
        )
    }

    @Composable
    fun MenuCategoryListItemPreview() {
        // The white background sits behind the item, which otherwise has no background of its own
        // here.
        Box(modifier = Modifier.background(color = white)) {
            MenuCategoryListItem(0L, null, title = "Sandwiches & Meals") {}
        }
    }

    @Composable
    fun LocationHeaderItemPreview() {
        // A null iconRes makes LocationHeaderItem fall back to switcher_pickup, and isOutage false
        // leaves only the 8dp spacer after the icon.
        LocationHeaderItem(
            iconRes = null,
            restaurantAddress = "Placeholder Address",
            dayPartString = "Serving Breakfast until the end of time",
            isOutage = false,
            onChangeLocationClicked = {}
        )
    }

    @Composable
    fun LocationHeaderItemOutagePreview() {
        // Same sample with isOutage true, so the 23dp alert icon appears between an 8dp and a 15dp
        // spacer.
        LocationHeaderItem(
            iconRes = null,
            restaurantAddress = "Placeholder Address",
            dayPartString = "Serving Breakfast",
            isOutage = true,
            onChangeLocationClicked = {}
        )
    }

    companion object {

        /**
         * Entry composable for the screen; the model defaults to the Hilt-provided view model and
         * every callback defaults to a no-op, so it can be hosted with no arguments.
         */
        @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
        @Composable
        fun OrderWallScreen(
            model: OrderWallViewModel = hiltViewModel(),
            onChangeMenuClicked: (() -> Unit) = {},
            onMenuCategorySelected: (Long) -> Unit = {},
            onDealSelected: () -> Unit = {}
        ) {
            // The context serves both the location prompt launch and deals navigation; either only
            // does something when it can be cast to the needed type.
            val context = LocalContext.current
            // The sheet starts hidden, skipHalfExpanded makes it move straight between hidden and
            // expanded, and confirmValueChange accepts every transition.
            val backHandlerState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
                confirmValueChange = { true }
            )
            // This scope is tied to the composition and drives both the back-press hide and the
            // daypart selection action.
            val ms = rememberCoroutineScope()
            // Enabled only while the sheet is visible, so back first closes the sheet; once it is
            // hidden the handler is off and back falls through to the normal handling.
            BackHandler(backHandlerState.isVisible) {
                ms.launch { backHandlerState.hide() }
            }
            // This runs as an effect when the screen enters composition and acts only when the
            // context is a McDBaseActivity. Any other host skips the launch.
            LaunchedEffect(context) {
                // The model is asked separately here and in the next effect, so each effect acts
                // on its own answer.
                if (model.shouldShowLocationPrompt()) {
                    (context as? McDBaseActivity)?.run {
                        launchModuleActivity(
                            this,
                            Intent(this, ShareLocationActivity::class.java),
                            -1,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
                        )
                    }
                }
            }
            // A remembered scope is the same object across recompositions, so keying the effect on
            // it makes it run once each time the screen enters composition.
            val effectScope = rememberCoroutineScope()
            LaunchedEffect(effectScope) {
                // When the prompt is due, the change-menu callback fires as well as the location
                // activity launched by the effect above.
                if (model.shouldShowLocationPrompt()) {
                    onChangeMenuClicked()
                }
            }

            // The MutableState object is kept alongside the delegate because
            // OrderWallDeliveryToggleAction receives the object itself and can clear or set the
            // flag from outside this function. It is plain remember, so a configuration change
            // resets it, and the channel effect below then sets it again.
            val deliveryFeeDisclaimerState = remember { mutableStateOf(false) }
            var deliveryFeeDisclaimerVisible by deliveryFeeDisclaimerState
            // observeAsState yields null until each LiveData emits; the fallbacks below cover that
            // null.
            val menuCategories by model.categories.observeAsState()
            val channelAddress by model.restaurantAddress.observeAsState()
            val selectedChannel by model.selectedChannel.observeAsState()
            val daypartItems by model.daypartItems.observeAsState()
            val pickupText by model.dayPartText.observeAsState()
            // rememberSaveable keeps the search overlay open across configuration changes.
            var searchViewVisible by rememberSaveable { mutableStateOf(false) }

            // Only PICKUP uses the restaurant address, or the no-address string while it is null;
            // any other value, including a still-null channel, takes the persisted delivery
            // address, or an empty string when none is stored.
            val localAddress = if (selectedChannel == Channel.PICKUP) {
                channelAddress ?: stringResource(id = com.ralnotra.mcdcoreapp.R.string.ea_view_no_address)
            } else model.getPersistedDeliveryData()?.address.orEmpty()

            // Same split as the address: PICKUP shows the daypart text, or the error string while
            // it is null, and every other channel value shows the model's delivery fee text.
            val dayPartText =
                if (selectedChannel == Channel.PICKUP) pickupText
                    ?: stringResource(id = com.ralnotra.mcdcoreapp.R.string.ecp_error_1301)
                else model.getDeliveryFeeText()
            // The header icon follows the same PICKUP-or-not rule.
            val dayPartIcon = if (selectedChannel == Channel.PICKUP) {
                R.drawable.switcher_pickup
            } else R.drawable.switcher_mcdelivery

            // Called directly in the body, not in an effect, so it runs on every recomposition of
            // this screen.
            model.resetDeliveryPrompt()

            // Each time the channel changes, the flag is set for DELIVERY and cleared otherwise.
            // DeliveryFeeDisclaimer shows its notice once when it enters composition, and the
            // flag never stays set after a switch to pickup.
            LaunchedEffect(selectedChannel) {
                deliveryFeeDisclaimerVisible = selectedChannel == Channel.DELIVERY
            }
            // Leaving composition when the flag turns false and re-entering when it turns true
            // restarts the disclaimer's own effect, so the notice shows again.
            if (deliveryFeeDisclaimerVisible) {
                DeliveryFeeDisclaimer()
            }

            // A daypart tapped in the sheet closes it and becomes the selected menu.
            MenuSheet(
                state = backHandlerState,
                dayparts = daypartItems ?: emptyList(),
                onSelect = OrderWallDaypartSelectAction(ms, model, backHandlerState)::onDaypartSelected,
            )

            // testTagsAsResourceId exposes every descendant's testTag as a resource id, so UI
            // automation tools can find the header, toggle and list by those ids.
            Column(
                modifier = Modifier.semantics {
                    testTagsAsResourceId = true
                }
            ) {
                // The change-menu action depends on the channel: pickup calls onChangeMenuClicked
                // and delivery calls onDealSelected.
                // The toggle saves the channel; delivery with no saved address goes to
                // onDealSelected (the address entry) instead.
                Header(
                    locationTitle = localAddress,
                    locationSubtitle = dayPartText,
                    iconRes = dayPartIcon,
                    channel = selectedChannel,
                    onChannelToggled = OrderWallDeliveryToggleAction(model, onDealSelected, deliveryFeeDisclaimerState)::onToggle,
                    onChangeLocationClicked = {
                        deliveryFeeDisclaimerVisible = false
                        onDealSelected()
                    },
                    onSearchClicked = {
                        searchViewVisible = true
                    }
                )

                // Pickup is detected by comparing channelString, so a null channel gives false.
                // Deal taps here go through OrderWallDealsNavigationAction with the context and
                // model, not through the onDealSelected parameter.
                MenuCategoryList(
                    categories = menuCategories,
                    isPickupEnabled = selectedChannel?.channelString == Channel.PICKUP.channelString,
                    sheetState = backHandlerState,
                    showCalories = model.isAppFeatureAvailable(),
                    showAllergens = model.isFeatureEnabled(),
                    onMenuCategorySelected = onMenuCategorySelected,
                    onDealSelected = OrderWallDealsNavigationAction(context, model)::run
                )
            }
            // Drawn after the Column so the overlay sits on top of it; selected text is ignored,
            // and closing only clears the flag.
            if (searchViewVisible) {
                SearchView(
                    onTextSelected = {},
                    onCloseSearchView = {
                        searchViewVisible = false
                    }
                )
            }
        }

        /**
         * Row where the toggle takes 5 of 9 weight parts and a spacer the other 4, so on a 360dp
         * wide row the toggle gets 200dp. The left side is labelled pickup, the right delivery,
         * and toggleAction is handed to the toggle unchanged as its onSwitch.
         */
        @Composable
        fun DeliveryToggleRow(
            state: ToggleState,
            toggleAction: (ToggleState) -> Boolean
        ) {
            Row {
                ToggleButtonUI.toggleButton(
                    leftText = stringResource(id = com.ralnotra.components.R.string.fulfillment_mode_pickup_header),
                    rightText = stringResource(id = com.ralnotra.components.R.string.fulfillment_mode_delivery_header),
                    currentState = state,
                    modifier = Modifier
                        .weight(5f)
                        .testTag(OrderwallAccessibilityIds.ORDER_WALL_DELIVERY_TOGGLE_BUTTON.id),
                    leftTextId = OrderwallAccessibilityIds.ORDER_WALL_DELIVERY_TOGGLE_BUTTON_LEFT_TEXT.id,
                    rightTextId = OrderwallAccessibilityIds.ORDER_WALL_DELIVERY_TOGGLE_BUTTON_RIGHT_TEXT.id,
                    onSwitch = toggleAction
                )
                Spacer(
                    modifier = Modifier
                        .weight(4f)
                )
            }
        }

        /**
         * Both flags default to false, so a call with no flags renders an empty Column. Each shown
         * text is end-aligned with its own test tag and followed by an 8dp spacer, calories first,
         * then allergens.
         */
        @Composable
        fun OrderWallFooterDisclaimer(
            showCalories: Boolean = false,
            showAllergens: Boolean = false,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier
            ) {
                if (showCalories) {
                    BodyText(
                        text = stringResource(id = R.string.order_nutrition_disclaimer),
                        modifier = Modifier
                            .align(Alignment.End)
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_DISCLAIMER_CALORIES_TEXT.id),
                        fontSize = spacing10dp
                    )
                    Spacer(modifier = Modifier.size(spacing8dp))
                }
                if (showAllergens) {
                    BodyText(
                        text = stringResource(id = R.string.order_allergen_disclaimer),
                        modifier = Modifier
                            .align(Alignment.End)
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_DISCLAIMER_ALLERGY_TEXT.id),
                        fontSize = spacing10dp
                    )
                    Spacer(modifier = Modifier.size(spacing8dp))
                }
            }
        }

        /**
         * Draws nothing; it only raises the delivery prices notice through the host activity, and
         * it does nothing when the host is not a McDBaseActivity.
         */
        @Composable
        fun DeliveryFeeDisclaimer() {
            val context = LocalContext.current
            // stringResource is composable and cannot be called inside the coroutine, so the
            // message is resolved here during composition and captured by the effect.
            val message = stringResource(id = R.string.delivery_prices_disclaimer)
            // Keyed on Unit, so the notice fires once per entry into composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                ((context) as? McDBaseActivity)?.showCommonNotification(
                    message,
                    true,
                    R.color.mcd_grey_bg,
                    R.drawable.outage_icon,
                    AlertType.ERROR
                )
            }
        }

        /**
         * Header row laid out as icon, optional outage alert, a fixed-width text column, a
         * flexible spacer and the change-address action. IntrinsicSize.Min sets the row height to
         * its children's minimum intrinsic height, so all of them share one height.
         */
        @Composable
        fun LocationHeaderItem(
            @DrawableRes iconRes: Int? = null,
            restaurantAddress: String,
            dayPartString: String,
            isOutage: Boolean,
            onChangeLocationClicked: () -> Unit,
        ) {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // A null iconRes falls back to the pickup switcher drawable.
                Image(
                    painter = painterResource(iconRes ?: R.drawable.switcher_pickup),
                    contentDescription = "",
                    modifier = Modifier.testTag(OrderwallAccessibilityIds.ORDER_WALL_LOCATION_HEADER_IMAGE.id)
                )
                // With an outage the gap after the icon is 8dp plus the 23dp alert plus 15dp, 46dp
                // in all; without one it is 8dp.
                if (isOutage) {
                    Spacer(modifier = Modifier.size(spacing8dp))
                    Image(
                        painter = painterResource(id = com.ralnotra.components.R.drawable.alert_error),
                        contentDescription = "",
                        modifier = Modifier
                            .size(spacing23dp)
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_LOCATION_HEADER_ERROR_IMAGE.id)
                    )
                    Spacer(modifier = Modifier.size(spacing15dp))
                } else {
                    Spacer(modifier = Modifier.size(spacing8dp))
                }
                // The text column is fixed at 170dp. The address is cut to one line with an
                // ellipsis, while the daypart text has no line limit and can wrap, which makes the
                // row taller.
                Column(
                    modifier = Modifier.width(170.dp)
                ) {
                    // semantics(true) merges the text's descendants into one accessibility node.
                    BodyText(
                        text = restaurantAddress,
                        modifier = Modifier
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_LOCATION_HEADER_ADDRESS.id)
                            .semantics(true) {},
                        fontSize = spacing10dp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    BodyText(
                        text = dayPartString,
                        modifier = Modifier
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_LOCATION_HEADER_DAY_PART.id)
                            .semantics(true) {},
                        fontSize = spacing9dp,
                        textColor = Color.Black
                    )
                }

                // The weighted spacer takes all width left over, pushing the change-address action
                // to the end. heightIn keeps it at least 12dp tall.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = spacing12dp)
                )
                // The click lambda wraps the callback, so the current onChangeLocationClicked is
                // invoked at tap time.
                Column {
                    ActionText(
                        text = stringResource(id = R.string.change_address),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .semantics(true) {}
                            .testTag(OrderwallAccessibilityIds.ORDER_WALL_LOCATION_HEADER_CHANGE_ADDRESS.id),
                        style = TextStyle(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        ),
                        onClick = { onChangeLocationClicked() }
                    )
                }
            }
        }

        /**
         * The populator is rebuilt on each recomposition from the current arguments, so the list
         * always reflects the latest categories and flags.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun MenuCategoryList(
            categories: List<RichCategory>?,
            isPickupEnabled: Boolean = false,
            sheetState: ModalBottomSheetState,
            showCalories: Boolean = false,
            showAllergens: Boolean = false,
            onMenuCategorySelected: (Long) -> Unit,
            onDealSelected: () -> Unit
        ) {
            // The deals row with the first category, one row per category, the change-menu button
            // where pickup is on, then the footer disclaimers.
            val populator = MenuCategoryListPopulator(
                categories,
                isPickupEnabled,
                onDealSelected,
                onMenuCategorySelected,
                sheetState,
                showCalories,
                showAllergens
            )
            // populateList runs with the populator as receiver inside the LazyColumn's list scope,
            // which lets it add the rows.
            LazyColumn {
                with(populator) { populateList() }
            }
        }
    }
}
