/*
 * Opens the order navigation host at the bag bar route, starting there without redirect.
 */
package com.ralnotra.orderv2.navigation.entry_points

import com.ralnotra.orderv2.navigation.OrdersV2Screens

class BagBarFragment(
    closeNavigator: () -> Unit = {}
) : NavHostFragment(
    route = OrdersV2Screens.BagBar.route,
    useRedirect = false,
    closeNavigator = closeNavigator
)
