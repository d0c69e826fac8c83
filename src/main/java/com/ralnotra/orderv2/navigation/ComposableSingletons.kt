/*
 * Holds fixed composable lambdas that draw demo, test and placeholder screens, plus one button
 * label. Each value is a property of an object, so each lambda is created once and the same
 * instance is reused wherever it is passed. The lambdas under OrdersV2NavigatorKt all take a
 * NavBackStackEntry and draw one screen each: animation demos, test screens, titled placeholders,
 * an order tracker gallery, or a menu-load screen backed by a Hilt view model. The object keeps no
 * mutable state of its own; any screen state lives in the composables it calls.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.style.defaultSpacing
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.orderv2.animations.BagBarAnimation
import com.ralnotra.orderv2.animations.AnimationPreviewDemo
import com.ralnotra.orderv2.dealsummary.DealSummaryScreenWithViewModel
import com.ralnotra.orderv2.navigation.testScreens.checkin.CheckInFlowDemo
import com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadMenuViewmodel
import com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadViewMenuContent
import com.ralnotra.orderv2.navigation.testScreens.testAddFavorites.AddToFavoritesTestScreen
import com.ralnotra.orderv2.ui.component.overlays.JumpingArchesTestScreen
import com.ralnotra.orderv2.ui.component.overlays.JumpingFriesTestScreen
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageTestScreen

internal object ComposableSingletons {
    /**
     * The receiver is RowScope, so this lambda fits a Row-scoped content slot such as a button's
     * content, and it always shows the same fixed label.
     */
    object PlaceholderComposableKt {
        val `lambda-1`: @Composable RowScope.() -> Unit = {
            Text(text = "Advance to next Screen")
        }
    }

    object OrdersV2NavigatorKt {
        /**
         * No lambda here reads its NavBackStackEntry, so route arguments never change what is
         * drawn.
         */
        val `lambda-1`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            BagBarAnimation()
        }

        val `lambda-2`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            ToastMessageTestScreen()
        }

        val `lambda-3`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
        }

        val `lambda-4`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            CheckInFlowDemo()
        }

        val `lambda-5`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            DealSummaryScreenWithViewModel()
        }

        val `lambda-6`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            JumpingArchesTestScreen()
        }

        val `lambda-7`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            JumpingFriesTestScreen()
        }

        val `lambda-8`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            AnimationPreviewDemo()
        }

        /**
         * The three placeholder routes differ only in the title string handed to
         * PlaceholderComposable.
         */
        val `lambda-9`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            PlaceholderComposable("Order Detail")
        }

        val `lambda-10`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            PlaceholderComposable("Pickup Issues")
        }

        val `lambda-11`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            PlaceholderComposable("PickupOrDelivery")
        }

        val `lambda-12`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            AddToFavoritesTestScreen()
        }

        // Every tracker status, first with a back button, then without one.
        val `lambda-13`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            Column {
                // The State arguments are positional: status, back icon drawable, its content
                // description string, then a click handler that does nothing, so tapping back here
                // has no effect.
                OrderTracker(
                    OrderTracker.State(
                        OrderTracker.Status.PLACE_ORDER,
                        R.drawable.back_chevron,
                        R.string.back_button_desc,
                        {}
                    )
                )
                // Each tracker is followed by a spacer of defaultSpacing except the last, so six
                // trackers get five gaps.
                Spacer(Modifier.height(defaultSpacing))
                OrderTracker(
                    OrderTracker.State(
                        OrderTracker.Status.GO_TO_MCDONALDS,
                        R.drawable.back_chevron,
                        R.string.back_button_desc,
                        {}
                    )
                )
                Spacer(Modifier.height(defaultSpacing))
                OrderTracker(
                    OrderTracker.State(
                        OrderTracker.Status.PICK_UP,
                        R.drawable.back_chevron,
                        R.string.back_button_desc,
                        {}
                    )
                )
                Spacer(Modifier.height(defaultSpacing))
                // These three pass only a status, leaving every other State parameter at its
                // default, for comparison with the three above.
                OrderTracker(OrderTracker.State(OrderTracker.Status.PLACE_ORDER))
                Spacer(Modifier.height(defaultSpacing))
                OrderTracker(OrderTracker.State(OrderTracker.Status.GO_TO_MCDONALDS))
                Spacer(Modifier.height(defaultSpacing))
                OrderTracker(OrderTracker.State(OrderTracker.Status.PICK_UP))
            }
        }

        /**
         * hiltViewModel ties the view model to the current back stack entry, so the same instance
         * survives recomposition and stays alive while that entry is on the back stack.
         */
        val `lambda-14`: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
            val viewModel = hiltViewModel<LoadMenuViewmodel>()
            LoadViewMenuContent(viewModel)
        }
    }
}
