/*
 * Hosts the Compose order navigation graph in an activity and reads its start route and redirect
 * flag from the extras that createIntent writes. In onCreate the content remembers a navigation
 * controller and observes its current back stack entry as state. Both are stored in fields so that
 * the back callback and finish can check where the user is. Because that state is read during
 * composition, each route change recomposes the content and shows the bottom navigation only for
 * routes in bottomNavRoutes. Closing the graph calls finish, which plays the pop-over exit
 * animation only when isNotOnOrderWall holds.
 */
package com.ralnotra.orderv2.navigation.entry_points

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.navigation.OrdersV2Navigation
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.graphs.OrderWallRoutes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NavHostActivity : Hilt_NavHostActivity() {
    companion object {
        /**
         * A null route leaves ROUTE unset, so onCreate falls back to the test screen selector,
         * while USE_REDIRECT is always written.
         */
        fun createIntent(
            context: Context,
            route: String?,
            useRedirect: Boolean
        ) = Intent(context, NavHostActivity::class.java).apply {
            if(route != null) { putExtra("ROUTE", route) }
            putExtra("USE_REDIRECT", useRedirect)
        }
    }

    /**
     * Null until the content first composes, which keeps isNotOnOrderWall false if back or finish
     * happens earlier.
     */
    private var navController: NavHostController? = null
    private var currentBackStackEntryState: State<NavBackStackEntry?>? = null
    /**
     * Compared by exact string equality with the current destination route, so any other route
     * hides the bottom navigation.
     */
    private val bottomNavRoutes = hashSetOf(
        OrderWallRoutes.OrderWall.route,
        OrderWallRoutes.ProductListing().route,
    )

    override fun getContentPageLayoutId(): Int = R.layout.activity_nav_host

    // True only once the controller exists, has no previous back stack entry and the current route isn't the order wall.
    private fun isNotOnOrderWall(): Boolean =
        navController != null && navController?.previousBackStackEntry == null &&
            currentBackStackEntryState?.value?.destination?.route?.contains("orderWall") != true

    private fun applyBottomNavVisibility(route: String) {
        val isVisible = route in bottomNavRoutes
        getBottomNavigationView()?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideToolBar()

        findViewById<ComposeView>(R.id.compose_view).setContent {
            navController = rememberNavController()
            navController?.run {
                currentBackStackEntryState = currentBackStackEntryAsState()
                // Before a destination exists the route is null and becomes an empty string, which
                // is not in the set and so hides the bottom navigation.
                applyBottomNavVisibility(currentBackStackEntryState?.value?.destination?.route ?: "")
                val route = intent?.getStringExtra("ROUTE")
                // Falls back to true when the extra is missing or the intent is null.
                val useRedirect = intent?.getBooleanExtra("USE_REDIRECT", true) ?: true
                OrdersContent(this, route, useRedirect, closeNavigator = { finish() })
            }
        }

        // Finishes the activity on back only when isNotOnOrderWall holds; in every other case this
        // callback takes no action.
        onBackPressedDispatcher.addCallback {
            if (isNotOnOrderWall()) {
                finish()
            }
        }
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {}

    override fun onResume() {
        super.onResume()
        showSelector(3)
    }

    override fun getFragmentContainerId(): Int = -1

    override fun getNavigationActivity(): String = "ORDER"

    /**
     * The base finish runs first; the pop-over dismissal follows only on the first screen with no
     * previous entry and outside the order wall.
     */
    override fun finish() {
        super.finish()
        if (isNotOnOrderWall()) {
            dismissActivityWithPopOverAnimation()
        }
    }

    @Composable
    private fun OrdersContent(
        navController: NavHostController,
        route: String?,
        useRedirect: Boolean,
        closeNavigator: () -> Unit
    ) {
        // With no route extra the graph starts at the test screen selector, and onBack is wired to
        // the activity's finish.
        OrdersV2Navigation(
            navController = navController,
            startDestination = route ?: OrdersV2Screens.TestScreenSelector.route,
            redirect = useRedirect,
            onBack = closeNavigator
        )
    }
}
