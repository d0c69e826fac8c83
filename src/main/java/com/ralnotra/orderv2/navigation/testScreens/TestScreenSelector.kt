/*
 * Builds a scrollable debug menu in which each button hands its tap to a callback supplied by the
 * caller, so what a tap opens is decided outside this code. TestScreenSelector lays out a title,
 * two headed groups and a run of buttons in one Column, and every button goes through
 * ScreenButton, which pairs a Button with a fixed 5dp gap below it. The only state held here is
 * the scroll position.
 */
package com.ralnotra.orderv2.navigation.testScreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ralnotra.components.style.headerFontSize
import com.ralnotra.components.style.titleFontSize

/**
 * Wraps the button in a Column so the 5dp Spacer always follows it, and stacked ScreenButtons sit
 * 5dp apart without the caller adding spacing. The modifier goes on that Column, not on the
 * Button, so padding or sizing passed in applies to the button and its gap together. With the
 * defaults, the button shows empty text and a tap does nothing.
 */
@Composable
fun ScreenButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        Button(
            onClick = onClick
        ) {
            Text(
                text = text
            )
        }
        Spacer(
            modifier = Modifier.size(5.dp)
        )
    }
}

/**
 * Every callback defaults to an empty lambda, so a caller can wire only the screens it supports
 * and the rest stay tappable but do nothing. Buttons appear in the body's own order, not in
 * parameter order, and one callback can back more than one button: onBasketFlow is used by both
 * "Basket Flow" and "Test - Add Item to Basket (realm)".
 */
