/*
 * Opens the screen for a product tapped in the basket, picking the route from the product's type.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductType

class BasketProductAction(
    private val navController: NavHostController
) : (LightProduct) -> Unit {
    override fun invoke(lightProduct: LightProduct) {
        navigateToProduct( lightProduct)

    }

    private fun navigateToProduct(lightProduct: LightProduct) {
        // Meals go to the EVM selection route with the id and false; every other type goes to
        // product details with only the id.
        if(lightProduct.type == LightProductType.MEAL) {
            navController.navigate(OrdersV2Screens.EVMSelection.createRoute(lightProduct.id, false))
        } else {
            navController.navigate(OrdersV2Screens.ProductDetailsScreen.createRoute(lightProduct.id))
        }
    }
}
