package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

class BagFeeBackAction(
    private val controller: NavHostController
) {
    /**
     * Lets the object be called like a function. The back action goes to controller.popBackStack().
     */
    operator fun invoke() {
        controller.popBackStack()
    }
}
