/*
 * Hosts the Compose order navigation graph in a fragment whose view is a ComposeView. The
 * constructor writes the route and redirect flag into the arguments. The route and useRedirect
 * getters read them back when onCreateView builds the content. Subclasses such as BagBarFragment
 * fix these values through the constructor.
 */
package com.ralnotra.orderv2.navigation.entry_points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.rememberNavController
import com.ralnotra.orderv2.navigation.OrdersV2Navigation
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class NavHostFragment(
    route: String? = null,
    useRedirect: Boolean = true,
    val closeNavigator: () -> Unit = {}
) : Hilt_NavHostFragment() {
    // Route and redirect are kept in the arguments, which the fragment manager gives back to the
    // fragment it restores through the no-argument constructor; closeNavigator is not kept.
    init { arguments = Bundle().apply { putString("ROUTE", route); putBoolean("USE_REDIRECT", useRedirect) } }
    val route: String? get() = arguments?.getString("ROUTE")
    // getBoolean already returns false for a missing key, so the true fallback applies only when
    // arguments is null.
    val useRedirect: Boolean get() = arguments?.getBoolean("USE_REDIRECT") ?: true
    companion object {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Each new view remembers its own controller and starts at the test screen selector when
        // no route was stored.
        setContent {
            OrdersV2Navigation(
                rememberNavController(),
                route ?: OrdersV2Screens.TestScreenSelector.route,
                useRedirect,
                closeNavigator
            )
        }
    }
}
