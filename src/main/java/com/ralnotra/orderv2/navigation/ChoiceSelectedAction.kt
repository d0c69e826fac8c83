/*
 * Closes the choice screen and, when an item was picked, hands it to the view model.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController
import com.ralnotra.orderv2.choices.ChoiceScreenViewModel
import com.ralnotra.orderv2.evm.models.SelectedProductItem

class ChoiceSelectedAction(
    private val navController: NavHostController,
    private val viewModel: ChoiceScreenViewModel
) : (SelectedProductItem?) -> Unit {

    override fun invoke(item: SelectedProductItem?) {
        // Popping happens even for null, so dismissing without a choice still leaves the screen.
        navController.popBackStack()
        if (item != null) {
            viewModel.selectProduct(item)
        }
    }
}
