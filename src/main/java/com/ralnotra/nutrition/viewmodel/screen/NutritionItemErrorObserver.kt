/*
 * Wraps the order product view model as a one-argument function, sending each McDException passed
 * to invoke to onFetchError.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.androidsdk.core.McDException

internal class NutritionItemErrorObserver(
    private val viewModel: OrderProductNutritionFragmentViewModel,
) : Function1<McDException, Unit> {

    fun notifyError(it: McDException) {
        viewModel.onFetchError(it)
    }

    override fun invoke(it: McDException) {
        notifyError(it)
    }
}
