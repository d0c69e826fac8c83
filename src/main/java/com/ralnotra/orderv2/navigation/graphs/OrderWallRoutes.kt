/*
 * Declares the route patterns of the order wall navigation graph, one sealed subclass per
 * destination. Destinations that take parameters pair their pattern with argument declarations,
 * whose names must match the braced placeholders, and with a builder that fills those placeholders
 * with concrete values.
 */
package com.ralnotra.orderv2.navigation.graphs

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class OrderWallRoutes(val route: String) {

    object Graph : OrderWallRoutes("mcdmobileapp://orders")

    object OrderWall : OrderWallRoutes("mcdmobileapp://orders/orderWall")

    class ProductListing :
        OrderWallRoutes("mcdmobileapp://orders/productListing/{categoryId}") {

        /**
         * This is a getter, so every read builds a fresh list; categoryId is declared as a
         * non-null Long.
         */
        val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument("categoryId") {
                    type = NavType.LongType
                    nullable = false
                },
            )

        fun buildRoute(categoryId: Long): String = "mcdmobileapp://orders/productListing/$categoryId"

    }

    class ProductDetails :
        OrderWallRoutes("mcdmobileapp://orders/productDetails/{productId}/favorite/{richProductDataPassKey}/{favoriteId}") {

        val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument("productId") {
                    type = NavType.LongType
                    nullable = false
                },
                navArgument("richProductDataPassKey") {
                    type = NavType.IntType
                    nullable = false
                },
                navArgument("favoriteId") {
                    type = NavType.StringType
                    nullable = false
                },
            )

        /**
         * Every segment is always filled, so the result still matches the pattern: buildRoute(7)
         * gives .../productDetails/7/favorite/-1/-1.
         */
        fun buildRoute(
            productId: Long,
            richProductDataPassKey: Int = -1,
            favoriteId: String = "-1"
        ): String =
            "mcdmobileapp://orders/productDetails/$productId/favorite/$richProductDataPassKey/$favoriteId"
    }

    companion object

}