@Composable
fun TestScreenSelector(
    modifier: Modifier = Modifier,
    onBasketFlow: () -> Unit = {},
    onAnimationsDemo: () -> Unit = {},
    onBagBar: () -> Unit = {},
    onBagFee: () -> Unit = {},
    onBasketScreen: () -> Unit = {},
    onChangeSelection: () -> Unit = {},
    // Spare slot; no button uses it.
    onSpare6: () -> Unit = {},
    onCurbsideSelection: () -> Unit = {},
    onCurbsideWaiting: () -> Unit = {},
    onDealSummary: () -> Unit = {},
    onDriveThru: () -> Unit = {},
    onEvmTestSelectionScreen: () -> Unit = {},
    onEvm3KeyTest: () -> Unit = {},
    onEvmTestScreen: () -> Unit = {},
    onCheckinFlowApiTest: () -> Unit = {},
    onFulfillmentSelectorActivity: () -> Unit = {},
    onGoToStore: () -> Unit = {},
    onJumpingArchesOverlay: () -> Unit = {},
    onJumpingFriesOverlay: () -> Unit = {},
    onLoadAndViewMenuData: () -> Unit = {},
    onOrderDetail: () -> Unit = {},
    onOrderSummary: () -> Unit = {},
    // Spare slot; no button uses it.
    onSpare22: () -> Unit = {},
    onOrderWall: () -> Unit = {},
    onPickUp: () -> Unit = {},
    onPickupIssues: () -> Unit = {},
    onPickupOrDelivery: () -> Unit = {},
    onInStorePickUp: () -> Unit = {},
    onPointOfDeliverySelection: () -> Unit = {},
    onReviewOrder: () -> Unit = {},
    onTableServiceSelection: () -> Unit = {},
    onTableServiceWaiting: () -> Unit = {},
    onTestAnimations: () -> Unit = {},
    onTestAddToFavorites: () -> Unit = {},
    onTestGoToStore: () -> Unit = {},
    onToastMessageNotification: () -> Unit = {},
    onTrackerStatusWidgets: () -> Unit = {},
) {

    // Modifier order matters: padding comes first, so the white background is drawn inside the
    // 10dp margin rather than under it. verticalScroll comes last, so the content scrolls within
    // that white area. rememberScrollState keeps the scroll offset across recompositions, so the
    // list holds its position when the caller recomposes it.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "Welcome to the Test Screen Browser",
            fontSize = titleFontSize(),
            )

        // This is the only gap between the title and the first button; after that, each
        // ScreenButton brings its own 5dp gap.
        Spacer(
            modifier = Modifier.size(5.dp)
        )

        ScreenButton(
            text = "Load And View Menu Data",
            onClick = onLoadAndViewMenuData )

        ScreenButton(
            text = "Test - Add To Favorites",
            onClick = onTestAddToFavorites )

        ScreenButton(
            text = "Animations Demo",
            onClick = onAnimationsDemo )


        // Section headers are plain Text in the same Column, so the only space above this one is
        // the 5dp left by the previous ScreenButton.
        Text(
            text = "Flows (WIP)",
            fontSize = headerFontSize(),
            )

        ScreenButton(
            text = "Basket Flow",
            onClick = onBasketFlow )

        ScreenButton(
            text = "Checkin Flow API Test",
            onClick = onCheckinFlowApiTest )

        // Together with the previous button's own 5dp Spacer, this makes a 10dp gap before the
        // "Screen Previews" header, twice the gap above "Flows (WIP)".
        Spacer(
            modifier = Modifier.size(5.dp)
        )


        Text(
            text = "Screen Previews",
            fontSize = headerFontSize(),
            )

        ScreenButton(
            text = "TestAnimations",
            onClick = onTestAnimations )

        // Reuses onBasketFlow, so this button and "Basket Flow" above lead to the same place;
        // giving it its own destination needs a new parameter.
        ScreenButton(
            text = "Test - Add Item to Basket (realm)",
            onClick = onBasketFlow )

        ScreenButton(
            text = "Bag Bar",
            onClick = onBagBar )

        ScreenButton(
            text = "Bag Fee",
            onClick = onBagFee )

        ScreenButton(
            text = "Basket Screen",
            onClick = onBasketScreen )

        ScreenButton(
            text = "Change Selection",
            onClick = onChangeSelection )

        ScreenButton(
            text = "Curbside Selection",
            onClick = onCurbsideSelection )

        ScreenButton(
            text = "Curbside Waiting",
            onClick = onCurbsideWaiting )

        ScreenButton(
            text = "Deal Summary",
            onClick = onDealSummary )

        ScreenButton(
            text = "DriveThru",
            onClick = onDriveThru )

        ScreenButton(
            text = "EVM Test Selection Screen",
            onClick = onEvmTestSelectionScreen )

        ScreenButton(
            text = "EVM 3 Key Test",
            onClick = onEvm3KeyTest )

        ScreenButton(
            text = "EVM Test Screen",
            onClick = onEvmTestScreen )

        ScreenButton(
            text = "Fulfillment Selector Activity",
            onClick = onFulfillmentSelectorActivity )

        // The label and the callback name differ here; this button calls onGoToStore.
        ScreenButton(
            text = "Go To ExampleCo",
            onClick = onGoToStore )

        ScreenButton(
            text = "Jumping Arches Overlay",
            onClick = onJumpingArchesOverlay )

        ScreenButton(
            text = "Jumping Fries Overlay",
            onClick = onJumpingFriesOverlay )

        ScreenButton(
            text = "Order Detail",
            onClick = onOrderDetail )

        ScreenButton(
            text = "Order Summary",
            onClick = onOrderSummary )

        ScreenButton(
            text = "Order Wall",
            onClick = onOrderWall )

        ScreenButton(
            text = "Pick Up",
            onClick = onPickUp )

        ScreenButton(
            text = "Pickup Issues",
            onClick = onPickupIssues )

        ScreenButton(
            text = "Pickup Or Delivery",
            onClick = onPickupOrDelivery )

        ScreenButton(
            text = "In Store Pick up",
            onClick = onInStorePickUp )

        ScreenButton(
            text = "Point Of Delivery Selection",
            onClick = onPointOfDeliverySelection )

        ScreenButton(
            text = "Review Order",
            onClick = onReviewOrder )

        ScreenButton(
            text = "Table Service Selection",
            onClick = onTableServiceSelection )

        ScreenButton(
            text = "Table Service Waiting",
            onClick = onTableServiceWaiting )

        ScreenButton(
            text = "Test Go To ExampleCo",
            onClick = onTestGoToStore )

        ScreenButton(
            text = "Toast Message Notification",
            onClick = onToastMessageNotification )

        // Last entry. To add a screen, declare a callback parameter with an empty default and add
        // a ScreenButton here; callers that don't pass the new parameter still compile.
        ScreenButton(
            text = "Tracker Status Widgets",
            onClick = onTrackerStatusWidgets )
    }
}
